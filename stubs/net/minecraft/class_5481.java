// Stand-in for Minecraft's ordered text: the string to draw.
package net.minecraft;

public record class_5481(String string) {
}
