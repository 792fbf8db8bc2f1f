/*
 * Keyboard names are built from GLFW constant names, so keypad keys read kp.N where Minecraft
 * writes keypad.N.
 */
package net.minecraft;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's input utilities. A keyboard key is named after its GLFW constant, such
 * as key.keyboard.left.alt; a mouse button is key.mouse.N, counting from 1.
 */
public final class class_3675 {
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();
    private static final Map<String, Integer> KEY_CODES = new HashMap<>();

    static {
        for (Field field : GLFW.class.getFields()) {
            if (field.getName().startsWith("GLFW_KEY_") && field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    String name = field.getName().substring("GLFW_KEY_".length()).toLowerCase(Locale.ROOT).replace('_', '.');
                    KEY_NAMES.putIfAbsent(field.getInt(null), name);
                    KEY_CODES.putIfAbsent(name, field.getInt(null));
                } catch (IllegalAccessException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }
    }

    private class_3675() {
    }

    public static class_306 method_15981(String translationKey) {
        for (class_307 type : class_307.values()) {
            if (translationKey.startsWith(type.prefix)) {
                String name = translationKey.substring(type.prefix.length());
                return switch (type) {
                    case field_1668 -> type.method_1447(KEY_CODES.getOrDefault(name, GLFW.GLFW_KEY_UNKNOWN));
                    case field_1671 -> type.method_1447(Integer.parseInt(name));
                    // Mouse buttons count from 1, so the first three are key.mouse.1 to
                    // key.mouse.3, not Minecraft's key.mouse.left, right and middle.
                    case field_1672 -> type.method_1447(Integer.parseInt(name) - 1);
                };
            }
        }
        throw new IllegalArgumentException("Unknown key name: " + translationKey);
    }

    public static class_306 method_15985(class_11908 input) {
        // An unknown key code stays a keyboard key here, where Minecraft falls back to the
        // scancode.
        return class_307.field_1668.method_1447(input.key());
    }

    /** Stand-in for InputUtil's key: a type and a code. */
    public record class_306(class_307 type, int code) {
        public class_307 method_1442() {
            return type;
        }

        public int method_1444() {
            return code;
        }

        public String translationKey() {
            return type.prefix + switch (type) {
                case field_1668 -> KEY_NAMES.getOrDefault(code, "unknown");
                case field_1671 -> String.valueOf(code);
                case field_1672 -> String.valueOf(code + 1);
            };
        }

        /** The key as the player reads it, such as Left Alt or Mouse Button 3. */
        public class_2561 localizedText() {
            String name = translationKey().substring(type.prefix.length());
            StringBuilder text = new StringBuilder(type == class_307.field_1672 ? "Mouse Button" : type == class_307.field_1671 ? "Scancode" : "");
            for (String word : name.split("\\.")) {
                text.append(text.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
            }
            return class_2561.method_43470(text.toString());
        }
    }

    /** Stand-in for InputUtil's key type. */
    public enum class_307 {
        field_1668("key.keyboard."),
        field_1671("scancode."),
        field_1672("key.mouse.");

        private final String prefix;

        class_307(String prefix) {
            this.prefix = prefix;
        }

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
