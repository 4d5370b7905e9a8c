/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * PieChart: one slice per entry, sized by its share of the total and coloured by position,
 * clockwise from the top, with an optional centre hole, value texts (as percentages if asked),
 * entry labels and the legend.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the first data set as slices clockwise from the top, then the hole, value and label texts,
 * and the legend.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws each value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /**
     * Unlike the library, taps select no slice, since getHighlightByTouchPoint keeps the base
     * class's null.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSets().get(0);
        List<Integer> legendColors = new ArrayList<>();
        List<String> legendLabels = new ArrayList<>();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            total += Math.abs(e.getValue());
            legendColors.add(set.getColor(i));
            legendLabels.add(e.getLabel());
        }
        float pad = Utils.convertDpToPixel(5f);
        float left = Utils.convertDpToPixel(extraLeft) + pad;
        float top = Utils.convertDpToPixel(extraTop) + pad;
        float right = getWidth() - Utils.convertDpToPixel(extraRight) - pad;
        float bottom = getHeight() - Utils.convertDpToPixel(extraBottom) - pad - legendHeight(legendLabels);
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;

        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        if (total > 0f) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        // The library also draws a translucent ring around the hole (55% of the radius by
        // default), which this stub never draws.
        if (hole > 0f) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        boolean values = set.isDrawValuesEnabled();
        if ((values || drawEntryLabels) && total > 0f) {
            // The library draws values in the data set's value text size and colour, not at the
            // legend's size in white.
            textPaint.setTextSize(getLegend().getTextSize());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            float textRadius = (radius + hole) / 2f;
            angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getValue()) / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (Math.cos(middle) * textRadius);
                float y = cy + (float) (Math.sin(middle) * textRadius);
                if (values) {
                    float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                    String text = entryValueFormatter.getFormattedValue(value) + (usePercentValues ? " %" : "");
                    canvas.drawText(text, x, y, textPaint);
                    y += textPaint.getFontSpacing();
                }
                if (drawEntryLabels && e.getLabel() != null) canvas.drawText(e.getLabel(), x, y, textPaint);
                angle += sweep;
            }
        }
        drawLegend(canvas, legendColors, legendLabels);
    }
}
