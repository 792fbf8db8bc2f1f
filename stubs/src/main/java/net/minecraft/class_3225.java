package net.minecraft;

/** Stand-in for Minecraft's server player interaction manager: breaking, using and the game mode. */
public class class_3225 {
    protected class_3218 field_14007;
    protected class_3222 field_14008;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player, class_3218 world) {
        this.field_14008 = player;
        this.field_14007 = world;
    }

    public class_1934 method_14257() {
        return gameMode;
    }

    /** A new game mode brings its own abilities, at the default fly speed. */
    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) {
            return false;
        }
        this.gameMode = gameMode;
        field_14008.method_31549().method_7248(class_1656.DEFAULT_FLY_SPEED);
        field_14008.method_7355();
        return true;
    }

    /** Breaks the block with flags 3, so its neighbours are told, leaving any water it held; wear and drops outside creative. */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215() || field_14008.method_21701(field_14007, pos, gameMode)
                || state.method_26204() instanceof class_5552 && !field_14008.method_7338()) {
            return false;
        }
        class_1799 tool = field_14008.method_6047();
        if (!field_14007.method_8652(pos, field_14007.method_8316(pos).method_15759(), 3)) {
            return false;
        }
        if (!field_14008.method_68878()) {
            // Drops always follow here, while Minecraft drops only if the player can harvest the
            // block.
            tool.method_7952(field_14007, state, pos, field_14008);
            state.method_26204().method_9556(field_14007, field_14008, pos, state, null, tool);
        }
        return true;
    }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        if (gameMode == class_1934.field_9219 || !(stack.item() instanceof class_1747 blockItem)) {
            return class_1269.PASS;
        }
        return blockItem.method_7712(new class_1750(world, player, hand, stack, hitResult));
    }

    /** None of the stand-in's items has a use of its own. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        return class_1269.PASS;
    }
}
