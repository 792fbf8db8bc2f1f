/*
 * Draws as a flat filled box, and a left click runs its action without the active and visible
 * checks or the click sound of Minecraft's button.
 */
package net.minecraft;

/** Stand-in for Minecraft's button: a box with a message that runs its action when left-clicked. */
public class class_4185 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final PressAction onPress;
    private class_2561 message;

    private class_4185(class_2561 message, PressAction onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void render(class_332 graphics, class_327 textRenderer, int mouseX, int mouseY) {
        graphics.method_25294(x, y, x + width, y + height, isMouseOver(mouseX, mouseY) ? 0xFFA0A0A0 : 0xFF606060);
        graphics.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public boolean mouseClicked(class_11909 click) {
        if (click.method_74245() != 0 || !isMouseOver(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    private boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
