/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * BarLineChartBase: a chart with an x axis and a left and a right y axis. It always shows the
 * whole data range (x from the smallest to the largest entry, each y axis from its data sets'
 * extremes plus 10%), so the scale and drag switches are kept but have nothing to move. It draws
 * the grid background, grid lines, axis lines, axis labels through each axis' value formatter,
 * the data (subclasses), the highlighted entry with the marker, borders and legend.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    /**
     * This stub uses a fixed label count for every axis. MPAndroidChart takes the count from each
     * axis (6 by default), and setLabelCount changes it.
     */
    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * This stub only stores these four switches and never zooms or drags. MPAndroidChart's chart
     * scales and pans by touch when they are on.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders = false;

    /** The data area in pixels and the value ranges it shows, from the last draw. */
    protected final RectF content = new RectF();
    private double xMin, xMax;
    private final double[] yMin = new double[2];
    private final double[] yMax = new double[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Room added to the x range on both sides (bars need half a bar). */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the y ranges always include 0 (bars grow from 0). */
    protected boolean startAtZero() {
        return false;
    }

    protected abstract void drawData(Canvas canvas);

    protected float pixelX(double x) {
        return (float) (content.left + (x - xMin) / (xMax - xMin) * content.width());
    }

    protected float pixelY(double y, YAxis.AxisDependency dependency) {
        int i = dependency == YAxis.AxisDependency.RIGHT ? 1 : 0;
        return (float) (content.bottom - (y - yMin[i]) / (yMax[i] - yMin[i]) * content.height());
    }

    protected static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        double[] xData = computeRanges();
        double[] xLabels = labelValues(xAxis, xData[0], xData[1]);
        double[] leftLabels = labelValues(axisLeft, yMin[0], yMax[0]);
        double[] rightLabels = labelValues(axisRight, yMin[1], yMax[1]);

        List<Integer> legendColors = new ArrayList<>();
        List<String> legendLabels = new ArrayList<>();
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            legendColors.add(set.getColor());
            legendLabels.add(set.getLabel());
        }
        layoutContent(xLabels, leftLabels, rightLabels, legendHeight(legendLabels));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas, xLabels, leftLabels, rightLabels);
        drawData(canvas);
        drawHighlight(canvas);
        drawAxisLabels(canvas, xLabels, leftLabels, rightLabels);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            // Borders are a fixed gray 1dp line in this stub, while MPAndroidChart lets
            // setBorderColor and setBorderWidth change them.
            paint.setColor(Color.GRAY);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas, legendColors, legendLabels);
    }

    /** Sets the x and y ranges; returns the x range the entries span (for the labels). */
    private double[] computeRanges() {
        double xLo = Double.MAX_VALUE, xHi = -Double.MAX_VALUE;
        double[] lo = {Double.MAX_VALUE, Double.MAX_VALUE};
        double[] hi = {-Double.MAX_VALUE, -Double.MAX_VALUE};
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            xLo = Math.min(xLo, set.getXMin());
            xHi = Math.max(xHi, set.getXMax());
            int i = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            lo[i] = Math.min(lo[i], set.getYMin());
            hi[i] = Math.max(hi[i], set.getYMax());
        }
        xLo -= xSpace();
        xHi += xSpace();
        xMin = xLo;
        xMax = xHi;
        if (xMax <= xMin) {
            xMin -= 1;
            xMax += 1;
        }
        // An axis with no data set of its own shows the other axis' range.
        for (int i = 0; i < 2; i++) {
            if (lo[i] > hi[i]) {
                lo[i] = lo[1 - i];
                hi[i] = hi[1 - i];
            }
            if (startAtZero()) {
                lo[i] = Math.min(lo[i], 0);
                hi[i] = Math.max(hi[i], 0);
            }
            double range = hi[i] - lo[i];
            if (range <= 0) range = Math.abs(hi[i]) > 0 ? Math.abs(hi[i]) : 1;
            yMax[i] = startAtZero() && hi[i] == 0 ? 0 : hi[i] + range * 0.1;
            yMin[i] = startAtZero() && lo[i] == 0 ? 0 : lo[i] - range * 0.1;
        }
        return new double[]{xLo, xHi};
    }

    /** About LABEL_COUNT round values from lo to hi, no closer than the granularity allows. */
    private static double[] labelValues(AxisBase axis, double lo, double hi) {
        double range = hi - lo;
        if (!(range > 0)) return new double[]{lo};
        double raw = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        double shift = axis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        List<Double> values = new ArrayList<>();
        for (double v = Math.ceil((lo - shift) / step) * step + shift; v <= hi + step * 1e-6; v += step) {
            values.add(v);
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    private String label(AxisBase axis, double value) {
        return axis.getValueFormatter().getAxisLabel((float) value, axis);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void layoutContent(double[] xLabels, double[] leftLabels, double[] rightLabels, float legendHeight) {
        float pad = dp(5f);
        textPaint.setTextSize(xAxis.getTextSize());
        float left = dp(extraLeft) + pad;
        float right = dp(extraRight) + pad;
        float top = dp(extraTop) + Math.max(pad, xAxis.getTextSize());
        float bottom = dp(extraBottom) + pad + legendHeight;
        if (showsLabels(axisLeft)) left += widestLabel(axisLeft, leftLabels) + pad;
        if (showsLabels(axisRight)) right += widestLabel(axisRight, rightLabels) + pad;
        if (showsLabels(xAxis)) {
            int lines = 1;
            for (double v : xLabels) lines = Math.max(lines, label(xAxis, v).split("\n").length);
            float height = lines * textPaint.getFontSpacing() + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += height;
            else top += height;
        }
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float widestLabel(AxisBase axis, double[] values) {
        float widest = 0f;
        for (double v : values) widest = Math.max(widest, textPaint.measureText(label(axis, v)));
        return widest;
    }

    private void drawGrid(Canvas canvas, double[] xLabels, double[] leftLabels, double[] rightLabels) {
        paint.setStyle(Paint.Style.STROKE);
        // In this stub, grid and axis lines are always 1dp wide. MPAndroidChart takes these widths
        // from each axis through setGridLineWidth and setAxisLineWidth.
        paint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (double v : xLabels) canvas.drawLine(pixelX(v), content.top, pixelX(v), content.bottom, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            paint.setColor(axis.getGridColor());
            for (double v : axis == axisLeft ? leftLabels : rightLabels) {
                float y = pixelY(v, axis.getAxisDependency());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    private void drawAxisLabels(Canvas canvas, double[] xLabels, double[] leftLabels, double[] rightLabels) {
        float pad = dp(5f);
        if (showsLabels(xAxis)) {
            textPaint.setTextSize(xAxis.getTextSize());
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float spacing = textPaint.getFontSpacing();
            String previous = null;
            for (double v : xLabels) {
                String text = label(xAxis, v);
                // Neighbouring values often format alike (several labels within one day).
                if (text.equals(previous)) continue;
                previous = text;
                String[] lines = text.split("\n");
                float half = 0f;
                for (String line : lines) half = Math.max(half, textPaint.measureText(line) / 2f);
                // This stub keeps every x label inside the view. MPAndroidChart keeps only the
                // first and last labels in, and only with setAvoidFirstLastClipping; other labels
                // may be cut at the edges.
                float x = Math.max(half, Math.min(pixelX(v), getWidth() - half));
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? content.bottom + dp(xAxis.getYOffset()) + xAxis.getTextSize()
                        : content.top - dp(xAxis.getYOffset()) - (lines.length - 1) * spacing;
                for (String line : lines) {
                    canvas.drawText(line, x, y, textPaint);
                    y += spacing;
                }
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!showsLabels(axis)) continue;
            textPaint.setTextSize(axis.getTextSize());
            textPaint.setColor(axis.getTextColor());
            boolean left = axis == axisLeft;
            textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - pad : content.right + pad;
            for (double v : left ? leftLabels : rightLabels) {
                float y = pixelY(v, axis.getAxisDependency()) + axis.getTextSize() / 3f;
                canvas.drawText(label(axis, v), x, y, textPaint);
            }
        }
    }

    /** Draws an entry value centred on x, with its baseline at y. */
    protected void drawValue(Canvas canvas, float value, float x, float y, int color) {
        // Value texts take the x axis text size in this stub. MPAndroidChart uses each data set's
        // value text size.
        textPaint.setTextSize(xAxis.getTextSize());
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(entryValueFormatter.getFormattedValue(value), x, y, textPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (content.width() <= 1 || data == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = pixelX(e.getX()) - x;
                float dy = pixelY(e.getY(), set.getAxisDependency()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    private void drawHighlight(Canvas canvas) {
        Highlight h = highlight;
        if (h == null) return;
        IDataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled() || set.getEntryCount() == 0) return;
        Entry entry = set.getEntryForIndex(0);
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - h.getX()) < Math.abs(entry.getX() - h.getX())) entry = e;
        }
        float x = pixelX(entry.getX());
        float y = pixelY(entry.getY(), set.getAxisDependency());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        // In this stub the highlight is one vertical line in the data set's colour. MPAndroidChart
        // uses the set's highlight colour, adds a horizontal line for line charts and shades the
        // bar for bar charts.
        paint.setColor(set.getColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        MarkerView marker = getMarker();
        if (marker != null) {
            marker.refreshContent(entry, h);
            marker.draw(canvas, x, y);
        }
    }
}
