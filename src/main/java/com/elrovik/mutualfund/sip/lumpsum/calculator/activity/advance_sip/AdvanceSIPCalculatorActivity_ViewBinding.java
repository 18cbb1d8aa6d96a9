/*
 * Connects the views of an AdvanceSIPCalculatorActivity layout to that activity's fields, sends
 * clicks on seven buttons to the activity's handler methods, and undoes all of it in unbind. The
 * constructor looks up each view by resource id under one root view and stores it in the matching
 * activity field. For each clickable button it also keeps the raw View in a private field here, so
 * unbind can later detach that button's listener. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which suppresses repeated clicks fired in quick succession. The
 * binding is single-use: after one unbind the activity's view fields are null, and a second unbind
 * throws.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class AdvanceSIPCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AdvanceSIPCalculatorActivity target;

  /**
   * Each of these seven View fields holds the same object as the corresponding typed button field
   * on the activity, kept here so unbind can remove its click listener.
   */
  private View btnCalculatorView;

  private View btnResetView;

  private View btnHistoryView;

  private View btnScheduleView;

  private View btnShareView;

  private View btnSaveView;

  private View btnSettingView;

  @UiThread
  public AdvanceSIPCalculatorActivity_ViewBinding(AdvanceSIPCalculatorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceSIPCalculatorActivity_ViewBinding(final AdvanceSIPCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is not under source or the
    // view is not of the given class; the description string is used only in that error message.
    target.etInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.etInvestmentAmount, "field 'etInvestmentAmount'", TextInputEditText.class);
    target.etInitialAmount = Utils.findRequiredViewAsType(source, R.id.etInitialAmount, "field 'etInitialAmount'", TextInputEditText.class);
    target.tilInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tilInvestmentAmount, "field 'tilInvestmentAmount'", TextInputLayout.class);
    target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.etInterestRate, "field 'etInterestRate'", TextInputEditText.class);
    target.etTenure = Utils.findRequiredViewAsType(source, R.id.etTenure, "field 'etTenure'", TextInputEditText.class);
    target.spInflection = Utils.findRequiredViewAsType(source, R.id.spInflection, "field 'spInflection'", Spinner.class);
    target.tvExpectedAmount = Utils.findRequiredViewAsType(source, R.id.tvExpectedAmount, "field 'tvExpectedAmount'", TextView.class);
    target.tvInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'", TextView.class);
    target.tvWealthGain = Utils.findRequiredViewAsType(source, R.id.tvWealthGain, "field 'tvWealthGain'", TextView.class);
    target.tvInflectionRate = Utils.findRequiredViewAsType(source, R.id.tvInflectionRate, "field 'tvInflectionRate'", TextView.class);
    target.llResultShare = Utils.findRequiredViewAsType(source, R.id.llResultShare, "field 'llResultShare'", LinearLayout.class);
    target.llResultMain = Utils.findRequiredViewAsType(source, R.id.llResultMain, "field 'llResultMain'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.frmInflection = Utils.findRequiredViewAsType(source, R.id.frmInflection, "field 'frmInflection'", FrameLayout.class);
    // Buttons that have a click method are first fetched as a plain View, so that one object can
    // be stored untyped for unbind, cast into the activity's typed field, and given the listener.
    view = Utils.findRequiredView(source, R.id.btnCalculator, "field 'btnCalculator' and method 'btnCalculatorClick'");
    target.btnCalculator = Utils.castView(view, R.id.btnCalculator, "field 'btnCalculator'", Button.class);
    btnCalculatorView = view;
    // The anonymous listener captures target, so it keeps the activity reachable from the button
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCalculatorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'btnResetClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClick'");
    target.btnHistory = Utils.castView(view, R.id.btnHistory, "field 'btnHistory'", Button.class);
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnHistoryClick(p0);
      }
    });
    // The pie chart is only looked up; it gets no click handler.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.btnSchedule, "field 'btnSchedule' and method 'btnScheduleClick'");
    target.btnSchedule = Utils.castView(view, R.id.btnSchedule, "field 'btnSchedule'", Button.class);
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnScheduleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClick'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveClick(p0);
      }
    });
    // The top-up amount field and the two frequency spinners are bound without listeners, so the
    // activity has to read their values itself.
    target.etTopupAmount = Utils.findRequiredViewAsType(source, R.id.etTopupAmount, "field 'etTopupAmount'", TextInputEditText.class);
    target.spTopUpFrequency = Utils.findRequiredViewAsType(source, R.id.spTopUpFrequency, "field 'spTopUpFrequency'", Spinner.class);
    target.spInvestmentFrequency = Utils.findRequiredViewAsType(source, R.id.spInvestmentFrequency, "field 'spInvestmentFrequency'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'btnSettingClick'");
    // The settings control is cast to ImageButton, not Button, so the layout must declare it as an
    // ImageButton or the cast fails.
    target.btnSetting = Utils.castView(view, R.id.btnSetting, "field 'btnSetting'", ImageButton.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSettingClick(p0);
      }
    });
    target.tilTopupAmount = Utils.findRequiredViewAsType(source, R.id.tilTopupAmount, "field 'tilTopupAmount'", TextInputLayout.class);
    target.tilInitialAmount = Utils.findRequiredViewAsType(source, R.id.tilInitialAmount, "field 'tilInitialAmount'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of this method can still reach
    // the activity after the binding already counts as cleared.
    AdvanceSIPCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor set, so the activity keeps no references to
    // the views after unbinding.
    target.etInvestmentAmount = null;
    target.etInitialAmount = null;
    target.tilInvestmentAmount = null;
    target.etInterestRate = null;
    target.etTenure = null;
    target.spInflection = null;
    target.tvExpectedAmount = null;
    target.tvInvestmentAmount = null;
    target.tvWealthGain = null;
    target.tvInflectionRate = null;
    target.llResultShare = null;
    target.llResultMain = null;
    target.scrollView = null;
    target.frmInflection = null;
    target.btnCalculator = null;
    target.btnReset = null;
    target.btnHistory = null;
    target.pieChart = null;
    target.btnSchedule = null;
    target.btnShare = null;
    target.btnSave = null;
    target.etTopupAmount = null;
    target.spTopUpFrequency = null;
    target.spInvestmentFrequency = null;
    target.btnSetting = null;
    target.tilTopupAmount = null;
    target.tilInitialAmount = null;

    // Detaches the listeners, which hold the activity through their captured target, so a view
    // that outlives the activity does not keep it in memory.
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
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
