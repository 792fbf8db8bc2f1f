package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's items: the utility items, a pickaxe, and the item of each block. */
public final class class_1802 {
    public static final Map<String, class_1792> BY_NAME = new LinkedHashMap<>();
    public static final class_1792 field_8077 = register(new class_1792("barrier"));
    public static final class_1792 field_30904 = register(new class_1792("light"));
    public static final class_1792 field_8688 = register(new class_1792("debug_stick"));

    static {
        register(new class_1792("pickaxe"));
        // Each non-air block gets a block item; Minecraft gives some blocks, such as water, none.
        class_2246.BY_NAME.values().stream().filter(block -> !block.method_9564().method_26215()).forEach(block -> register(new class_1747(block)));
    }

    private class_1802() {
    }

    private static class_1792 register(class_1792 item) {
        BY_NAME.put(item.toString(), item);
        return item;
    }
}
