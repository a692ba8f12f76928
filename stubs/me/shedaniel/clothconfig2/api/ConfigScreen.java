// Stand-in for the screen Cloth Config builds: its title, parent and entries; a value can be typed
// into an entry, and Save hands every value to its consumer and goes back to the parent.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public class_2561 title;
    class_437 parent;
    public final List<ColorEntry> entries = new ArrayList<>();

    public void type(String name, int value) {
        entries.stream().filter(e -> e.name.getString().equals(name)).findFirst().orElseThrow().value = value;
    }

    public class_437 save() {
        entries.forEach(ColorEntry::save);
        return parent;
    }
}
