/*
 * Builds a two-entry pie from either a SIPBean's principal and compound interest or two raw
 * amounts. The bean overload only unpacks values for the amount overload, which creates the data
 * set, colours it and redraws the chart.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;

import java.util.ArrayList;

/**
 * Fills a result pie chart with two slices: the amount invested and the gain on it.
 */
public class CustomPieChart {

    public final Context context;

    public CustomPieChart(Context context) {
        this.context = context;
    }

    public void setPieChart(PieChart pieChart, SIPBean sipBean) {
        setPieChart(pieChart, sipBean.getPrincipalAmount(), sipBean.getTotalCompoundIntrest());
    }

    public void setPieChart(PieChart pieChart, double invested, double gain) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Values are narrowed to float for the chart library, losing precision beyond about seven
        // significant digits.
        entries.add(new PieEntry((float) invested, "Invested"));
        entries.add(new PieEntry((float) gain, "Gain"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(context.getResources().getColor(R.color.colorPrimary),
                context.getResources().getColor(R.color.colorAccent));
        pieChart.setData(new PieData(dataSet));
        // invalidate forces a redraw, so the new data appears without waiting for another layout
        // pass.
        pieChart.invalidate();
    }
}
