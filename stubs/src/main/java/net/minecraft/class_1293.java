package net.minecraft;

/** Stand-in for Minecraft's status effect instance; a duration of -1 lasts forever. */
public record class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
}
