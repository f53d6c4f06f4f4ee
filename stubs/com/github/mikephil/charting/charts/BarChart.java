/* Stand-in for MPAndroidChart, which is not served here: draws each entry as a bar centred on its x. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * Null data gives a NullPointerException in this stub; MPAndroidChart checks first and throws
     * its own RuntimeException.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** This stand-in has no touch handling, so there is nothing to zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (BarDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                canvas.drawRect(toX(e.getX() - half), toY(e.getY()), toX(e.getX() + half), toY(0), paint);
                drawValue(canvas, e.getY(), toX(e.getX()), toY(e.getY()));
            }
        }
    }
}
