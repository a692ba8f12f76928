// Stand-in for Minecraft's registry key: its identifier.
package net.minecraft;

public record class_5321(class_2960 id) {
    public class_2960 method_29177() {
        return id;
    }
}
