// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served here): one slice: its
// value, its label (the data argument is not kept).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
