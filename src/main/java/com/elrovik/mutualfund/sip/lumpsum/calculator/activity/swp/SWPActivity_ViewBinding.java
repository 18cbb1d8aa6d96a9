/*
 * Connects SWPActivity's annotated view fields to views found by id under a root view, and
 * attaches click listeners that forward to the activity's handler methods. The constructor does
 * all the binding in one pass, and unbind reverses it by clearing every field and detaching each
 * listener. Views that carry only a click handler are kept in private fields solely so unbind can
 * reach them later. tvYear and tvMonth are both assigned to the activity and kept here.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class SWPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value afterwards marks the binding
   * as released.
   */
  private SWPActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; none of these private fields is
   * exposed to the activity.
   */
  private View tvYearView;
  private View tvMonthView;
  private View btnCalculatorView;
  private View btnResetView;
  private View btnHistoryView;
  private View btnScheduleView;
  private View btnShareView;
  private View btnSettingView;
  private View btnSaveView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public SWPActivity_ViewBinding(SWPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SWPActivity_ViewBinding(final SWPActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is safe because each one is stored in its own field
    // before the local is reassigned.
    View view;
    target.activityEmiTvAmountWord = Utils.findRequiredViewAsType(source, R.id.activity_emi_tv_amount_word, "field 'activityEmiTvAmountWord'", TextView.class);
    target.etSWPAmount = Utils.findRequiredViewAsType(source, R.id.etSWPAmount, "field 'etSWPAmount'", TextInputEditText.class);
    target.etInitialInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.etInitialInvestmentAmount, "field 'etInitialInvestmentAmount'", TextInputEditText.class);
    target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.etInterestRate, "field 'etInterestRate'", TextInputEditText.class);
    target.etTenure = Utils.findRequiredViewAsType(source, R.id.etTenure, "field 'etTenure'", TextInputEditText.class);
    // tvYear needs both a field and a click handler, so it is found as a plain View, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'tvYearClick'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener filters rapid repeated clicks; doClick forwards an accepted click
    // to tvYearClick, which switches the tenure unit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvYearClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'tvMonthClick'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMonthClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", TextView.class);
    target.llResultShare = Utils.findRequiredViewAsType(source, R.id.llResultShare, "field 'llResultShare'", LinearLayout.class);
    target.llResultMain = Utils.findRequiredViewAsType(source, R.id.llResultMain, "field 'llResultMain'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.spInflection = Utils.findRequiredViewAsType(source, R.id.spInflection, "field 'spInflection'", Spinner.class);
    target.tvInflectionRate = Utils.findRequiredViewAsType(source, R.id.tvInflectionRate, "field 'tvInflectionRate'", TextView.class);
    target.frmInflection = Utils.findRequiredViewAsType(source, R.id.frmInflection, "field 'frmInflection'", FrameLayout.class);
    target.tilSWPAmount = Utils.findRequiredViewAsType(source, R.id.tilSWPAmount, "field 'tilSWPAmount'", TextInputLayout.class);
    target.tilInitialInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tilInitialInvestmentAmount, "field 'tilInitialInvestmentAmount'", TextInputLayout.class);
    // Buttons are bound only for their click handlers; none of them becomes an activity field.
    view = Utils.findRequiredView(source, R.id.btnCalculator, "method 'btnCalculatorClick'");
    btnCalculatorView = view;
    // Forwards to btnCalculatorClick, which runs the full validation and calculation.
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
    // Forwards to btnScheduleClick, which opens the schedule screen with the current swpBean.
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

  /**
   * Single-use: once target is null, a second call throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SWPActivity target = this.target;
    // Copying target into a local and nulling the field first makes a repeated unbind fail fast
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view hierarchy.
    target.activityEmiTvAmountWord = null;
    target.etSWPAmount = null;
    target.etInitialInvestmentAmount = null;
    target.etInterestRate = null;
    target.etTenure = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvBalance = null;
    target.tvWithdrawal = null;
    target.tvProfit = null;
    target.llResultShare = null;
    target.llResultMain = null;
    target.scrollView = null;
    target.spInflection = null;
    target.tvInflectionRate = null;
    target.frmInflection = null;
    target.tilSWPAmount = null;
    target.tilInitialInvestmentAmount = null;

    // Each stored view's listener is removed so it stops calling into the activity, then the view
    // reference itself is dropped.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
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
