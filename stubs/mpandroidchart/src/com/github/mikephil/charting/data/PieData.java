/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * PieData: the one data set of a PieChart.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
