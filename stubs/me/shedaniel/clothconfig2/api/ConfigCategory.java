// Stand-in for Cloth Config's category: adds entries to its screen.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public class ConfigCategory {
    private final List<ColorEntry> entries;

    ConfigCategory(List<ColorEntry> entries) {
        this.entries = entries;
    }

    public ConfigCategory addEntry(ColorEntry entry) {
        entries.add(entry);
        return this;
    }
}
