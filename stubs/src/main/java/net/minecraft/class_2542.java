package net.minecraft;

/** Stand-in for Minecraft's turtle egg block. */
public class class_2542 extends class_2248 {
    public class_2542(String name, class_2498 sounds) {
        super(name, sounds);
    }
}
