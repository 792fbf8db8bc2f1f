/*
 * Records each draw call as a line of text instead of rendering it.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's draw context: records what is drawn, at screen positions. Text is
 * recorded as the player would read it, with the scale it is drawn at.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25290(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // A texture missing from the classpath throws here, where Minecraft draws its
        // missing-texture placeholder instead.
        if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add("texture " + texture + " at " + at(x, y) + " size " + width + "x" + height);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " color " + Integer.toHexString(color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        text("centered text", text.getString(), centerX, y);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        text("text", text.getString(), x, y);
    }

    public void method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        text("text", text.text(), x, y);
    }

    private void text(String kind, String text, int x, int y) {
        drawn.add(kind + " '" + text + "' at " + at(x, y) + " scale " + String.format("%.2f", matrices.m00()));
    }

    private String at(int x, int y) {
        Vector2f position = matrices.transformPosition(new Vector2f(x, y));
        return Math.round(position.x) + "," + Math.round(position.y);
    }
}
