/*
 * Keeps the live color settings in static fields that the HUD mixin reads every frame and the
 * config screen writes. loadConfig copies values from the JSON file into these fields by way of
 * ScreenStatsConfigData. saveConfig copies the fields back into a fresh data object and writes it
 * out. Load runs once at client start, after the key bindings; save runs on first start and on
 * every config screen save.
 */
package net.brariro.screen_stats.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.brariro.screen_stats.ScreenStats;

@Environment(EnvType.CLIENT)
public class ScreenStatsConfig {
    /**
     * These are the values in use until loadConfig runs, and they match the data class defaults,
     * so a newly created file holds exactly these colors. Each is a packed color int with alpha in
     * the top byte, for example 0xCC = 204 for the panel colors.
     */
    public static int timeColor = 0xFF66FF66;
    public static int fpsColor = 0xFF66FF66;
    public static int coordXColor = 0xFFFF6666;
    public static int coordYColor = 0xFF66FF66;
    public static int coordZColor = 0xFF6666FF;

    public static int weatherTextColor = 0xFFFFFFFF;
    public static int biomeTextColor = 0xFFFFFFFF;
    public static int calendarTextColor = 0xFFFFFFFF;

    public static int calendarBgColor = 0xCCFFF2D9;
    public static int calendarHeaderColor = 0xCCFFE6BF;
    public static int weatherBgColor = 0xCCCCFF66;
    public static int weatherHeaderColor = 0xCCA3CC52;

    public static int backgroundAlpha = 204;
    public static int textAlpha = 255;

    /**
     * Resolved once, when the class loads, to screen_stats.json inside the loader's config
     * directory.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("screen_stats.json");
    /**
     * Pretty printing puts each key on its own line, which keeps the file easy to edit by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void loadConfig() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                // Gson builds the object through its no-arg constructor, so any key absent from
                // the file keeps the data class's initializer value, and unknown keys are ignored.
                ScreenStatsConfigData data = GSON.fromJson(json, ScreenStatsConfigData.class);
                // An empty file reads as null; it keeps every default, as if each key were missing.
                if (data == null) data = new ScreenStatsConfigData();

                // Carregar valores do arquivo config para ScreenStatsConfig
                ScreenStatsConfig.timeColor = data.timeColor;
                ScreenStatsConfig.fpsColor = data.fpsColor;
                ScreenStatsConfig.coordXColor = data.coordXColor;
                ScreenStatsConfig.coordYColor = data.coordYColor;
                ScreenStatsConfig.coordZColor = data.coordZColor;
                ScreenStatsConfig.weatherTextColor = data.weatherTextColor;
                ScreenStatsConfig.biomeTextColor = data.biomeTextColor;
                ScreenStatsConfig.calendarTextColor = data.calendarTextColor;
                ScreenStatsConfig.calendarBgColor = data.calendarBgColor;
                ScreenStatsConfig.calendarHeaderColor = data.calendarHeaderColor;
                ScreenStatsConfig.weatherBgColor = data.weatherBgColor;
                ScreenStatsConfig.weatherHeaderColor = data.weatherHeaderColor;

            } catch (IOException | JsonParseException e) {
                // On a read or parse failure the error is only printed. Every field keeps the value it
                // had before, and the file is not rewritten.
                e.printStackTrace();
            }
        } else {
            // Se não houver config, cria uma padrão com valores atuais
            saveConfig();
        }
    }

    /**
     * Copies every color field into a new data object, so the file always holds all twelve colors
     * as they stand at call time, not only the one a caller just changed.
     */
    public static void saveConfig() {
        ScreenStatsConfigData data = new ScreenStatsConfigData();
        data.timeColor = ScreenStatsConfig.timeColor;
        data.fpsColor = ScreenStatsConfig.fpsColor;
        data.coordXColor = ScreenStatsConfig.coordXColor;
        data.coordYColor = ScreenStatsConfig.coordYColor;
        data.coordZColor = ScreenStatsConfig.coordZColor;
        data.weatherTextColor = ScreenStatsConfig.weatherTextColor;
        data.biomeTextColor = ScreenStatsConfig.biomeTextColor;
        data.calendarTextColor = ScreenStatsConfig.calendarTextColor;
        data.calendarBgColor = ScreenStatsConfig.calendarBgColor;
        data.calendarHeaderColor = ScreenStatsConfig.calendarHeaderColor;
        data.weatherBgColor = ScreenStatsConfig.weatherBgColor;
        data.weatherHeaderColor = ScreenStatsConfig.weatherHeaderColor;

        try {
            // writeString creates the file, or replaces its whole content. On failure the stack
            // trace is printed, the success log line is skipped, and the in-memory values stay as
            // they are.
            Files.writeString(CONFIG_PATH, GSON.toJson(data));
            ScreenStats.LOGGER.info("Mod Config saved!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
