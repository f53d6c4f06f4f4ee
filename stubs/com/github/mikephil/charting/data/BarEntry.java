/* Stand-in for MPAndroidChart, which is not served here: one bar; x is the bar's centre. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
