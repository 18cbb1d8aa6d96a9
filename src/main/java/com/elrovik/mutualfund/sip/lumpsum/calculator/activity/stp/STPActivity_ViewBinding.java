/*
 * ButterKnife binding for STPActivity. The constructor looks up each view the activity marks with
 * @BindView and stores it in the activity's matching field. It also attaches a debounced click
 * listener to each @OnClick button, which forwards to the activity's handler. unbind reverses this
 * by nulling those fields and removing the listeners, and it may be called only once.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import android.view.View;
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

public class STPActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeat call.
     */
    private STPActivity target;

    /**
     * Button views are kept only so unbind can detach their listeners later.
     */
    private View viewBtnSave;
    private View viewBtnCalculator;
    private View viewBtnReset;
    private View viewBtnHistory;
    private View viewBtnSchedule;
    private View viewBtnShare;

    @UiThread
    public STPActivity_ViewBinding(STPActivity target) {
        // Uses the window's decor view as the search root, so every id must be in the layout
        // already set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public STPActivity_ViewBinding(final STPActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.etSTPAmount = Utils.findRequiredViewAsType(source, R.id.etSTPAmount, "field 'etSTPAmount'", TextInputEditText.class);
        target.etInitialAmount = Utils.findRequiredViewAsType(source, R.id.etInitialAmount, "field 'etInitialAmount'", TextInputEditText.class);
        target.etInterestRateTransferor = Utils.findRequiredViewAsType(source, R.id.etInterestRateTransferor, "field 'etInterestRateTransferor'", TextInputEditText.class);
        target.etInterestRateTransferee = Utils.findRequiredViewAsType(source, R.id.etInterestRateTransferee, "field 'etInterestRateTransferee'", TextInputEditText.class);
        target.etTenure = Utils.findRequiredViewAsType(source, R.id.etTenure, "field 'etTenure'", TextInputEditText.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvBalanceTransferor = Utils.findRequiredViewAsType(source, R.id.tvBalanceTransferor, "field 'tvBalanceTransferor'", TextView.class);
        target.tvBalanceTransferee = Utils.findRequiredViewAsType(source, R.id.tvBalanceTransferee, "field 'tvBalanceTransferee'", TextView.class);
        target.tvTotalSTPAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalSTPAmount, "field 'tvTotalSTPAmount'", TextView.class);
        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", TextView.class);
        target.llResultShare = Utils.findRequiredViewAsType(source, R.id.llResultShare, "field 'llResultShare'", LinearLayout.class);
        target.llResultMain = Utils.findRequiredViewAsType(source, R.id.llResultMain, "field 'llResultMain'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tilSTPAmount = Utils.findRequiredViewAsType(source, R.id.tilSTPAmount, "field 'tilSTPAmount'", TextInputLayout.class);
        target.tilInitialAmount = Utils.findRequiredViewAsType(source, R.id.tilInitialAmount, "field 'tilInitialAmount'", TextInputLayout.class);
        // Buttons are looked up as plain View because only a click listener is needed; the string
        // names the handler in any missing-view error.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickbtnSave'");
        viewBtnSave = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickbtnSave(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCalculator, "method 'onClickBtnCalculator'");
        viewBtnCalculator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calculate goes through the same debounce, so a double tap runs one calculation.
                target.onClickBtnCalculator(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickBtnReset'");
        viewBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnReset(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHistory, "method 'onClickBtnHistory'");
        viewBtnHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnHistory(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSchedule, "method 'onClickBtnSchedule'");
        viewBtnSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnSchedule(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClickBtnShare'");
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnShare(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        STPActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any later call.
        this.target = null;
        // Nulling the activity's view fields drops its references to the layout's views.
        target.etSTPAmount = null;
        target.etInitialAmount = null;
        target.etInterestRateTransferor = null;
        target.etInterestRateTransferee = null;
        target.etTenure = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.tvBalanceTransferor = null;
        target.tvBalanceTransferee = null;
        target.tvTotalSTPAmount = null;
        target.tvTotalProfit = null;
        target.llResultShare = null;
        target.llResultMain = null;
        target.scrollView = null;
        target.tilSTPAmount = null;
        target.tilInitialAmount = null;

        // Each listener captures target, so removing them stops the buttons from holding the
        // activity after unbind.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnCalculator.setOnClickListener(null);
        viewBtnCalculator = null;
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnHistory.setOnClickListener(null);
        viewBtnHistory = null;
        viewBtnSchedule.setOnClickListener(null);
        viewBtnSchedule = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
    }
}
