/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * ValueFormatter: turns values into the texts drawn on axes and above points. By default a
 * number with up to two decimals; axis labels go through getFormattedValue unless overridden.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
