// Stand-in for com.amulyakhare.textdrawable.util.ColorGenerator (TextDrawable, not served here):
// picks a colour for a key from a fixed palette, the same colour for equal keys. The palette is
// this stand-in's own: dark shades that white letters read well on.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ColorGenerator {
    public static ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffd32f2f, 0xffc2185b, 0xff7b1fa2, 0xff512da8, 0xff303f9f, 0xff1976d2, 0xff0288d1,
            0xff0097a7, 0xff00796b, 0xff388e3c, 0xff689f38, 0xfff57c00, 0xffe64a19, 0xff5d4037,
            0xff455a64));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors.get(Math.floorMod(Objects.hashCode(key), colors.size()));
    }
}
