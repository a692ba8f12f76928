// Stand-in for Minecraft's draw context: draws nothing, and keeps each call with its position on
// screen under the matrix stack's factor, that factor and its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    public final List<String> calls = new ArrayList<>();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        calls.add("text \"" + text.string() + "\" at " + at(x, y) + paint(color) + (shadow ? " shadow" : ""));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill " + at(x1, y1) + " to " + at(x2, y2) + paint(color));
    }

    private String at(int x, int y) {
        return "(" + (int) (x * matrices.factor()) + ", " + (int) (y * matrices.factor()) + ")";
    }

    private String paint(int color) {
        return String.format(" x%s %08X", matrices.factor(), color);
    }
}
