// Stand-in for Cloth Config's entry builder: colour fields only.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ColorEntry startAlphaColorField(class_2561 name, int value) {
        return new ColorEntry(name, value);
    }
}
