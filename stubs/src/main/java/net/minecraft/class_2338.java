package net.minecraft;

/** Stand-in for Minecraft's block position. */
public record class_2338(int x, int y, int z) {
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public class_2338 offset(class_2350 direction) {
        return new class_2338(x + direction.x, y + direction.y, z + direction.z);
    }

    @Override
    public String toString() {
        // This prints a plain "x y z", unlike Minecraft's labelled form.
        return x + " " + y + " " + z;
    }
}
