// Stand-in for Minecraft's matrix stack: a stack of scale factors, one for both axes.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<Float> factors = new ArrayDeque<>();

    public class_4587() {
        factors.push(1.0f);
    }

    public void method_22903() {
        factors.push(factors.peek());
    }

    public void method_22905(float x, float y, float z) {
        factors.push(factors.pop() * x);
    }

    public void method_22909() {
        factors.pop();
    }

    public float factor() {
        return factors.peek();
    }
}
