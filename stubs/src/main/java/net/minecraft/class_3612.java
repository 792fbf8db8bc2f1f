/*
 * Holds only empty and water.
 */
package net.minecraft;

/** Stand-in for Minecraft's fluids. */
public final class class_3612 {
    public static final class_3611 EMPTY = new class_3611("empty");
    public static final class_3611 field_15910 = new class_3611("water");

    private class_3612() {
    }
}
