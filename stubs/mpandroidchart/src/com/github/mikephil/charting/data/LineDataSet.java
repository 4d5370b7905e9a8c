/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * LineDataSet: entries joined by straight lines, with line width, circles, optional fill.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * MPAndroidChart also offers stepped and Bezier modes, while this stub has only LINEAR.
     */
    public enum Mode {
        LINEAR
    }

    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private List<Integer> circleColors = new ArrayList<>();
    private boolean drawCircleHole = true;
    private boolean drawFilled = false;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = new ArrayList<>(colors);
    }

    @Override
    public int getCircleColor(int index) {
        // MPAndroidChart reads the circle colour at the exact index, with no wrapping and no
        // fallback, while here indexes wrap and an empty list gives getColor().
        return circleColors.isEmpty() ? getColor() : circleColors.get(index % circleColors.size());
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}
