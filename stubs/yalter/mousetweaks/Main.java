// Stands in for Mouse Tweaks' Main as the game runs it with the mods' mixins applied.
package yalter.mousetweaks;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Main {
    // Mouse Tweaks' own logic is not rebuilt: it takes a scroll and keeps the given slots.
    public static boolean onMouseScrolled(Screen screen, double x, double y, double scrollDelta) {
        final CallbackInfoReturnable<Boolean> cir = head("onMouseScrolled", screen, x, y, scrollDelta);
        return cir.isCancelled() ? cir.getReturnValue() : true;
    }

    public static List<Slot> findPushSlots(List<Slot> slots, Slot selectedSlot, int itemCount, boolean mustDistributeAll) {
        final CallbackInfoReturnable<List<Slot>> cir = head("findPushSlots", slots, selectedSlot, itemCount, mustDistributeAll);
        // When not cancelled, it hands back the input list itself, where Mouse Tweaks picks the
        // slots.
        return cir.isCancelled() ? cir.getReturnValue() : slots;
    }

    // Runs the handlers that the mod's mixin config injects at the target's head, until one cancels.
    private static <R> CallbackInfoReturnable<R> head(String target, Object... args) {
        final CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(target, true);
        final List<Object> withCallback = new ArrayList<>(List.of(args));
        final List<Class<?>> wanted = new ArrayList<>();
        for (Method m : Main.class.getMethods()) {
            if (m.getName().equals(target)) wanted.addAll(List.of(m.getParameterTypes()));
        }
        withCallback.add(cir);
        wanted.add(CallbackInfoReturnable.class);
        try {
            final Matcher mods = Pattern.compile("config = \"(.+)\"").matcher(resource("META-INF/neoforge.mods.toml"));
            while (mods.find()) {
                final JsonObject config = new JsonParser().parse(resource(mods.group(1))).getAsJsonObject();
                for (JsonElement name : config.getAsJsonArray("client")) {
                    for (Method m : Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                        // Picks handlers by parameter types alone and ignores names and
                        // annotations, where Mixin applies each @Inject to the method its
                        // annotation names.
                        if (cir.isCancelled() || !List.of(m.getParameterTypes()).equals(wanted)) continue;
                        m.setAccessible(true);
                        m.invoke(null, withCallback.toArray());
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return cir;
    }

    private static String resource(String name) throws IOException {
        return new String(Main.class.getResourceAsStream("/" + name).readAllBytes());
    }
}
