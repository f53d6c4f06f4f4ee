/* Stand-in for MPAndroidChart, which is not served here: a labelled list of entries in one colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class DataSet<T extends Entry> {
    private List<T> values;
    private final String label;
    private int color = Color.BLACK;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<T> getEntries() {
        return values;
    }

    /** Replaces the entries; the data's notifyDataChanged() then updates its bounds. */
    public void setValues(List<T> values) {
        this.values = values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
