/*
 * Mod entry point: loads the config first, because calling registerModItems initializes ModItems,
 * whose static fields read the config while registering items and sounds.
 */
package com.dortavel.shields;

import com.dortavel.shields.item.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Shields implements ModInitializer {
    public static final String MOD_ID = "shields";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
        
        com.dortavel.shields.config.ConfigManager.loadConfig();
        
        ModItems.registerModItems();
    }
}
