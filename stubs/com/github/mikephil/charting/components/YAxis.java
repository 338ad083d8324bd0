// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served here): a vertical axis
// of a line chart, on the left or the right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }
}
