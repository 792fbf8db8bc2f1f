/*
 * Client-only entry point that, during client initialization, registers the toolkit key binding
 * together with its per-tick handler.
 */
package com.ixmevia.buildertoolkit.client;

import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class IxmeviaBuilderToolkitClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ToolkitKeyBindings.register();
	}
}
