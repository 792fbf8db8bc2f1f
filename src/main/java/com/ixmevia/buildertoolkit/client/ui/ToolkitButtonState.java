/*
 * Visual states of a menu button, each carrying a lowercase texture suffix that matches its name.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum ToolkitButtonState {
    OFF("off"),
    HOVER("hover"),
    ON("on");

    private final String textureSuffix;

    ToolkitButtonState(String textureSuffix) {
        this.textureSuffix = textureSuffix;
    }

    public String textureSuffix() {
        return textureSuffix;
    }
}
