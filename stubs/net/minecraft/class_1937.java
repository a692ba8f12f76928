// Stand-in for Minecraft's world: its times, one biome for every position, and its weather.
package net.minecraft;

public class class_1937 {
    public long timeOfDay;
    public long time;
    public class_2960 biome = new class_2960("minecraft", "plains");
    public boolean raining;
    public boolean thundering;

    public long method_8532() {
        return timeOfDay;
    }

    public long method_8510() {
        return time;
    }

    public class_6880 method_23753(class_2338 pos) {
        return new class_6880(new class_5321(biome));
    }

    public boolean method_8546() {
        return thundering;
    }

    public boolean method_8419() {
        return raining;
    }
}
