package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's text renderer: a fixed character width and a font height of 9. */
public class class_327 {
    public static final int CHARACTER_WIDTH = 6;
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHARACTER_WIDTH;
    }

    /** Wraps at word breaks; a word wider than the line stands alone on its line. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && (line.length() + 1 + word.length()) * CHARACTER_WIDTH > width) {
                lines.add(new class_5481(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(new class_5481(line.toString()));
        return lines;
    }
}
