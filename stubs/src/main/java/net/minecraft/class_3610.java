package net.minecraft;

/** Stand-in for Minecraft's fluid state. */
public record class_3610(class_3611 fluid) {
    public class_3611 method_15772() {
        return fluid;
    }

    /** The block that is this fluid alone: water, or air where there is no fluid. */
    public class_2680 method_15759() {
        return (fluid == class_3612.field_15910 ? class_2246.BY_NAME.get("water") : class_2246.field_10124).method_9564();
    }
}
