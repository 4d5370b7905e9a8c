/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * BarChart: one bar per entry, barWidth wide in x units and growing from 0, with optional
 * shadows behind the bars and value texts above or inside the bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xSpace() {
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            float base = pixelY(0, set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - half);
                float right = pixelX(e.getX() + half);
                float top = pixelY(e.getY(), set.getAxisDependency());
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    float y = drawValueAboveBar ? top - dp(3f) : top + dp(12f);
                    // In this stub a value above the bar takes the bar's own colour and a value
                    // inside it is white. MPAndroidChart draws values in the data set's value text
                    // colour.
                    drawValue(canvas, e.getY(), (left + right) / 2f, y, drawValueAboveBar ? set.getColor(i) : Color.WHITE);
                }
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
