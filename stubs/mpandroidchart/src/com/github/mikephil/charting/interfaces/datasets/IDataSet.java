/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * IDataSet: what a chart reads from any data set (entries, label, colours, flags, extremes).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    /** The colour of the entry at index; the colour list repeats. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    YAxis.AxisDependency getAxisDependency();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
