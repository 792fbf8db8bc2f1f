/*
 * Draws a centered toolkit menu from the button definitions in ToolkitLayout, with each button
 * textured by its state: OFF, ON or HOVER. Hovering a button shows an info panel with its name and
 * a description scaled to fit, plus a label next to the cursor. A left click runs the button's
 * action, which updates client-side state classes and sends a chat command to the server.
 * Permission is inferred from whether the client knows the mousiebuildertoolkit command; without
 * it, clicks do nothing and only the game-mode buttons can show ON. The screen closes on the first
 * tick after the toolkit key is released.
 */
package com.ixmevia.buildertoolkit.client.ui;

import com.mojang.brigadier.CommandDispatcher;
import com.ixmevia.buildertoolkit.IxmeviaBuilderToolkit;
import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_637;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class BuilderToolkitScreen extends class_437 {
    private static final int LARGE_MENU_SCALE = 2;
    private static final int SMALL_MENU_SCALE = 1;
    /**
     * The title is drawn in a matrix scaled by this factor, so its coordinates are divided by the
     * factor beforehand.
     */
    private static final float INFO_TITLE_SCALE = 1.35F;
    /**
     * fittingDescriptionScale returns this value when no larger step fits, even if the text still
     * overflows at this scale.
     */
    private static final float MIN_INFO_TEXT_SCALE = 0.75F;
    /**
     * Fetched once per screen instance. Drawing and click handling both walk this list in the same
     * order.
     */
    private final List<ToolkitButtonDefinition> buttons = ToolkitLayout.buttons();

    public BuilderToolkitScreen() {
        super(class_2561.method_43470("Ixmevia Builder Toolkit"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    // The toolkit only stays open while its key is held down.
    @Override
    public void method_25393() {
        // field_22787 is null until the screen has a client, so the key check only starts once it
        // does.
        if (field_22787 != null && !ToolkitKeyBindings.isToolkitHeld(field_22787)) {
            method_25419();
        }
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while the toolkit is open.
        return false;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        int scale = menuScale();
        // Centers the menu. For example, with scale 1, a window 320 wide and a MENU_WIDTH of 200,
        // menuX = (320 - 200) / 2 = 60.
        int menuX = (field_22789 - scaled(ToolkitLayout.MENU_WIDTH, scale)) / 2;
        int menuY = (field_22790 - scaled(ToolkitLayout.MENU_HEIGHT, scale)) / 2;

        // The background texture is stretched to the scaled menu size, because that size is passed
        // both as the drawn region and as the texture dimensions.
        graphics.method_25290(
                class_10799.field_56883,
                IxmeviaBuilderToolkit.id("textures/gui/menu_background.png"),
                menuX,
                menuY,
                0.0F,
                0.0F,
                scaled(ToolkitLayout.MENU_WIDTH, scale),
                scaled(ToolkitLayout.MENU_HEIGHT, scale),
                scaled(ToolkitLayout.MENU_WIDTH, scale),
                scaled(ToolkitLayout.MENU_HEIGHT, scale)
        );

        // If button rectangles overlapped, every matching button would be drawn hovered, but the
        // last match in list order would own the info panel.
        ToolkitButtonDefinition hovered = null;
        for (ToolkitButtonDefinition button : buttons) {
            boolean isHovered = isMouseOver(button, menuX, menuY, scale, mouseX, mouseY);
            if (isHovered) {
                hovered = button;
            }
            // Permission is checked for each button on every frame, so the state textures follow a
            // permission change immediately.
            ToolkitButtonState state = buttonState(button, canUseToolkit(), isHovered);
            drawButton(graphics, button, state, menuX, menuY, scale);
        }

        // The info panel and cursor label are drawn after all buttons so that they appear on top
        // of them.
        if (hovered != null) {
            drawInfoPanel(graphics, hovered, menuX, menuY, scale);
            drawCursorLabel(
                    graphics,
                    class_2561.method_43471(hovered.nameKey()),
                    menuX,
                    menuY,
                    scale,
                    mouseX,
                    mouseY
            );
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Non-left clicks go to default handling. Every left click is consumed, including one that
        // lands on no button.
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return super.method_25402(click, doubled);
        }

        int scale = menuScale();
        int menuX = (field_22789 - scaled(ToolkitLayout.MENU_WIDTH, scale)) / 2;
        int menuY = (field_22790 - scaled(ToolkitLayout.MENU_HEIGHT, scale)) / 2;

        for (ToolkitButtonDefinition button : buttons) {
            // Hit-testing uses the same menu origin and scale as rendering, so it matches what is
            // drawn. Only the first matching button runs its action.
            if (isMouseOver(button, menuX, menuY, scale, click.comp_4798(), click.comp_4799())) {
                runAction(button.action());
                return true;
            }
        }

        return true;
    }

    private void drawButton(
            class_332 graphics,
            ToolkitButtonDefinition button,
            ToolkitButtonState state,
            int menuX,
            int menuY,
            int scale
    ) {
        // The texture path combines the button's texture name with the state suffix. For example,
        // a textureName of tail with a suffix of on gives textures/gui/buttons/tail_on.png.
        graphics.method_25290(
                class_10799.field_56883,
                IxmeviaBuilderToolkit.id("textures/gui/buttons/%s_%s.png".formatted(button.textureName(), state.textureSuffix())),
                menuX + scaled(button.sourceX(), scale),
                menuY + scaled(button.sourceY(), scale),
                0.0F,
                0.0F,
                scaled(button.width(), scale),
                scaled(button.height(), scale),
                scaled(button.width(), scale),
                scaled(button.height(), scale)
        );
    }

    private void drawInfoPanel(
            class_332 graphics,
            ToolkitButtonDefinition button,
            int menuX,
            int menuY,
            int scale
    ) {
        int panelX = menuX + scaled(ToolkitLayout.INFO_X, scale);
        int panelY = menuY + scaled(ToolkitLayout.INFO_Y, scale);
        int panelWidth = scaled(ToolkitLayout.INFO_WIDTH, scale);
        int panelHeight = scaled(ToolkitLayout.INFO_HEIGHT, scale);
        // Text is inset 8 units from each side, which is why the width loses 16, and 10 units from
        // the top, all multiplied by the menu scale.
        int textX = panelX + scaled(8, scale);
        int textY = panelY + scaled(10, scale);
        int maxTextWidth = panelWidth - scaled(16, scale);

        // The title is drawn inside a pushed, scaled matrix, so its center and baseline are
        // divided by INFO_TITLE_SCALE. For example, a center at 135 becomes 100 in scaled space
        // and lands back at 135 on screen.
        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(INFO_TITLE_SCALE, INFO_TITLE_SCALE);
        // Without permission the panel shows the operator-required texts instead of the hovered
        // button's name and description.
        class_2561 title = canUseToolkit()
                ? class_2561.method_43471(button.nameKey())
                : class_2561.method_43471("ixmevia_builder_toolkit.operator_required.title");
        class_2561 description = canUseToolkit()
                ? class_2561.method_43471(button.descriptionKey())
                : class_2561.method_43471("ixmevia_builder_toolkit.operator_required.description");
        graphics.method_27534(
                field_22793,
                title,
                Math.round((panelX + panelWidth / 2) / INFO_TITLE_SCALE),
                Math.round(textY / INFO_TITLE_SCALE),
                0xFFFFFFFF
        );
        graphics.method_51448().popMatrix();

        // The description starts 24 units below the title, and the height available to it ends 6
        // units above the bottom of the panel.
        int lineY = textY + scaled(24, scale);
        int maxDescriptionHeight = panelY + panelHeight - scaled(6, scale) - lineY;
        float descriptionScale = fittingDescriptionScale(description, maxTextWidth, maxDescriptionHeight);
        // The wrap width is divided by the scale because lines are measured before scaling. At
        // scale 0.9 with 180 pixels available, text wraps at 200 unscaled units, which shrinks
        // back to 180 on screen.
        List<class_5481> lines = field_22793.method_1728(description, Math.round(maxTextWidth / descriptionScale));
        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(descriptionScale, descriptionScale);
        for (class_5481 line : lines) {
            graphics.method_35720(field_22793, line, Math.round(textX / descriptionScale), Math.round(lineY / descriptionScale), 0xFFFFFFFF);
            // Each line advances by the font height plus 2, multiplied by the scale and rounded,
            // which matches the height estimate in fittingDescriptionScale.
            lineY += Math.round((field_22793.field_2000 + 2) * descriptionScale);
        }
        graphics.method_51448().popMatrix();
    }

    private ToolkitButtonState buttonState(ToolkitButtonDefinition button, boolean canUseToolkit, boolean hovered) {
        // The order of these checks matters. Without permission, non-game-mode buttons are always
        // OFF, a game-mode button can still show ON for the current mode, and no button shows
        // HOVER.
        if (!canUseToolkit && !isGameModeButton(button)) {
            return ToolkitButtonState.OFF;
        }

        if (isActive(button)) {
            return ToolkitButtonState.ON;
        }

        if (!canUseToolkit) {
            return ToolkitButtonState.OFF;
        }

        return hovered ? ToolkitButtonState.HOVER : ToolkitButtonState.OFF;
    }

    private boolean isActive(ToolkitButtonDefinition button) {
        // While field_1761 is null, every button reports inactive, including the game-mode
        // buttons.
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1761 == null) {
            return false;
        }

        class_1934 currentGameMode = minecraft.field_1761.method_2920();
        return switch (button.action()) {
            case STILL_PAWS -> ClientStillPawsState.isEnabled();
            case CHEESE_LOGIC -> ClientCheeseLogicState.isEnabled();
            case EXTENDED_TAIL -> ClientExtendedTailState.isEnabled();
            // A reach or speed button shows ON only when its value equals the stored distance or
            // speed, so at most one button in each group is lit.
            case REACH_50 -> ClientExtendedTailState.distance() == 50;
            case REACH_100 -> ClientExtendedTailState.distance() == 100;
            case REACH_150 -> ClientExtendedTailState.distance() == 150;
            case REACH_200 -> ClientExtendedTailState.distance() == 200;
            case RUFFLED_FUR -> ClientRuffledFurState.isEnabled();
            case SPEED_1 -> ClientRuffledFurState.speed() == 1;
            case SPEED_2 -> ClientRuffledFurState.speed() == 2;
            case SPEED_3 -> ClientRuffledFurState.speed() == 3;
            // Item buttons count as active when the item is in one of the nine hotbar slots.
            case MOON_SIGHT -> minecraft.field_1724 != null && minecraft.field_1724.method_6059(class_1294.field_5925);
            case CHEESE_GUARD -> minecraft.field_1724 != null && hotbarSlotWith(class_1802.field_8077) >= 0;
            case GLOWBUG -> minecraft.field_1724 != null && hotbarSlotWith(class_1802.field_30904) >= 0;
            case TWEAK_STICK -> minecraft.field_1724 != null && hotbarSlotWith(class_1802.field_8688) >= 0;
            case SURVIVAL_MODE -> currentGameMode == class_1934.field_9215;
            case CREATIVE_MODE -> currentGameMode == class_1934.field_9220;
            case SPECTATOR_MODE -> currentGameMode == class_1934.field_9219;
            case ADVENTURE_MODE -> currentGameMode == class_1934.field_9216;
            case EMPTY -> false;
        };
    }

    private void runAction(ToolkitButtonAction action) {
        // Both guards turn clicks into no-ops when there is no player or no toolkit command, so
        // even the game-mode buttons do nothing in those cases.
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }

        if (!canUseToolkit()) {
            return;
        }

        switch (action) {
            case STILL_PAWS -> {
                // Local state is flipped first so the button texture changes at once; then the
                // matching command is sent to the server.
                ClientStillPawsState.toggle();
                player.field_3944.method_45730("mousiebuildertoolkit still_paws toggle");
            }
            case CHEESE_LOGIC -> {
                // When ClientCheeseLogicState.toggle returns true and still_paws is off locally,
                // still_paws is switched on locally as well. Only the cheese_logic command is sent
                // to the server.
                if (ClientCheeseLogicState.toggle() && !ClientStillPawsState.isEnabled()) {
                    ClientStillPawsState.toggle();
                }
                player.field_3944.method_45730("mousiebuildertoolkit cheese_logic toggle");
            }
            case EXTENDED_TAIL -> {
                ClientExtendedTailState.toggle();
                player.field_3944.method_45730("mousiebuildertoolkit extended_tail toggle");
            }
            case REACH_50 -> setExtendedTailDistance(player, 50);
            case REACH_100 -> setExtendedTailDistance(player, 100);
            case REACH_150 -> setExtendedTailDistance(player, 150);
            case REACH_200 -> setExtendedTailDistance(player, 200);
            case RUFFLED_FUR -> {
                ClientRuffledFurState.toggle();
                player.field_3944.method_45730("mousiebuildertoolkit ruffled_fur toggle");
            }
            case SPEED_1 -> setRuffledFurSpeed(player, 1);
            case SPEED_2 -> setRuffledFurSpeed(player, 2);
            case SPEED_3 -> setRuffledFurSpeed(player, 3);
            // Moon sight has no local state. Its ON display is read from the player's status
            // effect in isActive.
            case MOON_SIGHT -> player.field_3944.method_45730("mousiebuildertoolkit moon_sight toggle");
            case CHEESE_GUARD -> useUtilityItem(player, "cheese_guard", class_1802.field_8077);
            case GLOWBUG -> useUtilityItem(player, "glowbug", class_1802.field_30904);
            case TWEAK_STICK -> useUtilityItem(player, "tweak_stick", class_1802.field_8688);
            // Game-mode buttons send the standard gamemode command instead of a toolkit command.
            case SURVIVAL_MODE -> player.field_3944.method_45730("gamemode survival");
            case CREATIVE_MODE -> player.field_3944.method_45730("gamemode creative");
            case SPECTATOR_MODE -> player.field_3944.method_45730("gamemode spectator");
            case ADVENTURE_MODE -> player.field_3944.method_45730("gamemode adventure");
            case EMPTY -> {
            }
        }
    }

    private void setExtendedTailDistance(class_746 player, int distance) {
        ClientExtendedTailState.setDistance(distance);
        player.field_3944.method_45730("mousiebuildertoolkit extended_tail distance " + distance);
    }

    private void setRuffledFurSpeed(class_746 player, int speed) {
        ClientRuffledFurState.setSpeed(speed);
        player.field_3944.method_45730("mousiebuildertoolkit ruffled_fur speed " + speed);
    }

    private void useUtilityItem(class_746 player, String id, class_1792 item) {
        int slot = hotbarSlotWith(item);
        if (slot >= 0) {
            // The hotbar slot is selected only when the item is already in the hotbar. The
            // utility_item command is sent either way.
            player.method_31548().method_61496(slot);
        }

        player.field_3944.method_45730("mousiebuildertoolkit utility_item " + id);
    }

    private int hotbarSlotWith(class_1792 item) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return -1;
        }

        // Only hotbar slots 0 through 8 are searched. The first match wins, and -1 means the item
        // was not found or there is no player.
        for (int slot = 0; slot < 9; slot++) {
            if (player.method_31548().method_5438(slot).method_31574(item)) {
                return slot;
            }
        }

        return -1;
    }

    private boolean isMouseOver(
            ToolkitButtonDefinition button,
            int menuX,
            int menuY,
            int scale,
            double mouseX,
            double mouseY
    ) {
        // Multiplies directly, which is the same as scaled, so the hit boxes line up with
        // drawButton.
        int x = menuX + button.sourceX() * scale;
        int y = menuY + button.sourceY() * scale;
        int w = button.width() * scale;
        int h = button.height() * scale;

        return mouseX >= x
                && mouseX < x + w
                && mouseY >= y
                && mouseY < y + h;
    }

    private int menuScale() {
        // Always returns SMALL_MENU_SCALE, which is 1, so every scaled value equals its layout
        // value.
        return SMALL_MENU_SCALE;
    }

    private int scaled(int value, int scale) {
        return value * scale;
    }

    private void drawCursorLabel(
            class_332 graphics,
            class_2561 label,
            int menuX,
            int menuY,
            int scale,
            int mouseX,
            int mouseY
    ) {
        // The label box is the text width plus 4 pixels of padding on each side, and the font
        // height plus 6. By default it starts 12 pixels right of and 12 pixels above the cursor.
        int labelWidth = field_22793.method_27525(label) + 8;
        int labelHeight = field_22793.field_2000 + 6;
        int x = mouseX + 12;
        int y = mouseY - 12;

        int infoX = menuX + scaled(ToolkitLayout.INFO_X, scale);
        int infoY = menuY + scaled(ToolkitLayout.INFO_Y, scale);
        int infoRight = infoX + scaled(ToolkitLayout.INFO_WIDTH, scale);
        int infoBottom = infoY + scaled(ToolkitLayout.INFO_HEIGHT, scale);
        boolean overlapsInfoPanel = x < infoRight
                && x + labelWidth > infoX
                && y < infoBottom
                && y + labelHeight > infoY;

        // Flip the label to the left of the cursor so it doesn't cover the info panel.
        if (overlapsInfoPanel) {
            x = mouseX - labelWidth - 12;
        }

        // Clamping keeps a 4-pixel margin inside the window. For example, with a window 300 wide
        // and a label 60 wide, x is limited to the range 4 to 236.
        x = Math.max(4, Math.min(field_22789 - labelWidth - 4, x));
        y = Math.max(4, Math.min(field_22790 - labelHeight - 4, y));

        graphics.method_25294(x, y, x + labelWidth, y + labelHeight, 0xF0100010);
        graphics.method_25294(x + 1, y + 1, x + labelWidth - 1, y + labelHeight - 1, 0xF0202020);
        graphics.method_27535(field_22793, label, x + 4, y + 3, 0xFFFFFFFF);
    }

    private int configuredGuiScale() {
        return class_310.method_1551().field_1690.method_42474().method_41753();
    }

    private float desiredDescriptionScale() {
        // Picks the starting description scale from the configured GUI scale. Any value other than
        // 1, 2 or 3, such as 0 or 4, falls to the default of 0.9.
        return switch (configuredGuiScale()) {
            case 1 -> 1.0F;
            case 2 -> 1.1F;
            case 3 -> 1.0F;
            default -> 0.9F;
        };
    }

    // Shrinks the description text step by step until it fits into the panel height.
    private float fittingDescriptionScale(class_2561 description, int maxTextWidth, int maxDescriptionHeight) {
        // Steps down by 0.05 from the desired scale while the scale stays above 0.75. Starting at
        // 1.1, it tries 1.1, then 1.05, then 1.0 and so on. The value 0.75 itself is reached only
        // through the fallback return.
        for (float scale = desiredDescriptionScale(); scale > MIN_INFO_TEXT_SCALE; scale -= 0.05F) {
            List<class_5481> lines = field_22793.method_1728(description, Math.round(maxTextWidth / scale));
            // The height estimate is the line count times (font height + 2) times the scale. For
            // example, 5 lines with a 9-pixel font at scale 1.0 need 55 pixels.
            int requiredHeight = Math.round(lines.size() * (field_22793.field_2000 + 2) * scale);
            if (requiredHeight <= maxDescriptionHeight) {
                return scale;
            }
        }

        return MIN_INFO_TEXT_SCALE;
    }

    // The server only sends the toolkit command to players allowed to use it.
    private boolean canUseToolkit() {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null || minecraft.method_1562() == null) {
            return false;
        }

        CommandDispatcher<class_637> dispatcher = minecraft.method_1562().method_2886();
        // Only the top-level node is checked, not its subcommands. When there is no player or no
        // network handler, the result is false.
        return dispatcher.getRoot().getChild("mousiebuildertoolkit") != null;
    }

    private boolean isGameModeButton(ToolkitButtonDefinition button) {
        return button.action() == ToolkitButtonAction.SURVIVAL_MODE
                || button.action() == ToolkitButtonAction.CREATIVE_MODE
                || button.action() == ToolkitButtonAction.SPECTATOR_MODE
                || button.action() == ToolkitButtonAction.ADVENTURE_MODE;
    }
}
