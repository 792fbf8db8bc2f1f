/*
 * Owns the toolkit key binding, registered with Left Alt as its default key. It also registers an
 * end-of-tick hook that opens BuilderToolkitScreen while the bound key is physically down, a
 * player exists and no other screen is open. The screen calls isToolkitHeld itself to close once
 * the key is released.
 */
package com.ixmevia.buildertoolkit.client.input;

import com.ixmevia.buildertoolkit.IxmeviaBuilderToolkit;
import com.ixmevia.buildertoolkit.client.ui.BuilderToolkitScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class ToolkitKeyBindings {
    /**
     * Null until register runs. Before then isToolkitHeld returns false and openToolkitKey returns
     * null.
     */
    private static class_304 openToolkit;

    private ToolkitKeyBindings() {
    }

    public static void register() {
        openToolkit = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ixmevia_builder_toolkit.open_toolkit",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                class_304.class_11900.method_74698(IxmeviaBuilderToolkit.id("category"))
        ));

        ClientTickEvents.END_CLIENT_TICK.register(ToolkitKeyBindings::openOrCloseToolkit);
    }

    // Polls the physical key state directly so the toolkit works while a screen is open.
    public static boolean isToolkitHeld(class_310 client) {
        if (openToolkit == null || client == null || client.method_22683() == null) {
            return false;
        }

        class_3675.class_306 boundKey = class_3675.method_15981(openToolkit.method_1428());
        // Keyboard keys and scancodes are read with glfwGetKey, and mouse-button bindings with
        // glfwGetMouseButton, both on the game window handle.
        return switch (boundKey.method_1442()) {
            case field_1668, field_1671 -> GLFW.glfwGetKey(client.method_22683().method_4490(), boundKey.method_1444()) == GLFW.GLFW_PRESS;
            case field_1672 -> GLFW.glfwGetMouseButton(client.method_22683().method_4490(), boundKey.method_1444()) == GLFW.GLFW_PRESS;
        };
    }

    public static class_304 openToolkitKey() {
        return openToolkit;
    }

    private static void openOrCloseToolkit(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }

        // Requiring that no screen is open stops a new toolkit screen from being created every
        // tick while the key stays down.
        if (isToolkitHeld(client) && client.field_1755 == null) {
            client.method_1507(new BuilderToolkitScreen());
        }
    }
}
