// Stand-in for Cloth Config's alpha colour field: its builder and the built entry in one.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ColorEntry {
    public final class_2561 name;
    public int value;
    public int defaultValue;
    private Consumer<Integer> saveConsumer = value -> { };

    ColorEntry(class_2561 name, int value) {
        this.name = name;
        this.value = value;
    }

    public ColorEntry setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ColorEntry setSaveConsumer(Consumer<Integer> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself; Cloth Config's build makes a separate entry.
     */
    public ColorEntry build() {
        return this;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
