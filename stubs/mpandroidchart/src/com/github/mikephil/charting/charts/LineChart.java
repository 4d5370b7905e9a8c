/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 * LineChart: each data set's entries joined by straight lines in their order, with optional
 * fill below the line (its drawable or the line colour), circles and value texts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Joins each data set's entries with a path, then draws the fill, circles and values.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Segments are always straight here, unlike the library, which also draws cubic and
        // stepped lines by the data set's mode.
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            YAxis.AxisDependency dependency = set.getAxisDependency();
            float[] xs = new float[count];
            float[] ys = new float[count];
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = pixelX(e.getX());
                ys[i] = pixelY(e.getY(), dependency);
                if (i == 0) line.moveTo(xs[i], ys[i]);
                else line.lineTo(xs[i], ys[i]);
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                // Fills to the bottom of the content area, while the library fills down to its
                // fill formatter's line.
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    // The library fills with the data set's fill colour and fill alpha, not the
                    // line colour at alpha 65.
                    paint.setAlpha(65);
                    canvas.drawPath(fill, paint);
                }
            }
            if (count > 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getLineWidth()));
                paint.setColor(set.getColor());
                canvas.drawPath(line, paint);
            }
            // A lone entry has no line, so it gets its circle even when circles are off.
            if (set.isDrawCirclesEnabled() || count == 1) {
                float radius = dp(set.getCircleRadius());
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xs[i], ys[i], radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], radius / 2f, paint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                for (int i = 0; i < count; i++) {
                    drawValue(canvas, set.getEntryForIndex(i).getY(), xs[i], ys[i] - dp(set.getCircleRadius() + 3f), set.getColor());
                }
            }
        }
    }
}
