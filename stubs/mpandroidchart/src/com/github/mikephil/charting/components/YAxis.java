/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * YAxis: a vertical axis on the left or right; data sets name the one they are scaled on.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
