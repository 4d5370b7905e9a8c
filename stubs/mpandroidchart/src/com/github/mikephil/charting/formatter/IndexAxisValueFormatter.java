/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * IndexAxisValueFormatter: labels an axis value with the label at that index ("" when there is
 * none).
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter() {
        this(Collections.<String>emptyList());
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
