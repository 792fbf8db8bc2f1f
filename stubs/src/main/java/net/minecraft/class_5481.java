package net.minecraft;

/** Stand-in for Minecraft's ordered text: one wrapped line. */
public record class_5481(String text) {
}
