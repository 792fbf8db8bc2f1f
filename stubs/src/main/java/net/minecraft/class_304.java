package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's key binding: an id, a default key and the key it is bound to. */
public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
    private final String id;
    private final class_3675.class_306 defaultKey;
    private final class_11900 category;
    private class_3675.class_306 boundKey;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        // Unlike Minecraft, the constructor does not register the binding; add it to ALL yourself.
        this.id = id;
        this.defaultKey = type.method_1447(code);
        this.boundKey = defaultKey;
        this.category = category;
    }

    public String id() {
        return id;
    }

    public void method_1422(class_3675.class_306 key) {
        boundKey = key;
    }

    public class_3675.class_306 method_1429() {
        return defaultKey;
    }

    /** Rebuilds the lookup from keys to the bindings they are bound to. */
    public static void method_1426() {
        BY_KEY.clear();
        ALL.forEach(binding -> BY_KEY.put(binding.boundKey, binding));
    }

    public class_2561 method_16007() {
        return boundKey.localizedText();
    }

    public String method_1428() {
        return boundKey.translationKey();
    }

    /** Stand-in for the key binding category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
