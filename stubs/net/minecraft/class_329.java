// Stand-in for Minecraft's in-game HUD: draws nothing of its own; render runs the injectors that
// the loader found for its HEAD.
package net.minecraft;

import java.util.List;
import java.util.function.BiConsumer;

public class class_329 {
    private final List<BiConsumer<class_332, Float>> headInjectors;

    public class_329(List<BiConsumer<class_332, Float>> headInjectors) {
        this.headInjectors = headInjectors;
    }

    public void render(class_332 context, float tickDelta) {
        headInjectors.forEach(injector -> injector.accept(context, tickDelta));
    }
}
