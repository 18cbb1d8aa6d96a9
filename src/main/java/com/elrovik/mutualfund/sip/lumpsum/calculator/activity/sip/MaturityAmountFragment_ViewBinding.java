/*
 * Connects a MaturityAmountFragment's inflated layout to the fragment's view fields and click
 * handlers, and later disconnects them. The constructor looks up each view by resource id under
 * the given root, casts it to the widget type the field needs, and assigns it to the fragment. For
 * clickable views it installs a debouncing listener that forwards to the matching fragment method.
 * It also keeps those views in its own fields so unbind can detach the listeners. Binding must run
 * on the UI thread after inflation, and unbind may run only once.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

/**
 * MaturityAmountFragment View Binding
 */
public class MaturityAmountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private MaturityAmountFragment target;

  /**
   * Views that carry a click listener. Each is assigned once in the constructor and read back only
   * by unbind, which needs them to clear the listeners.
   */
  private View tvInvestmentYearView;
  private View tvInvestmentMonthView;
  private View tvMaturityYearView;
  private View tvMaturityMonthView;
  private View btnCalculatorView;
  private View btnResetView;
  private View btnHistoryView;
  private View btnScheduleView;
  private View btnShareView;
  private View btnSettingView;
  private View btnSaveView;

  /**
   * source is the inflated root. Every lookup is required, so a missing id or a view of the wrong
   * class makes Utils throw midway, and fields assigned before that point stay set on the
   * fragment.
   */
  @UiThread
  public MaturityAmountFragment_ViewBinding(final MaturityAmountFragment target, View source) {
    this.target = target;

    target.etSIPAmount = Utils
            .findRequiredViewAsType(source, R.id.etSIPAmount, "field 'etSIPAmount'",
                    TextInputEditText.class);
    target.tilSIPAmount = Utils
            .findRequiredViewAsType(source, R.id.tilSIPAmount, "field 'tilSIPAmount'",
                    TextInputLayout.class);
    target.etInvestmentTenure = Utils
            .findRequiredViewAsType(source, R.id.etInvestmentTenure, "field 'etInvestmentTenure'",
                    TextInputEditText.class);
    // The four year/month TextViews are both fields and click targets, so each is found once as a
    // plain View and then cast separately. The description names both the field and the method, so
    // a lookup error identifies either use.
    View view = Utils
            .findRequiredView(source, R.id.tvInvestmentYear,
                    "field 'tvInvestmentYear' and method 'tvInvestmentYearClick'");
    target.tvInvestmentYear = Utils
            .castView(view, R.id.tvInvestmentYear, "field 'tvInvestmentYear'", TextView.class);
    tvInvestmentYearView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // tvInvestmentYearClick once instead of twice. The anonymous class captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvInvestmentYearClick(v);
      }
    });
    // The local view variable is reused for each clickable view, so it must be stored in its field
    // before being reassigned, or unbind loses the reference.
    view = Utils
            .findRequiredView(source, R.id.tvInvestmentMonth,
                    "field 'tvInvestmentMonth' and method 'tvInvestmentMonthClick'");
    target.tvInvestmentMonth = Utils
            .castView(view, R.id.tvInvestmentMonth, "field 'tvInvestmentMonth'", TextView.class);
    tvInvestmentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvInvestmentMonthClick(v);
      }
    });
    target.etInterestRate = Utils
            .findRequiredViewAsType(source, R.id.etInterestRate, "field 'etInterestRate'",
                    TextInputEditText.class);
    target.etMaturityTenure = Utils
            .findRequiredViewAsType(source, R.id.etMaturityTenure, "field 'etMaturityTenure'",
                    TextInputEditText.class);
    view =
            Utils.findRequiredView(source, R.id.tvMaturityYear,
                    "field 'tvMaturityYear' and method 'tvMaturityYearClick'");
    target.tvMaturityYear = Utils
            .castView(view, R.id.tvMaturityYear, "field 'tvMaturityYear'", TextView.class);
    tvMaturityYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMaturityYearClick(v);
      }
    });
    view =
            Utils.findRequiredView(source, R.id.tvMaturityMonth,
                    "field 'tvMaturityMonth' and method 'tvMaturityMonthClick'");
    target.tvMaturityMonth = Utils
            .castView(view, R.id.tvMaturityMonth, "field 'tvMaturityMonth'", TextView.class);
    tvMaturityMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMaturityMonthClick(v);
      }
    });
    // These result and display views are bound by type only and get no click handler, so they need
    // no entry among the listener fields.
    target.tvPreInflectionMaturityAmount = Utils
            .findRequiredViewAsType(source, R.id.tvPreInflectionMaturityAmount,
                    "field 'tvPreInflectionMaturityAmount'", TextView.class);
    target.tvPostInflectionMaturityAmount = Utils
            .findRequiredViewAsType(source, R.id.tvPostInflectionMaturityAmount,
                    "field 'tvPostInflectionMaturityAmount'", TextView.class);
    target.tvInvestmentAmount = Utils
            .findRequiredViewAsType(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'",
                    TextView.class);
    target.tvPreInflectionEarning = Utils
            .findRequiredViewAsType(source, R.id.tvPreInflectionEarning,
                    "field 'tvPreInflectionEarning'", TextView.class);
    target.tvPostInflectionEarning = Utils
            .findRequiredViewAsType(source, R.id.tvPostInflectionEarning,
                    "field 'tvPostInflectionEarning'", TextView.class);

    // The layouts and the ScrollView are bound as fields only. The fragment decides what it does
    // with them.
    target.llResultShare = Utils
            .findRequiredViewAsType(source, R.id.llResultShare, "field 'llResultShare'",
                    LinearLayout.class);
    target.llResultMain = Utils
            .findRequiredViewAsType(source, R.id.llResultMain, "field 'llResultMain'",
                    LinearLayout.class);
    target.scrollView = Utils
            .findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

    target.tvInflectionRate = Utils
            .findRequiredViewAsType(source, R.id.tvInflectionRate, "field 'tvInflectionRate'",
                    TextView.class);
    target.frmInflection = Utils
            .findRequiredViewAsType(source, R.id.frmInflection, "field 'frmInflection'",
                    FrameLayout.class);

    // The buttons have no field on the fragment, only a handler, so findRequiredView is used
    // without a cast and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.btnCalculator, "method 'btnCalculatorClick'");
    btnCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCalculatorClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'btnResetClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnResetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "method 'btnHistoryClick'");
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnHistoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSchedule, "method 'btnScheduleClick'");
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnScheduleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShareClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'btnSettingClick'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSettingClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSaveClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSaveClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the fragment's fields can still be cleared through it after
    // this.target is nulled.
    MaturityAmountFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else means any later or repeated unbind fails at the null
    // check instead of running twice over null listener fields.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. Any
    // fragment code that touches these fields after unbind gets a NullPointerException instead of
    // working on stale views.
    target.etSIPAmount = null;
    target.tilSIPAmount = null;
    target.etInvestmentTenure = null;
    target.tvInvestmentYear = null;
    target.tvInvestmentMonth = null;
    target.etInterestRate = null;
    target.etMaturityTenure = null;
    target.tvMaturityYear = null;
    target.tvMaturityMonth = null;
    target.tvPreInflectionMaturityAmount = null;
    target.tvPostInflectionMaturityAmount = null;
    target.tvInvestmentAmount = null;
    target.tvPreInflectionEarning = null;
    target.tvPostInflectionEarning = null;

    target.llResultShare = null;
    target.llResultMain = null;
    target.scrollView = null;

    target.tvInflectionRate = null;
    target.frmInflection = null;

    // Each listener is removed before its view reference is dropped. Otherwise a view that
    // outlives the binding would keep the fragment reachable through the captured target and could
    // still call its handlers. This relies on every listener view being set, which the constructor
    // guarantees unless it threw.
    tvInvestmentYearView.setOnClickListener(null);
    tvInvestmentYearView = null;
    tvInvestmentMonthView.setOnClickListener(null);
    tvInvestmentMonthView = null;
    tvMaturityYearView.setOnClickListener(null);
    tvMaturityYearView = null;
    tvMaturityMonthView.setOnClickListener(null);
    tvMaturityMonthView = null;
    btnCalculatorView.setOnClickListener(null);
    btnCalculatorView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
