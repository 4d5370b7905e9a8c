/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * Chart: a View that keeps its data and draws it in onDraw (the subclasses draw the data), with
 * the no-data text, description, legend, tap highlighting and a marker for the highlighted entry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private MarkerView marker;
    protected Highlight highlight;
    /** Extra space around the chart, in dp. */
    protected float extraLeft, extraTop, extraRight, extraBottom;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Formats the values drawn next to entries. */
    protected final ValueFormatter entryValueFormatter = new ValueFormatter() {
    };

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data and any highlight. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * Highlights the entry h names (null removes the highlight). This stand-in has no selection
     * listener, so callListener has nothing to call.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        highlight = h;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** The entry under a touch point, or null; charts without tap highlighting keep null. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    /** Draws the data, which is present and non-empty. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.GRAY);
                textPaint.setTextSize(Utils.convertDpToPixel(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(description.getTextSize());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            float pad = Utils.convertDpToPixel(5f);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && highlightPerDragEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null) highlightValue(h, true);
        } else if (action == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // Tapping the highlighted entry again removes its highlight.
            boolean same = h != null && highlight != null && h.getDataSetIndex() == highlight.getDataSetIndex()
                    && h.getX() == highlight.getX();
            highlightValue(same ? null : h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Height in pixels the legend needs for these labels (0 when it draws nothing). */
    protected float legendHeight(List<String> labels) {
        if (!legend.isEnabled()) return 0f;
        for (String label : labels) {
            if (label != null && !label.isEmpty()) return legend.getTextSize() * 2f;
        }
        return 0f;
    }

    /** Draws a colour square and the label of each labelled item along the chart's bottom. */
    protected void drawLegend(Canvas canvas, List<Integer> colors, List<String> labels) {
        if (legendHeight(labels) == 0f) return;
        float size = legend.getTextSize();
        float x = Utils.convertDpToPixel(5f);
        float baseline = getHeight() - size * 0.6f;
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null || label.isEmpty()) continue;
            paint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, paint);
            x += size * 1.2f;
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + size;
        }
    }
}
