/*
 * Immutable description of one menu button: its texture name, action, position, size, and the
 * translation keys for its name and description.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record ToolkitButtonDefinition(
        String textureName,
        ToolkitButtonAction action,
        int sourceX,
        int sourceY,
        int width,
        int height,
        String nameKey,
        String descriptionKey
) {
}
