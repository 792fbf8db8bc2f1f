package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's client: a real GLFW window, the options, the player once it has joined,
 * and the open screen. Each tick polls GLFW events, ticks the open screen, then fires the end of
 * the client tick.
 */
public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690;
    public final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_636 field_1761;
    private class_634 networkHandler;

    public class_310(Path gameDir) {
        instance = this;
        field_1690 = new class_315(gameDir.resolve("options.txt"));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /** Opens the screen at the window's size in GUI units; automatic GUI scale is 2 for this window. */
    public void method_1507(class_437 screen) {
        // The old screen is not told it was removed, and a null screen stays null, unlike
        // Minecraft.
        field_1755 = screen;
        if (screen != null) {
            int setting = field_1690.method_42474().method_41753();
            int guiScale = setting == 0 ? 2 : setting;
            screen.init(this, class_1041.WIDTH / guiScale, class_1041.HEIGHT / guiScale);
        }
    }

    public void join(class_3222 player, class_2170 commands) {
        networkHandler = new class_634(player, commands);
        field_1724 = new class_746(player, networkHandler);
        field_1761 = new class_636(player);
    }

    public void tick() {
        GLFW.glfwPollEvents();
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
