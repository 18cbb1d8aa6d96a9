// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline (filled below when asked) and the
// x-axis labels through the axis's value formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final float[] offsets = new float[4];
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    /**
     * These switches are only stored: this view draws no grid background and handles no drag,
     * scale or zoom, all of which MPAndroidChart's LineChart does.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineData data = getData();
        // With no data nothing is drawn; MPAndroidChart's chart draws its no-data text instead.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        float left = offsets[0], top = offsets[1], right = getWidth() - offsets[2], bottom = getHeight() - offsets[3];
        float xScale = (right - left) / (xMax > xMin ? xMax - xMin : 1f);
        float yScale = (bottom - top) / (yMax > yMin ? yMax - yMin : 1f);
        for (LineDataSet set : data.getDataSets()) {
            List<? extends Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = left + (values.get(i).getX() - xMin) * xScale;
                float py = bottom - (values.get(i).getY() - yMin) * yScale;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor(0));
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(left + (values.get(values.size() - 1).getX() - xMin) * xScale, bottom);
                fill.lineTo(left + (values.get(0).getX() - xMin) * xScale, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            canvas.drawPath(path, paint);
        }
        // Labels are spaced evenly from the lowest to the highest x, and neither y-axis is drawn;
        // MPAndroidChart picks rounded label steps and draws both y-axes by default.
        if (xAxis.isEnabled() && xAxis.getLabelCount() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextSize(dp(10f));
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? bottom + paint.getTextSize() * 1.5f : top - paint.getTextSize() / 2f;
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float x = count > 1 ? xMin + (xMax - xMin) * i / (count - 1) : xMin;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), left + (x - xMin) * xScale, labelY, paint);
            }
        }
    }
}
