/*
 * Only buttons can be its children, and each init clears them before the screen adds them again.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's screen: its size, its buttons, and Escape to close it. */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.render(graphics, field_22793, mouseX, mouseY));
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        return children.stream().anyMatch(child -> child.mouseClicked(click));
    }

    public boolean method_25404(class_11908 input) {
        // Escape always closes here, unlike Minecraft, which first checks the screen's
        // shouldCloseOnEsc.
        if (input.key() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
