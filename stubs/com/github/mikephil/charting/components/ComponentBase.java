/* Stand-in for MPAndroidChart, which is not served here: a part of a chart with its own text colour. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * MPAndroidChart's also keeps offsets, text size and typeface.
 */
public class ComponentBase {
    private int textColor = Color.BLACK;
    private boolean enabled = true;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
