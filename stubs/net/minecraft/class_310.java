// Stand-in for Minecraft's client: the player (null with no world), the text renderer, the frame
// rate, the window and the game's key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public int fps;
    public final List<class_304> keyBindings = new ArrayList<>();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public int method_47599() {
        return fps;
    }

    public class_1041 method_22683() {
        return window;
    }
}
