/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * PieDataSet: the slices of a PieChart, coloured by position.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
