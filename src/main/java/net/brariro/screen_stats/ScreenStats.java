/*
 * Holds the mod id and a logger named after it; the common initializer body is empty.
 */
package net.brariro.screen_stats;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScreenStats implements ModInitializer {
    public static final String MOD_ID = "screen_stats";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

    }
}
