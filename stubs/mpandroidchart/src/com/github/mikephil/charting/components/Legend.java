/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * Legend: a row of colour squares with the data set (or slice) labels under the chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
