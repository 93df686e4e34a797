/*
 * Client entry point whose initializer is empty, so it registers nothing on the client.
 */
package com.dortavel.shields.client;

import net.fabricmc.api.ClientModInitializer;

public class ShieldsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
