/* Stand-in for MPAndroidChart, which is not served here: 1500 gives "1.5k", 2000000 gives "2m". */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    public String getFormattedValue(float value) {
        int suffix = 0;
        while (Math.abs(value) >= 1000 && suffix < SUFFIXES.length - 1) {
            value /= 1000;
            suffix++;
        }
        return new DecimalFormat("###.#").format(value) + SUFFIXES[suffix];
    }
}
