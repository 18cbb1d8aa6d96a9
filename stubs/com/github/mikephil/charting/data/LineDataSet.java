// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawCircles = true;
    private boolean drawFilled = false;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * Only stored, and no circles are drawn here; MPAndroidChart draws them at each entry.
     */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
