// Stand-in for com.github.mikephil.charting.renderer.PieChartRenderer (MPAndroidChart, not served here): holds the
// paint of the pie chart's hole (white by default), which PieChart draws the hole with.
package com.github.mikephil.charting.renderer;

import android.graphics.Color;
import android.graphics.Paint;

public class PieChartRenderer extends DataRenderer {
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer() {
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }
}
