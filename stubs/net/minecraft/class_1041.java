// Stand-in for Minecraft's window: a 480 by 270 scaled size.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        return 480;
    }

    public int method_4502() {
        return 270;
    }
}
