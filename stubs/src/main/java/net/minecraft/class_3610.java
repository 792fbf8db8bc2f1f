package net.minecraft;

/** Stand-in for Minecraft's fluid state. */
public record class_3610(class_3611 fluid) {
    public class_3611 method_15772() {
        return fluid;
    }
}
