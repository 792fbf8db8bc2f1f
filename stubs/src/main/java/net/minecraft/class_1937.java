package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's world: block states by position, air where none. A write with flag 1
 * notifies the six neighbours while the update depth is above 0; a neighbour that can no longer
 * stay gets a scheduled tick. A block written with water in it gets a fluid tick, whatever the flags.
 */
public abstract class class_1937 implements class_4538, class_10225 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Integer> flags = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).fluidState();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        // Always null here, where Minecraft returns the block entity at the position.
        return null;
    }

    @Override
    public boolean method_8608() {
        // Always false here; a Minecraft world may be the client's.
        return false;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (method_8320(pos).equals(state)) {
            return false;
        }
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        this.flags.put(pos, flags);
        if (state.fluidState().method_15772() != class_3612.EMPTY) {
            method_64312(pos, state.fluidState().method_15772(), 5);
        }
        if ((flags & 1) != 0 && maxUpdateDepth > 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.offset(direction);
                class_2680 neighborState = method_8320(neighbor);
                if (!neighborState.method_26215() && !neighborState.method_26184(this, neighbor)) {
                    method_64310(neighbor, neighborState.method_26204(), 1);
                }
            }
        }
        return true;
    }

    /** The flags of the last write at the position, or null. */
    public Integer flagsAt(class_2338 pos) {
        return flags.get(pos);
    }

    public Set<class_2338> positions() {
        return Set.copyOf(blocks.keySet());
    }

    /** No client renders the stand-in's world, so there is no listener to update. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id() + " at " + pos + " volume " + volume + " pitch " + pitch);
    }
}
