package com.dortavel.shields.config;

import com.dortavel.shields.Shields;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads shields.json from the config directory. An absent file is written with the defaults; a
 * file that cannot be read is left as it is and the defaults are used.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig config;

    public static void loadConfig() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("shields.json");
        config = new ModConfig();
        try {
            if (Files.exists(path)) {
                // An empty file parses to null: it keeps the defaults like any other unreadable file.
                config = java.util.Objects.requireNonNull(GSON.fromJson(Files.readString(path), ModConfig.class));
            } else {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(config));
            }
        } catch (Exception e) {
            Shields.LOGGER.error("Could not load " + path + ", using the defaults", e);
        }
    }

    public static ModConfig getConfig() {
        return config;
    }
}
