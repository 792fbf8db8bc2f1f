package net.minecraft;

/** Stand-in for Minecraft's packet that moves the client's selected hotbar slot. */
public record class_2735(int slot) {
}
