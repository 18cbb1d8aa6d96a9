/*
 * Turns chart x-axis values into dd/MM/yyyy labels by mapping each x back to an epoch-millisecond
 * string in mValues. The caller supplies lastIndex so that the reverse mapping matches how the x
 * values were assigned.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.util.Log;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IndexAxisValueFormatter extends ValueFormatter {

    public SimpleDateFormat dateDisplayFormat = new SimpleDateFormat("dd/MM/yyyy");

    private String[] mValues = new String[]{};
    private int mValueCount = 0;
    public int lastIndex = 0;

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values, int lastIndex) {
        this.lastIndex = lastIndex;
        if (values != null)
            setValues(values);
    }

    @Override
    public String getFormattedValue(float value) {

        Log.d("timeValue", value + "");
        // x values run in reverse order of the stored dates
        Date date = new Date(Long.parseLong(mValues[lastIndex - Math.round(value) - 1]));
        return dateDisplayFormat.format(date);
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        if (values == null)
            values = new String[]{};

        this.mValues = values;
        this.mValueCount = values.length;
    }

}
