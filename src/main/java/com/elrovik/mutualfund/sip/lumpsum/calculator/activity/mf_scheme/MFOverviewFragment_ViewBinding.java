/*
 * ButterKnife binding for MFOverviewFragment. The constructor assigns fifteen views from the
 * inflated layout: the line chart, seven text views for the percentage changes and seven for the
 * matching dates. Each is looked up by id and checked for type, so a missing or mismatched view
 * fails at bind time. unbind clears the stored target and then nulls the same fifteen fields.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class MFOverviewFragment_ViewBinding implements Unbinder {
  private MFOverviewFragment target;

  @UiThread
  public MFOverviewFragment_ViewBinding(MFOverviewFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // Change views, one per period from one month to five years; MFOverviewFragment fills each
    // through showChange.
    target.tv1Month = Utils.findRequiredViewAsType(source, R.id.tv1Month, "field 'tv1Month'", TextView.class);
    target.tv3Month = Utils.findRequiredViewAsType(source, R.id.tv3Month, "field 'tv3Month'", TextView.class);
    target.tv6Month = Utils.findRequiredViewAsType(source, R.id.tv6Month, "field 'tv6Month'", TextView.class);
    target.tv1Year = Utils.findRequiredViewAsType(source, R.id.tv1Year, "field 'tv1Year'", TextView.class);
    target.tv2Year = Utils.findRequiredViewAsType(source, R.id.tv2Year, "field 'tv2Year'", TextView.class);
    target.tv3Year = Utils.findRequiredViewAsType(source, R.id.tv3Year, "field 'tv3Year'", TextView.class);
    target.tv5Year = Utils.findRequiredViewAsType(source, R.id.tv5Year, "field 'tv5Year'", TextView.class);
    // Date views paired with the change views above, in the same period order.
    target.tv1MonthDate = Utils.findRequiredViewAsType(source, R.id.tv1MonthDate, "field 'tv1MonthDate'", TextView.class);
    target.tv3MonthDate = Utils.findRequiredViewAsType(source, R.id.tv3MonthDate, "field 'tv3MonthDate'", TextView.class);
    target.tv6MonthDate = Utils.findRequiredViewAsType(source, R.id.tv6MonthDate, "field 'tv6MonthDate'", TextView.class);
    target.tv1YearDate = Utils.findRequiredViewAsType(source, R.id.tv1YearDate, "field 'tv1YearDate'", TextView.class);
    target.tv2YearDate = Utils.findRequiredViewAsType(source, R.id.tv2YearDate, "field 'tv2YearDate'", TextView.class);
    target.tv3YearDate = Utils.findRequiredViewAsType(source, R.id.tv3YearDate, "field 'tv3YearDate'", TextView.class);
    target.tv5YearDate = Utils.findRequiredViewAsType(source, R.id.tv5YearDate, "field 'tv5YearDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFOverviewFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a line in
    // both places.
    target.lineChart = null;
    target.tv1Month = null;
    target.tv3Month = null;
    target.tv6Month = null;
    target.tv1Year = null;
    target.tv2Year = null;
    target.tv3Year = null;
    target.tv5Year = null;
    target.tv1MonthDate = null;
    target.tv3MonthDate = null;
    target.tv6MonthDate = null;
    target.tv1YearDate = null;
    target.tv2YearDate = null;
    target.tv3YearDate = null;
    target.tv5YearDate = null;
  }
}
