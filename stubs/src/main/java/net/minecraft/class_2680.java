/*
 * Holds a block with its own copy of the property values, so each change builds a new state that
 * equals others by content, unlike Minecraft's shared precomputed states.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Minecraft's block state: a block and its property values. */
public final class class_2680 extends class_4970.class_4971 {
    private final Map<Object, Object> properties;

    public class_2680(class_2248 block, Map<Object, Object> properties) {
        super(block);
        this.properties = new LinkedHashMap<>(properties);
    }

    public class_2680 method_11657(Object property, Object value) {
        if (!properties.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + method_26204());
        }
        class_2680 state = new class_2680(method_26204(), properties);
        state.properties.put(property, value);
        return state;
    }

    public boolean method_28498(Object property) {
        return properties.containsKey(property);
    }

    public Object get(Object property) {
        return properties.get(property);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2680 state && state.method_26204() == method_26204() && state.properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method_26204(), properties);
    }

    @Override
    public String toString() {
        return properties.isEmpty() ? method_26204().toString() : method_26204() + properties.toString().replace('{', '[').replace('}', ']');
    }
}
