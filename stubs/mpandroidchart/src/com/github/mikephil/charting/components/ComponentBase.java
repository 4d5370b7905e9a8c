/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * ComponentBase: what axes, legend and description share: on/off, text colour and size, offset.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.DKGRAY;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Text size in pixels (10dp). */
    public float getTextSize() {
        return Utils.convertDpToPixel(10f);
    }

    /** Vertical gap in dp between the component and what it labels. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
