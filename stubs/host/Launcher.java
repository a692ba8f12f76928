// Plays the host's part in place of Fabric Loader, Minecraft and Mod Menu: starts the mod from its
// fabric.mod.json and mixin config, then takes the commands of the README from standard input.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import me.shedaniel.clothconfig2.api.ColorEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    private final class_310 client = class_310.method_1551();
    private final class_1937 world = new class_1937();
    private final class_746 player = new class_746(world);
    private final List<BiConsumer<class_332, Float>> headInjectors = new ArrayList<>();
    private final class_329 hud = new class_329(headInjectors);
    private final JsonObject mod = read("fabric.mod.json");
    private final JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
    private class_437 screen;

    public Launcher() throws Exception {
        client.field_1724 = null;
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            // Only the client list of each mixin config is applied; the Mixin library also applies
            // the common mixins list.
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                hook(mixins.get("package").getAsString() + "." + name.getAsString());
            }
        }
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.print(launcher.command(line));
        }
    }

    /** Carries out one command and returns what it prints. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> client.field_1724 = player;
                case "time" -> {
                    world.timeOfDay = Long.parseLong(words[1]);
                    world.time = Long.parseLong(words[2]);
                }
                case "pos" -> {
                    player.x = Double.parseDouble(words[1]);
                    player.y = Double.parseDouble(words[2]);
                    player.z = Double.parseDouble(words[3]);
                }
                case "biome" -> {
                    String[] id = words[1].split(":", 2);
                    world.biome = new class_2960(id[0], id[1]);
                }
                case "weather" -> {
                    int level = List.of("clear", "rain", "thunder").indexOf(words[1]);
                    if (level < 0) throw new IllegalArgumentException(words[1]);
                    world.raining = level > 0;
                    world.thundering = level == 2;
                }
                case "fps" -> client.fps = Integer.parseInt(words[1]);
                case "key" -> {
                    if (!words[1].matches("[A-Za-z]")) throw new IllegalArgumentException(words[1]);
                    client.keyBindings.stream().filter(b -> b.code == Character.toUpperCase(words[1].charAt(0)))
                            .forEach(class_304::press);
                }
                case "frame" -> {
                    class_332 context = new class_332();
                    hud.render(context, 1.0f);
                    context.calls.forEach(call -> out.append(call).append('\n'));
                    out.append(context.calls.size()).append(" draw calls\n");
                }
                case "controls" -> client.keyBindings.forEach(b -> out.append(name(b.translationKey)).append(": ")
                        .append((char) b.code).append(" [").append(name(b.category)).append("]\n"));
                case "menu" -> {
                    ModMenuApi api = (ModMenuApi) entrypoints("modmenu").get(0);
                    ConfigScreen open = (ConfigScreen) api.getModConfigScreenFactory().create(screen);
                    screen = open;
                    out.append(open.title.getString()).append('\n');
                    for (ColorEntry entry : open.entries) {
                        out.append(String.format("%s: %08X, default %08X%n", entry.name.getString(), entry.value, entry.defaultValue));
                    }
                }
                case "set" -> {
                    String value = words[words.length - 1];
                    if (!value.matches("#?[0-9A-Fa-f]{8}")) throw new IllegalArgumentException(value);
                    String name = String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1));
                    ((ConfigScreen) screen).type(name, Integer.parseUnsignedInt(value.replace("#", ""), 16));
                }
                case "save" -> {
                    screen = ((ConfigScreen) screen).save();
                    out.append("saved\n");
                }
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (Exception e) {
            return "cannot do '" + line + "': " + e + "\n";
        }
        return out.toString();
    }

    private String name(String translationKey) {
        return lang.has(translationKey) ? lang.get(translationKey).getAsString() : translationKey;
    }

    private List<Object> entrypoints(String kind) throws ReflectiveOperationException {
        List<Object> found = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return found;
    }

    /** Has the HUD call, before its own drawing, each HEAD injector of "render" in a mixin of class_329. */
    private void hook(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = resource(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<AnnotationNode> annotations = node.invisibleAnnotations == null ? List.of() : node.invisibleAnnotations;
        boolean targetsHud = annotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class)))
                .anyMatch(a -> ((List<?>) a.values.get(a.values.indexOf("value") + 1)).contains(Type.getType(class_329.class)));
        // Mixins targeting any other class are skipped here, whereas Mixin would apply them to
        // their targets.
        if (!targetsHud) return;
        // The handler is merged into the HUD, so, like the HUD's render, it must not be static.
        Object self = Class.forName(mixin).getDeclaredConstructor().newInstance();
        for (Method handler : self.getClass().getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            // Only HEAD injectors into methods named render are run; other injection points are
            // ignored, unlike Mixin.
            if (inject == null || !Arrays.asList(inject.method()).contains("render")
                    || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("HEAD"))) continue;
            if (Modifier.isStatic(handler.getModifiers())) {
                throw new IllegalStateException("static modifier of " + handler + " does not match the target render");
            }
            handler.setAccessible(true);
            headInjectors.add((context, tickDelta) -> {
                try {
                    // The handler runs on a separate mixin instance through reflection, not merged
                    // into the HUD as Mixin does. Its CallbackInfo is never cancellable, whatever
                    // the annotation's cancellable attribute says.
                    handler.invoke(self, context, tickDelta, new CallbackInfo("render", false));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static JsonObject read(String resource) {
        try (Reader in = new InputStreamReader(resource(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    private static InputStream resource(String name) {
        return Launcher.class.getClassLoader().getResourceAsStream(name);
    }
}
