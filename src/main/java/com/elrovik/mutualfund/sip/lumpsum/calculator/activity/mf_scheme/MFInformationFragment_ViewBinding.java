/*
 * ButterKnife binding for MFInformationFragment. The constructor looks up four text views by id in
 * the inflated view and assigns them to the fragment's fields, failing on a missing or mistyped
 * view. unbind nulls the same four fields and drops the target.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class MFInformationFragment_ViewBinding implements Unbinder {
  private MFInformationFragment target;

  @UiThread
  public MFInformationFragment_ViewBinding(MFInformationFragment target, View source) {
    this.target = target;

    target.tvFundCategory = Utils.findRequiredViewAsType(source, R.id.tvFundCategory, "field 'tvFundCategory'", TextView.class);
    target.tvFundHouse = Utils.findRequiredViewAsType(source, R.id.tvFundHouse, "field 'tvFundHouse'", TextView.class);
    target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tvFundType, "field 'tvFundType'", TextView.class);
    target.tvInvestmentType = Utils.findRequiredViewAsType(source, R.id.tvInvestmentType, "field 'tvInvestmentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFInformationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundCategory = null;
    target.tvFundHouse = null;
    target.tvFundType = null;
    target.tvInvestmentType = null;
  }
}
