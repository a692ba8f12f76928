/*
 * Injects at the start of the target class's render method to draw a large clock and an FPS line
 * on every frame. Three optional panels sit behind static toggle flags: coordinates, a
 * day-of-month calendar, and biome plus weather. Each call first copies the twelve colors from
 * ScreenStatsConfig, stops if there is no player, then polls the three KeyInputHandler bindings to
 * flip the flags. The flags are never written to the config.
 */
package net.brariro.screen_stats.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.brariro.screen_stats.config.ScreenStatsConfig;
import net.brariro.screen_stats.event.KeyInputHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class HudMixin {
    /**
     * These hold per-frame copies of the ScreenStatsConfig colors. They are overwritten at the top
     * of every render call before any drawing, so their initial values are never drawn.
     */
    private static int timeColor = 0xFF66FF66;
    private static int fpsColor = 0xFF66FF66;
    private static int coordXColor = 0xFFFF6666;
    private static int coordYColor = 0xFF66FF66;
    private static int coordZColor = 0xFF6666FF;

    private static int weatherTextColor = 0xFFFFFFFF;
    private static int biomeTextColor = 0xFFFFFFFF;
    private static int calendarTextColor = 0xFFFFFFFF;

    private static int calendarBgColor = 0xCCFFF2D9;
    private static int calendarHeaderColor = 0xCCFFE6BF;
    private static int weatherBgColor = 0xCCCCFF66;
    private static int weatherHeaderColor = 0xCCA3CC52;

    private static final int BACKGROUND_ALPHA = 204;
    private static final int TEXT_ALPHA = 255;

    /**
     * All three panels start hidden. Because the flags are static, they keep their state from
     * frame to frame until the game restarts.
     */
    private static boolean hideCoords = true;
    private static boolean hideCalendar = true;
    private static boolean hideWeather = true;

    /**
     * Runs at HEAD, so this drawing happens before the body of the target render method.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void renderHudStats(class_332 context, float tickDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        class_327 textRenderer = client.field_1772;
        class_4587 matrices = context.method_51448();

        // Carregar cores atualizadas
        timeColor = ScreenStatsConfig.timeColor;
        fpsColor = ScreenStatsConfig.fpsColor;
        coordXColor = ScreenStatsConfig.coordXColor;
        coordYColor = ScreenStatsConfig.coordYColor;
        coordZColor = ScreenStatsConfig.coordZColor;
        weatherTextColor = ScreenStatsConfig.weatherTextColor;
        biomeTextColor = ScreenStatsConfig.biomeTextColor;
        calendarTextColor = ScreenStatsConfig.calendarTextColor;
        calendarBgColor = ScreenStatsConfig.calendarBgColor;
        calendarHeaderColor = ScreenStatsConfig.calendarHeaderColor;
        weatherBgColor = ScreenStatsConfig.weatherBgColor;
        weatherHeaderColor = ScreenStatsConfig.weatherHeaderColor;

        // The colors are copied before this return, so a config save shows on the first frame that
        // has a player. The key polling below happens only while a player exists.
        if (player == null) return; // Sai da função se o jogador for nulo

        // Alternar exibição de coordenadas, calendário e clima ao pressionar tecla
        if (KeyInputHandler.SHOW_COORDINATES_KEY.method_1436()) hideCoords = !hideCoords;
        // A true result from method_1436 flips the matching flag. All three keys are checked
        // separately, so two panels can toggle in the same frame.
        if (KeyInputHandler.SHOW_CALENDAR_KEY.method_1436()) hideCalendar = !hideCalendar;
        if (KeyInputHandler.SHOW_WEATHER_KEY.method_1436()) hideWeather = !hideWeather;

// ================== RELÓGIO ==================
        matrices.method_22903();
        // Each block wraps its factor between a push (method_22903) and a pop (method_22909), so
        // the factor does not carry into later drawing. Text at (2, 2) under 3.5 lands near (7, 7).
        matrices.method_22905(3.5f, 3.5f, 1.0f);

        // Adds 6000 to the method_8532 value and splits it at 1000 units per hour. For example, 0
        // gives dayTime 6000, which is 6 hours and 0 minutes, shown as 06:00.
        long dayTime = player.method_37908().method_8532() + 6000;
        // The % 24 wraps past midnight: 18500 + 6000 = 24500 gives 24 % 24 = 0 hours.
        int hours = (int) ((dayTime / 1000) % 24);
        // Minutes map the last three digits onto 60: 24500 % 1000 = 500, and 500 * 60 / 1000 = 30,
        // so the clock shows 00:30.
        int minutes = (int) ((dayTime % 1000) * 60 / 1000);

        context.method_51430(textRenderer, class_2561.method_43470(String.format("%02d:%02d", hours, minutes)).method_30937(), 2, 2, timeColor, true);
        matrices.method_22909();

// ================== FPS ==================
        matrices.method_22903();
        matrices.method_22905(1.5f, 1.5f, 1.0f);
        context.method_51430(textRenderer, class_2561.method_43470("FPS " + client.method_47599()).method_30937(), 65, 2, fpsColor, true);
        matrices.method_22909();

// ================== COORDENADAS ==================
        if (!hideCoords) {
            matrices.method_22903();
            matrices.method_22905(2.0f, 2.0f, 1.0f);
            // The (int) cast truncates toward zero, so -3.7 shows as X:-3 and 3.7 shows as X:3.
            context.method_51430(textRenderer, class_2561.method_43470("X:" + (int) player.method_23317()).method_30937(), 2, 65, coordXColor, true);
            // Rows sit 16 units apart at y 65, 81 and 97, which the factor of 2 turns into 130,
            // 162 and 194.
            context.method_51430(textRenderer, class_2561.method_43470("Y:" + (int) player.method_23318()).method_30937(), 2, 81, coordYColor, true);
            context.method_51430(textRenderer, class_2561.method_43470("Z:" + (int) player.method_23321()).method_30937(), 2, 97, coordZColor, true);
            matrices.method_22909();
        }

// ================== CALENDÁRIO ==================
        if (!hideCalendar) {
            matrices.method_22903();
            int windowScale = 100;
            int sw = client.method_22683().method_4486();
            int sh = client.method_22683().method_4502();

            // Retângulo principal
            int left = sw / 2 - windowScale / 2;
            int top = sh / 2 - windowScale / 2;
            int right = sw / 2 + windowScale / 2;
            int bottom = sh / 2 + windowScale / 2;

            // windowScale / 2 * 2 evaluates left to right to 100, so the drawn box is 200 wide and
            // 100 tall. With sw 400 and sh 300 it covers x 100..300 and y 100..200. The header
            // uses top - 20, giving a band at y 80..100 above the body.
            int windowLeft = sw / 2 - windowScale / 2 * 2;
            int windowRight = sw / 2 + windowScale / 2 * 2;

            // Cor de fundo
            context.method_25294(windowLeft, top, windowRight, bottom, calendarBgColor);
            // Cor do cabeçalho
            context.method_25294(windowLeft, top, windowRight, top - 20, calendarHeaderColor);

            // Tempo e data
            long time = player.method_37908().method_8510() + 6000;
            // Adds 6000 to the method_8510 value and counts 24000 per day, so monthDay cycles
            // through 1..30 for non-negative sums. For example, 0 gives 1, 18000 gives 2, and
            // 714000 + 6000 = 720000 is day 30, shown as 1.
            int day = (int) (time / 24000);
            int monthDay = (day % 30) + 1;

            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;

            // Positions are divided by this factor because the draw is scaled by it. The text is
            // shifted left by half of method_1727(dayText) and up by half of field_2000, then down
            // by 1, so it sits around centerX, centerY.
            float scale = 10.0f;
            matrices.method_22905(scale, scale, 1.0f);

            String dayText = Integer.toString(monthDay);
            context.method_51430(textRenderer, class_2561.method_43470(dayText).method_30937(),
                    (int) (centerX / scale - textRenderer.method_1727(dayText) / 2.0f),
                    (int) (centerY / scale - textRenderer.field_2000 / 2.0f) + 1,
                    calendarTextColor, true);
            matrices.method_22909();
        }

// ================== CLIMA E BIOMA ==================
        if (!hideWeather) {
            matrices.method_22903();
            int windowScale = 100;
            int sw = client.method_22683().method_4486();
            int sh = client.method_22683().method_4502();

            // Retângulo principal
            int left = sw / 2 - windowScale / 2;
            int top = sh / 2 - windowScale / 2;
            int right = sw / 2 + windowScale / 2;
            int bottom = sh / 2 + windowScale / 2;

            int windowLeft = sw / 2 - windowScale / 2 * 2;
            int windowRight = sw / 2 + windowScale / 2 * 2;

            // Cor de fundo
            context.method_25294(windowLeft, top, windowRight, bottom, weatherBgColor);
            // Cor do cabeçalho
            context.method_25294(windowLeft, top, windowRight, top - 20, weatherHeaderColor);

            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;

            float scale = 1.5f;
            matrices.method_22905(scale, scale, 1.0f);

            // Builds a label from the string form of the method_29177 value. It drops everything
            // up to the first colon, turns underscores into spaces and upper-cases only the first
            // letter, so ns:dark_forest becomes Dark forest. The second substring starts at the
            // colon + 2 to skip the letter already capitalized. With no colon, indexOf gives -1
            // and the whole string is used.
            class_2561 biomeText = class_2561.method_43470(
                    player.method_37908().method_23753(player.method_24515()).method_40230().get().method_29177().toString()
                            .substring(player.method_37908().method_23753(player.method_24515()).method_40230().get().method_29177().toString()
                                    .indexOf(":") + 1)
                            .replace("_", " ")
                            .substring(0, 1).toUpperCase()
                            + player.method_37908().method_23753(player.method_24515()).method_40230().get().method_29177().toString()
                            .substring(player.method_37908().method_23753(player.method_24515()).method_40230().get().method_29177().toString()
                                    .indexOf(":") + 2)
                            .replace("_", " ")
            );
            class_2561 weatherText;

            // x and y come from the biome label's width and are reused for the weather line, so
            // both lines start at the same x. The biome line sits 10 units above, which is 15
            // after the 1.5 factor.
            int x = (int) (centerX / scale - textRenderer.method_27525(biomeText) / 2.0f);
            int y = (int) (centerY / scale - textRenderer.field_2000 / 2.0f);

            context.method_51430(textRenderer, biomeText.method_30937(), x, y - 10, biomeTextColor, true);

            // method_8546 is checked first, so when both calls return true the label is Thunder
            // rather than Rain.
            if (player.method_37908().method_8546()) {
                weatherText = class_2561.method_43470("Thunder");
            } else if (player.method_37908().method_8419()) {
                weatherText = class_2561.method_43470("Rain");
            } else {
                weatherText = class_2561.method_43470("None Weather");
            }

            context.method_51430(textRenderer, weatherText.method_30937(), x, y, weatherTextColor, true);
            matrices.method_22909();
        }
    }
}
