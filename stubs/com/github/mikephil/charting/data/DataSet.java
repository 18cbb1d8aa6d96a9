// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return values;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colours repeat when there are fewer colours than entries. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * Only stored; no chart here draws value text, which MPAndroidChart draws by default.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
