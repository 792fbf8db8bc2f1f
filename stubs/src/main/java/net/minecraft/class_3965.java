package net.minecraft;

/** Stand-in for Minecraft's block hit result: the clicked block and the side that was clicked. */
public record class_3965(class_2338 pos, class_2350 side) {
}
