package net.minecraft;

/** Stand-in for Minecraft's status effects; each constant is the effect itself here. */
public record class_1294(String id) {
    public static final class_1294 field_5925 = new class_1294("night_vision");

    @Override
    public String toString() {
        return id;
    }
}
