/*
 * Connects to the Mod Menu API so that the mod's configuration entry opens a ToolkitConfigScreen,
 * with the previous screen passed in as its parent.
 */
package com.ixmevia.buildertoolkit.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class IxmeviaModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ToolkitConfigScreen::new;
    }
}
