/*
 * Plain field container that Gson fills from the JSON file and writes back to it. Its initializers
 * supply the value for any key the file lacks, and they repeat the defaults held in
 * ScreenStatsConfig.
 */
package net.brariro.screen_stats.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ScreenStatsConfigData {
    public int timeColor = 0xFF66FF66;
    public int fpsColor = 0xFF66FF66;
    public int coordXColor = 0xFFFF6666;
    public int coordYColor = 0xFF66FF66;
    public int coordZColor = 0xFF6666FF;

    public int weatherTextColor = 0xFFFFFFFF;
    public int biomeTextColor = 0xFFFFFFFF;
    public int calendarTextColor = 0xFFFFFFFF;

    public int calendarBgColor = 0xCCFFF2D9;
    public int calendarHeaderColor = 0xCCFFE6BF;
    public int weatherBgColor = 0xCCCCFF66;
    public int weatherHeaderColor = 0xCCA3CC52;

    public int backgroundAlpha = 204;
    public int textAlpha = 255;
}
