/*
 * Creates three key bindings as static fields and registers them through Fabric's
 * KeyBindingHelper. Their default keys are Z, C and X, and all three share one category string.
 * HudMixin polls them each frame to flip its panel flags.
 */
package net.brariro.screen_stats.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.brariro.screen_stats.ScreenStats;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyInputHandler {
    public static final class_304 SHOW_COORDINATES_KEY =
            KeyBindingHelper.registerKeyBinding(new class_304(
                    "key.screen_stats.show_coords",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_Z,
                    "keycategory.screen_stats.screen_stats"
            ));
    public static class_304 SHOW_CALENDAR_KEY =
            KeyBindingHelper.registerKeyBinding(new class_304(
                    "key.screen_stats.show_calendar",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_C,
                    "keycategory.screen_stats.screen_stats"
            ));
    public static class_304 SHOW_WEATHER_KEY =
            KeyBindingHelper.registerKeyBinding(new class_304(
                    "key.screen_stats.show_weather",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_X,
                    "keycategory.screen_stats.screen_stats"
            ));

    /**
     * Only logs, but calling it loads this class, which runs the three static registrations above,
     * so registration happens during client initialization.
     */
    public static void registerKeyInputs() {

        ScreenStats.LOGGER.info("Registering Mod Key Inputs for " + ScreenStats.MOD_ID);
    }
}
