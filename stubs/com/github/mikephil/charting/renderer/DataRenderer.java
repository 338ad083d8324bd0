// Stand-in for com.github.mikephil.charting.renderer.DataRenderer (MPAndroidChart, not served here): the type of a
// chart's renderer, which holds the paints it draws with.
package com.github.mikephil.charting.renderer;

public abstract class DataRenderer {
}
