package net.minecraft;

/** Stand-in for Minecraft's block entity; none of the stand-in's blocks has one. */
public class class_2586 {
}
