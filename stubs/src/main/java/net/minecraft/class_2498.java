package net.minecraft;

/** Stand-in for Minecraft's block sound group. */
public record class_2498(float volume, float pitch, class_3414 placeSound) {
    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }
}
