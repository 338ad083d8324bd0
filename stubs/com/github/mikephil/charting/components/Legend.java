// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served here): the chart's
// legend; this stand-in draws none (the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
