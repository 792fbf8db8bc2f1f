package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's entity attribute instance: its value is the base plus the modifiers, clamped. */
public class class_1324 {
    private final class_1320 attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
    }

    public double method_6201() {
        return attribute.defaultValue();
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public double value() {
        // Every modifier is simply added, whatever its operation, unlike Minecraft, which
        // multiplies for the two multiplier operations.
        return attribute.method_6165(method_6201() + modifiers.values().stream().mapToDouble(class_1322::value).sum());
    }
}
