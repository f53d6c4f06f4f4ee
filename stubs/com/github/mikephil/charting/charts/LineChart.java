/* Stand-in for MPAndroidChart, which is not served here: draws each set as a line with circled points. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float radius = paint.getTextSize() / 3;
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            for (int i = 1; i < entries.size(); i++) {
                Entry from = entries.get(i - 1);
                Entry to = entries.get(i);
                canvas.drawLine(toX(from.getX()), toY(from.getY()), toX(to.getX()), toY(to.getY()), paint);
            }
            for (Entry e : entries) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), radius, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), radius / 2, paint);
                // Value labels take the line colour in this stub; MPAndroidChart draws them in the
                // value text colour, which is black unless set.
                paint.setColor(set.getColor());
                drawValue(canvas, e.getY(), toX(e.getX()), toY(e.getY()) - radius);
            }
        }
    }
}
