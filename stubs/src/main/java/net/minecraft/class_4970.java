/*
 * Gives blocks their rules through their states.
 */
package net.minecraft;

/** Stand-in for Minecraft's abstract block: the rules a block keeps, reached through its states. */
public abstract class class_4970 {
    private final String name;
    private final class_2498 sounds;
    protected boolean replaceable;
    protected class_3611 fluid = class_3612.EMPTY;

    protected class_4970(String name, class_2498 sounds) {
        this.name = name;
        this.sounds = sounds;
    }

    protected boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** A block that can no longer stay where it is breaks on its scheduled tick. */
    protected void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Minecraft's base scheduled tick does nothing; here any block that can no longer stay
        // breaks.
        if (!state.method_26184(world, pos)) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for Minecraft's abstract block state. */
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return block.canPlaceAt((class_2680) this, world, pos);
        }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            block.randomTick((class_2680) this, world, pos, random);
        }

        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {
            block.scheduledTick((class_2680) this, world, pos, random);
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26215() {
            return block == class_2246.field_10124;
        }

        public class_2498 method_26231() {
            return ((class_4970) block).sounds;
        }

        public boolean replaceable() {
            return block.replaceable;
        }

        /** A waterlogged state holds water too. */
        public class_3610 fluidState() {
            // Any state with waterlogged set reads as water, where Minecraft's base block has no
            // fluid.
            return new class_3610(Boolean.TRUE.equals(((class_2680) this).get(class_2741.field_12508)) ? class_3612.field_15910 : block.fluid);
        }
    }
}
