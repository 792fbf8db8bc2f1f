package net.minecraft;

/** Stand-in for Minecraft's block item: placing its block where the player clicks. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        super(block.toString());
        this.block = block;
    }

    public class_1269 method_7712(class_1750 context) {
        if (!context.canPlace()) {
            return class_1269.FAIL;
        }
        class_2680 state = block.method_9605(context);
        if (state == null || !method_7709(context, state) || !method_7708(context, state)) {
            return class_1269.FAIL;
        }
        // This reports success without the place sound or shrinking the stack, both of which
        // Minecraft's block item does.
        return class_1269.SUCCESS;
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }

    protected boolean method_7709(class_1750 context, class_2680 state) {
        return state.method_26184(context.method_8045(), context.method_8037());
    }

    protected class_3414 method_19260(class_2680 state) {
        return state.method_26231().placeSound();
    }
}
