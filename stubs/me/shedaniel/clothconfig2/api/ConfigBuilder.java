// Stand-in for Cloth Config's screen builder: one screen whose entries keep the order they are added in.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ConfigScreen screen = new ConfigScreen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        screen.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        screen.title = title;
        return this;
    }

    public ConfigBuilder setDefaultBackgroundTexture(class_2960 texture) {
        return this;
    }

    /**
     * Ignores the name and returns a new category each call; Cloth Config reuses one category per
     * name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(screen.entries);
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public class_437 build() {
        return screen;
    }
}
