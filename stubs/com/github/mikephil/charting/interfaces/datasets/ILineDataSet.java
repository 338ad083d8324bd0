// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart, not served here):
// the type of the series a LineData holds (LineDataSet here).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
