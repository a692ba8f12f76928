/*
 * On client start, first calls KeyInputHandler so its three key bindings get registered, then
 * loads the color settings, creating the config file when it is absent.
 */
package net.brariro.screen_stats;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.brariro.screen_stats.config.ScreenStatsConfig;
import net.brariro.screen_stats.event.KeyInputHandler;

@Environment(EnvType.CLIENT)
public class ScreenStatsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyInputHandler.registerKeyInputs();
        ScreenStatsConfig.loadConfig();
    }
}
