/*
 * Checks that startup registers the mousiebuildertoolkit command root and that the Mixin
 * environment audit runs without throwing.
 */
package com.ixmevia.buildertoolkit;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class StartTest {
    @Test
    void modStartsFromFabricModJsonWithEveryMixinApplied() {
        assertNotNull(TestGame.GAME.commands.dispatcher().getRoot().getChild("mousiebuildertoolkit"));
        MixinEnvironment.getCurrentEnvironment().audit();
    }
}
