// Stand-in for Fabric Loader: reads fabric.mod.json, creates its entrypoints and names the config directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static final JsonObject METADATA = new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);

    public static FabricLoader getInstance() { return INSTANCE; }

    /** The config folder of the game's working directory. */
    public Path getConfigDir() { return Path.of("config"); }

    /** fabric.mod.json, read once. */
    public static JsonObject metadata() { return METADATA; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement name : metadata().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return entrypoints;
    }
}
