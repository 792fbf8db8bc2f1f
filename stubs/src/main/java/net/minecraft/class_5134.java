package net.minecraft;

/** Stand-in for Minecraft's entity attributes: the one the mod changes. */
public final class class_5134 {
    public static final class_1320 field_47758 = new class_1329("attribute.name.block_interaction_range", 4.5D, 0.0D, 64.0D);

    private class_5134() {
    }
}
