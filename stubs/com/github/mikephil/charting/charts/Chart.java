/*
 * Stand-in for MPAndroidChart, which is not served here: a chart view that draws its data plainly,
 * scaled to the view, with a legend, axis lines and value labels. It has no animation and no touch
 * handling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase axisLeft = new ComponentBase();
    private final ComponentBase axisRight = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final RectF plot = new RectF();
    private float xMin, xMax, yMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(1.5f * density);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /**
     * Only redraws here; MPAndroidChart recalculates the data bounds in this call, while this stub
     * works them out on every draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Draws the data as it stands: this stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Returns a plain ComponentBase in this stub; MPAndroidChart returns a Legend here and a
     * Description from getDescription.
     */
    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing here, whereas MPAndroidChart writes its no-data text across the view.
        if (mData == null) {
            return;
        }
        float text = paint.getTextSize();
        plot.set(text * 3, text * 3, getWidth() - text * 3, getHeight() - text * 2);
        // Unset x bounds fit the entries with half a unit to spare on each side.
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? mData.getXMin() - 0.5f : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? mData.getXMax() + 0.5f : xAxis.getAxisMaximum();
        yMax = mData.getYMax() > 0 ? mData.getYMax() * 1.1f : 1;

        paint.setTextAlign(Paint.Align.LEFT);
        float x = plot.left;
        for (DataSet<?> set : mData.getDataSets()) {
            if (legend.isEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, text * 0.5f, x + text, text * 1.5f, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + text * 1.5f, text * 1.4f, paint);
                x += text * 2.5f + paint.measureText(set.getLabel());
            }
        }
        paint.setColor(xAxis.getTextColor());
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? plot.bottom : plot.top;
        canvas.drawLine(plot.left, axisY, plot.right, axisY, paint);
        // Each y axis shows only this top value in this stub; MPAndroidChart labels several steps
        // by default.
        String top = mData.getValueFormatter().getFormattedValue(mData.getYMax());
        paint.setColor(axisLeft.getTextColor());
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        canvas.drawText(top, text * 0.5f, toY(mData.getYMax()), paint);
        paint.setColor(axisRight.getTextColor());
        canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, paint);
        canvas.drawText(top, plot.right + text * 0.5f, toY(mData.getYMax()), paint);
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float toY(float y) {
        return plot.bottom - y / yMax * plot.height();
    }

    /** Writes value, through the data's formatter, centred just above the point (px, py). */
    protected void drawValue(Canvas canvas, float value, float px, float py) {
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mData.getValueFormatter().getFormattedValue(value), px, py - paint.getTextSize() / 3, paint);
    }
}
