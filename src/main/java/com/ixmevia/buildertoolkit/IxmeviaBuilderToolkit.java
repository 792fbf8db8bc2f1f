/*
 * Acts as the common mod entry point: on initialization it registers the server commands, and id
 * builds resource identifiers namespaced under MOD_ID.
 */
package com.ixmevia.buildertoolkit;

import com.ixmevia.buildertoolkit.server.BuilderToolkitCommands;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public class IxmeviaBuilderToolkit implements ModInitializer {
	public static final String MOD_ID = "ixmevia_builder_toolkit";

	@Override
	public void onInitialize() {
		BuilderToolkitCommands.register();
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
