/*
 * Stand-in for TextDrawable's ColorGenerator (com.amulyakhare:textdrawable), which no registry
 * serves here. Written from the app's callers: picks badge colours from a fixed palette.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Random;

/**
 * A fixed list of colours to pick from, at random or by key.
 */
public class ColorGenerator {

    /** Material design 500 shades. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[] {
            0xFFF44336, // red
            0xFFE91E63, // pink
            0xFF9C27B0, // purple
            0xFF673AB7, // deep purple
            0xFF3F51B5, // indigo
            0xFF2196F3, // blue
            0xFF009688, // teal
            0xFF4CAF50, // green
            0xFFFF9800, // orange
            0xFF795548, // brown
            0xFF607D8B  // blue grey
    });

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }

    /**
     * The same key (by hashCode) always gets the same colour.
     */
    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
