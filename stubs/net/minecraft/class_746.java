// Stand-in for Minecraft's client player: its world and position.
package net.minecraft;

public class class_746 {
    private final class_1937 world;
    public double x;
    public double y;
    public double z;

    /**
     * Takes only the world; Minecraft's constructor also takes the client and connection.
     */
    public class_746(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
