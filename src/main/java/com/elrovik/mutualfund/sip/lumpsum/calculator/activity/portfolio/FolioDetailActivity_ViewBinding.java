/*
 * Connects FolioDetailActivity's annotated text fields and its two button handlers to the views in
 * its layout, and undoes that when unbound. The constructor looks up each view and assigns it to
 * the activity, then wires the buttons to onButtonPerformanceClick and onButtonbtnGeneratePDF.
 * unbind clears those fields and listeners.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class FolioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private FolioDetailActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View btnPerformanceView;

  private View btnGeneratePDFView;

  @UiThread
  public FolioDetailActivity_ViewBinding(FolioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolioDetailActivity_ViewBinding(final FolioDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvFundHouseName = Utils.findRequiredViewAsType(source, R.id.tvFundHouseName, "field 'tvFundHouseName'", TextView.class);
    target.tvSchemeName = Utils.findRequiredViewAsType(source, R.id.tvSchemeName, "field 'tvSchemeName'", TextView.class);
    target.tvFolioNumber = Utils.findRequiredViewAsType(source, R.id.tvFolioNumber, "field 'tvFolioNumber'", TextView.class);
    target.tvStartingDate = Utils.findRequiredViewAsType(source, R.id.tvStartingDate, "field 'tvStartingDate'", TextView.class);
    target.tvSIPAmount = Utils.findRequiredViewAsType(source, R.id.tvSIPAmount, "field 'tvSIPAmount'", TextView.class);
    target.tvInstallmentCount = Utils.findRequiredViewAsType(source, R.id.tvInstallmentCount, "field 'tvInstallmentCount'", TextView.class);
    target.tvInvestmentValue = Utils.findRequiredViewAsType(source, R.id.tvInvestmentValue, "field 'tvInvestmentValue'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tvMarketValue, "field 'tvMarketValue'", TextView.class);
    target.tvNAVPrice = Utils.findRequiredViewAsType(source, R.id.tvNAVPrice, "field 'tvNAVPrice'", TextView.class);
    target.tvUnitBalance = Utils.findRequiredViewAsType(source, R.id.tvUnitBalance, "field 'tvUnitBalance'", TextView.class);
    target.tvAbsoluteReturn = Utils.findRequiredViewAsType(source, R.id.tvAbsoluteReturn, "field 'tvAbsoluteReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPerformance, "method 'onButtonPerformanceClick'");
    btnPerformanceView = view;
    // The debouncing listener suppresses rapid repeated taps before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPerformanceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGeneratePDF, "method 'onButtonbtnGeneratePDF'");
    btnGeneratePDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonbtnGeneratePDF(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind throws, because the first call set target to null.
    FolioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundHouseName = null;
    target.tvSchemeName = null;
    target.tvFolioNumber = null;
    target.tvStartingDate = null;
    target.tvSIPAmount = null;
    target.tvInstallmentCount = null;
    target.tvInvestmentValue = null;
    target.tvMarketValue = null;
    target.tvNAVPrice = null;
    target.tvUnitBalance = null;
    target.tvAbsoluteReturn = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    btnPerformanceView.setOnClickListener(null);
    btnPerformanceView = null;
    btnGeneratePDFView.setOnClickListener(null);
    btnGeneratePDFView = null;
  }
}
