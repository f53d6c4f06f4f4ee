/* Stand-in for MPAndroidChart, which is not served here: the bar series of a BarChart. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** One group holds a bar and its space from every set, then the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }

    /** Puts entry i of every set side by side in group i; the groups start at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        // With fewer than two sets this stub still places the bars; MPAndroidChart throws a
        // RuntimeException instead.
        for (int set = 0; set < getDataSetCount(); set++) {
            List<BarEntry> entries = getDataSetByIndex(set).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2
                        + set * (barWidth + barSpace) + (barSpace + barWidth) / 2);
            }
        }
        notifyDataChanged();
    }
}
