// Stand-in for MPAndroidChart's PieChart: draws one slice per entry of the data set in the set's colours, and a
// legend of the entries' labels below it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, where MPAndroidChart shows its no-data text.
        if (getData() == null) {
            return;
        }
        PieDataSet set = getData().getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0f;
        for (PieEntry e : values) {
            total += Math.max(0f, e.getValue());
        }
        Legend legend = getLegend();
        float legendHeight = legend.isEnabled() ? dp(24f) : 0f;
        float size = Math.min(getWidth(), getHeight() - legendHeight);
        if (total <= 0f || size <= 0f) {
            return;
        }
        float top = (getHeight() - legendHeight - size) / 2f;
        RectF oval = new RectF((getWidth() - size) / 2f, top, (getWidth() + size) / 2f, top + size);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < values.size(); i++) {
            float sweep = Math.max(0f, values.get(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            // Full wedges with no centre hole, unlike MPAndroidChart, whose pie has a hole by
            // default.
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (legend.isEnabled()) {
            paint.setTextSize(dp(12f));
            paint.setTypeface(legend.getTypeface());
            float x = dp(8f), baseline = getHeight() - dp(8f);
            for (int i = 0; i < values.size(); i++) {
                String label = values.get(i).getLabel() == null ? "" : values.get(i).getLabel();
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, baseline - dp(10f), x + dp(10f), baseline, paint);
                x += dp(14f);
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + dp(12f);
            }
        }
    }
}
