/*
 * Supplies Mod Menu with a factory for a Cloth Config screen that edits the twelve color settings.
 * Each time the screen is opened, createConfigScreen builds a fresh screen whose fields start from
 * the current static values in ScreenStatsConfig. Saving runs the entries' consumers. Each
 * consumer writes its value back into ScreenStatsConfig and rewrites the JSON file, and HudMixin
 * copies the new colors on its next frame.
 */
package net.brariro.screen_stats.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.brariro.screen_stats.config.ScreenStatsConfig;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda is the factory: Mod Menu passes in the screen to return to, and every call
        // builds a new config screen, so no field keeps a stale value from an earlier opening.
        return parent -> createConfigScreen(parent);
    }

    private class_437 createConfigScreen(class_437 parent) {
        // setParentScreen makes closing the config screen go back to the screen that opened it.
        // The background texture is given as the minecraft namespace plus that path.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Screen Stats Config"))
                .setDefaultBackgroundTexture(new class_2960("minecraft", "textures/block/polished_blackstone_bricks.png"));

        // All entries go into this one category, and the order of the addEntry calls is the order
        // in which the fields appear.
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43470("Color"));

        // The field starts at the current timeColor and edits alpha along with the color. Its
        // reset value 0xFF66FF66 repeats the initializers in ScreenStatsConfig and
        // ScreenStatsConfigData, so changing a default means changing it in all three places.
        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Time Color"), ScreenStatsConfig.timeColor)
                .setDefaultValue(0xFF66FF66)
                .setSaveConsumer(newValue -> {
                    // The static field has to be written first because saveConfig reads the
                    // statics; swapping these two lines would save the old color.
                    ScreenStatsConfig.timeColor = newValue;
                    // Each consumer rewrites the whole file. When several consumers run in one
                    // save, the last write already contains every value set before it.
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("FPS Color"), ScreenStatsConfig.fpsColor)
                .setDefaultValue(0xFF66FF66)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.fpsColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("X Coord Color"), ScreenStatsConfig.coordXColor)
                .setDefaultValue(0xFFFF6666)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.coordXColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Y Coord Color"), ScreenStatsConfig.coordYColor)
                .setDefaultValue(0xFF66FF66)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.coordYColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Z Coord Color"), ScreenStatsConfig.coordZColor)
                .setDefaultValue(0xFF6666FF)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.coordZColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        // All three text colors default to 0xFFFFFFFF, whose alpha byte is 0xFF, while the panel
        // colors below use 0xCC.
        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Calendar Text Color"), ScreenStatsConfig.calendarTextColor)
                .setDefaultValue(0xFFFFFFFF)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.calendarTextColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Weather Text Color"), ScreenStatsConfig.weatherTextColor)
                .setDefaultValue(0xFFFFFFFF)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.weatherTextColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Biome Text Color"), ScreenStatsConfig.biomeTextColor)
                .setDefaultValue(0xFFFFFFFF)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.biomeTextColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        // Background and header colors default to alpha byte 0xCC (204), so the panels are drawn
        // partly see-through, unlike the text colors.
        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Calendar Background Color"), ScreenStatsConfig.calendarBgColor)
                .setDefaultValue(0xCCFFF2D9)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.calendarBgColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Calendar Header Color"), ScreenStatsConfig.calendarHeaderColor)
                .setDefaultValue(0xCCFFE6BF)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.calendarHeaderColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Weather Background Color"), ScreenStatsConfig.weatherBgColor)
                .setDefaultValue(0xCCCCFF66)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.weatherBgColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        category.addEntry(builder.entryBuilder()
                .startAlphaColorField(class_2561.method_43470("Weather Header Color"), ScreenStatsConfig.weatherHeaderColor)
                .setDefaultValue(0xCCA3CC52)
                .setSaveConsumer(newValue -> {
                    ScreenStatsConfig.weatherHeaderColor = newValue;
                    ScreenStatsConfig.saveConfig();
                })
                .build()
        );

        // build() turns the builder and its single category into the screen that the factory
        // returns to Mod Menu.
        return builder.build();
    }
}
