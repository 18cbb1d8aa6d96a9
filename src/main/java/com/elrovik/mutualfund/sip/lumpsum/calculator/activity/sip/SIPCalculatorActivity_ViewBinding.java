/*
 * Connects SIPCalculatorActivity to its layout through ButterKnife: the constructor finds each
 * required view under a root view and casts it into a field on the activity. For each clickable
 * view it also attaches a debounced listener that forwards to a handler method on the activity.
 * The clickable views are kept here as well, so that unbind can later detach their listeners.
 * Construction and unbind form a one-shot pair: once unbind has cleared the activity fields and
 * the listeners, any further unbind call throws. Both constructors are marked to run on the UI
 * thread.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.RadioButton;

public class SIPCalculatorActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. The first unbind sets it to null, and that
     * null is how a second unbind is detected.
     */
    private SIPCalculatorActivity target;
    /**
     * Each vobind field holds a view that received a click listener, so unbind can remove the
     * listener even where the activity has no matching field, as with the settings button.
     */
    private View vobindbtnCalculator;
    private View vobindbtnHistory;
    private View vobindbtnReset;
    private View vobindbtnSave;
    private View vobindbtnSchedule;
    private View vobindbtnSetting;
    private View vobindbtnShare;
    private View vobindrbLumpSum;
    private View vobindrbSIP;
    private View vobindtvMonth;
    private View vobindtvYear;

    /**
     * Binds against the window's decor view, so each id is searched for in the activity's whole
     * view tree. The content view must already be set, or the required lookups throw.
     */
    @UiThread
    public SIPCalculatorActivity_ViewBinding(SIPCalculatorActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Clears every bound field on the activity, then detaches and drops each stored click-listener
     * view. Because this.target is nulled first, a second call finds it null and throws
     * IllegalStateException instead of repeating the work.
     */
    @Override
    @CallSuper
    public void unbind() {
        SIPCalculatorActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rbSIP = null;
            target.rbLumpSum = null;
            target.rbGroup = null;
            target.etInvestmentAmount = null;
            target.tilInvestmentAmount = null;
            target.etInterestRate = null;
            target.etTenure = null;
            target.tvYear = null;
            target.tvMonth = null;
            target.spInflection = null;
            target.pieChart = null;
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
            target.btnSchedule = null;
            target.btnShare = null;
            target.btnSave = null;
            target.etTopupAmount = null;
            target.spTopUpFrequency = null;
            // Removing the listener cuts the link from a view that may outlive this binding back
            // to the activity, so a later click no longer calls the activity's handler.
            this.vobindrbSIP.setOnClickListener(null);
            this.vobindrbSIP = null;
            this.vobindrbLumpSum.setOnClickListener(null);
            this.vobindrbLumpSum = null;
            this.vobindtvYear.setOnClickListener(null);
            this.vobindtvYear = null;
            this.vobindtvMonth.setOnClickListener(null);
            this.vobindtvMonth = null;
            this.vobindbtnCalculator.setOnClickListener(null);
            this.vobindbtnCalculator = null;
            this.vobindbtnReset.setOnClickListener(null);
            this.vobindbtnReset = null;
            this.vobindbtnHistory.setOnClickListener(null);
            this.vobindbtnHistory = null;
            this.vobindbtnSchedule.setOnClickListener(null);
            this.vobindbtnSchedule = null;
            this.vobindbtnShare.setOnClickListener(null);
            this.vobindbtnShare = null;
            this.vobindbtnSave.setOnClickListener(null);
            this.vobindbtnSave = null;
            this.vobindbtnSetting.setOnClickListener(null);
            this.vobindbtnSetting = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Lookups run in the order written. findRequiredView and findRequiredViewAsType throw if the
     * id is absent under source, and castView throws if the view has another type. The description
     * string, such as field 'rbSIP' and method 'onRbSIPClick', goes into that error message. A
     * failure partway leaves the earlier activity fields assigned and the later ones untouched.
     */
    @UiThread
    public SIPCalculatorActivity_ViewBinding(final SIPCalculatorActivity target, View source) {
        this.target = target;
        View rbSipView = Utils.findRequiredView(source, R.id.rbSIP, "field 'rbSIP' and method 'onRbSIPClick'");
        target.rbSIP = Utils.castView(rbSipView, R.id.rbSIP, "field 'rbSIP'", RadioButton.class);
        this.vobindrbSIP = rbSipView;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // debounced clicks, so a fast double tap reaches onRbSIPClick once. doClick is handed the
        // clicked view.
        rbSipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRbSIPClick(view);
            }
        });
        View rbLumpSumView = Utils.findRequiredView(source, R.id.rbLumpSum, "field 'rbLumpSum' and method 'onrbLumpSumClick'");
        target.rbLumpSum = Utils.castView(rbLumpSumView, R.id.rbLumpSum, "field 'rbLumpSum'", RadioButton.class);
        this.vobindrbLumpSum = rbLumpSumView;
        rbLumpSumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onrbLumpSumClick(view);
            }
        });
        // Views with no handler are found and cast in one step and are not stored here, because
        // unbind has no listener to remove from them.
        target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rbGroup, "field 'rbGroup'", RadioGroup.class);
        target.etInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.etInvestmentAmount, "field 'etInvestmentAmount'", TextInputEditText.class);
        target.tilInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tilInvestmentAmount, "field 'tilInvestmentAmount'", TextInputLayout.class);
        target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.etInterestRate, "field 'etInterestRate'", TextInputEditText.class);
        target.etTenure = Utils.findRequiredViewAsType(source, R.id.etTenure, "field 'etTenure'", TextInputEditText.class);
        View tvYearView = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'tvYearClick'");
        target.tvYear = Utils.castView(tvYearView, R.id.tvYear, "field 'tvYear'", TextView.class);
        this.vobindtvYear = tvYearView;
        tvYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvYearClick(view);
            }
        });
        View tvMonthView = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'tvMonthClick'");
        target.tvMonth = Utils.castView(tvMonthView, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        this.vobindtvMonth = tvMonthView;
        tvMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvMonthClick(view);
            }
        });
        target.spInflection = Utils.findRequiredViewAsType(source, R.id.spInflection, "field 'spInflection'", Spinner.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tvExpectedAmount = Utils.findRequiredViewAsType(source, R.id.tvExpectedAmount, "field 'tvExpectedAmount'", TextView.class);
        target.tvInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'", TextView.class);
        target.tvWealthGain = Utils.findRequiredViewAsType(source, R.id.tvWealthGain, "field 'tvWealthGain'", TextView.class);
        target.tvInflectionRate = Utils.findRequiredViewAsType(source, R.id.tvInflectionRate, "field 'tvInflectionRate'", TextView.class);
        target.llResultShare = Utils.findRequiredViewAsType(source, R.id.llResultShare, "field 'llResultShare'", LinearLayout.class);
        target.llResultMain = Utils.findRequiredViewAsType(source, R.id.llResultMain, "field 'llResultMain'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.frmInflection = Utils.findRequiredViewAsType(source, R.id.frmInflection, "field 'frmInflection'", FrameLayout.class);
        // The action buttons from btnCalculator through btnSave follow the same pattern: a typed
        // field on the activity, plus a stored view whose debounced listener calls the matching
        // handler.
        View btnCalculatorView = Utils.findRequiredView(source, R.id.btnCalculator, "field 'btnCalculator' and method 'btnCalculatorClick'");
        target.btnCalculator = Utils.castView(btnCalculatorView, R.id.btnCalculator, "field 'btnCalculator'", Button.class);
        this.vobindbtnCalculator = btnCalculatorView;
        btnCalculatorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCalculatorClick(view);
            }
        });
        View btnResetView = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'btnResetClick'");
        target.btnReset = Utils.castView(btnResetView, R.id.btnReset, "field 'btnReset'", Button.class);
        this.vobindbtnReset = btnResetView;
        btnResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnResetClick(view);
            }
        });
        View btnHistoryView = Utils.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClick'");
        target.btnHistory = Utils.castView(btnHistoryView, R.id.btnHistory, "field 'btnHistory'", Button.class);
        this.vobindbtnHistory = btnHistoryView;
        btnHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnHistoryClick(view);
            }
        });
        View btnScheduleView = Utils.findRequiredView(source, R.id.btnSchedule, "field 'btnSchedule' and method 'btnScheduleClick'");
        target.btnSchedule = Utils.castView(btnScheduleView, R.id.btnSchedule, "field 'btnSchedule'", Button.class);
        this.vobindbtnSchedule = btnScheduleView;
        btnScheduleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnScheduleClick(view);
            }
        });
        View btnShareView = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClick'");
        target.btnShare = Utils.castView(btnShareView, R.id.btnShare, "field 'btnShare'", Button.class);
        this.vobindbtnShare = btnShareView;
        btnShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnShareClick(view);
            }
        });
        View btnSaveView = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSaveClick'");
        target.btnSave = Utils.castView(btnSaveView, R.id.btnSave, "field 'btnSave'", Button.class);
        this.vobindbtnSave = btnSaveView;
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSaveClick(view);
            }
        });
        // These two inputs are plain lookups, so their place in the order only decides whether
        // they get assigned when an earlier lookup throws.
        target.etTopupAmount = Utils.findRequiredViewAsType(source, R.id.etTopupAmount, "field 'etTopupAmount'", TextInputEditText.class);
        target.spTopUpFrequency = Utils.findRequiredViewAsType(source, R.id.spTopUpFrequency, "field 'spTopUpFrequency'", Spinner.class);
        // The settings view is bound only for its click. No activity field receives it, so the
        // description names only the method, and unbind nulls just vobindbtnSetting.
        View btnSettingView = Utils.findRequiredView(source, R.id.btnSetting, "method 'btnSettingClick'");
        this.vobindbtnSetting = btnSettingView;
        btnSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSettingClick(view);
            }
        });
    }
}
