package net.minecraft;

/** Stand-in for Minecraft's hand. */
public enum class_1268 {
    MAIN_HAND
}
