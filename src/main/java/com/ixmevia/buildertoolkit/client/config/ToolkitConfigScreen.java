/*
 * Provides a small settings screen for rebinding the key that opens the toolkit. Clicking the key
 * button sets waitingForInput, and the next key press or mouse click is then captured as the new
 * binding. The reset button restores the default key instead. Each change rebinds the key held by
 * ToolkitKeyBindings, refreshes the key lookup, saves the game options and relabels the button.
 * Closing the screen returns to the parent screen.
 */
package com.ixmevia.buildertoolkit.client.config;

import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ToolkitConfigScreen extends class_437 {
    private final class_437 parent;
    private class_4185 keyButton;
    /**
     * True from a click on the key button until the next key press or mouse click. While it is
     * set, that input becomes the binding and does not reach normal handling.
     */
    private boolean waitingForInput;

    public ToolkitConfigScreen(class_437 parent) {
        super(class_2561.method_43471("ixmevia_builder_toolkit.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The button is kept in a field so updateKeyButton can swap its label. Clicking it only
        // enters waiting mode; the rebinding itself happens in the key and mouse handlers.
        keyButton = method_37063(class_4185.method_46430(keyButtonText(), button -> {
                    waitingForInput = true;
                    updateKeyButton();
                })
                .method_46434(field_22789 / 2 - 75, field_22790 / 2 - 12, 150, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("ixmevia_builder_toolkit.config.reset"), button -> {
                    class_304 openToolkit = ToolkitKeyBindings.openToolkitKey();
                    // Rebinds to the binding's default key. The steps after it mirror the key and
                    // mouse handlers, and they also cancel any pending wait for input.
                    openToolkit.method_1422(openToolkit.method_1429());
                    class_304.method_1426();
                    writeOptions();
                    waitingForInput = false;
                    updateKeyButton();
                })
                .method_46434(field_22789 / 2 - 155, field_22790 / 2 + 32, 150, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(field_22789 / 2 + 5, field_22790 / 2 + 32, 150, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0x99000000);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 58, 0xFFFFFFFF);
        graphics.method_27534(field_22793, class_2561.method_43471("ixmevia_builder_toolkit.config.open_toolkit_key"), field_22789 / 2, field_22790 / 2 - 30, 0xFFFFFFFF);
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (waitingForInput) {
            ToolkitKeyBindings.openToolkitKey().method_1422(class_3675.method_15985(input));
            // Refreshes the global key-to-binding lookup so the new key takes effect, and only
            // then saves the options.
            class_304.method_1426();
            writeOptions();
            waitingForInput = false;
            updateKeyButton();
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (waitingForInput) {
            // The clicked mouse button itself becomes the binding, including the left button. The
            // click that would normally press a widget is therefore consumed here.
            ToolkitKeyBindings.openToolkitKey().method_1422(class_3675.class_307.field_1672.method_1447(click.method_74245()));
            class_304.method_1426();
            writeOptions();
            waitingForInput = false;
            updateKeyButton();
            return true;
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public void method_25419() {
        // With no client reference, closing does nothing.
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    private class_2561 keyButtonText() {
        if (waitingForInput) {
            return class_2561.method_43471("ixmevia_builder_toolkit.config.waiting_for_key");
        }

        return class_2561.method_43469("ixmevia_builder_toolkit.config.current_key", ToolkitKeyBindings.openToolkitKey().method_16007());
    }

    private void updateKeyButton() {
        if (keyButton != null) {
            keyButton.method_25355(keyButtonText());
        }
    }

    private void writeOptions() {
        if (field_22787 != null) {
            field_22787.field_1690.method_1640();
        }
    }
}
