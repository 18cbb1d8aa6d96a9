/*
 * Fills InvestmentPeriodFragment's three input fields and their three layouts from the inflated
 * view by id, and clears them again on unbind. Each lookup fails at bind time if its id is absent
 * or its view is of another type.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class InvestmentPeriodFragment_ViewBinding implements Unbinder {
  private InvestmentPeriodFragment target;

  @UiThread
  public InvestmentPeriodFragment_ViewBinding(InvestmentPeriodFragment target, View source) {
    // Kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.etExpectedAmount = Utils.findRequiredViewAsType(source, R.id.etExpectedAmount, "field 'etExpectedAmount'", TextInputEditText.class);
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.etInterest, "field 'etInterest'", TextInputEditText.class);
    target.etSIPAmount = Utils.findRequiredViewAsType(source, R.id.etSIPAmount, "field 'etSIPAmount'", TextInputEditText.class);
    target.tilExpectedAmount = Utils.findRequiredViewAsType(source, R.id.tilExpectedAmount, "field 'tilExpectedAmount'", TextInputLayout.class);
    target.tilInterest = Utils.findRequiredViewAsType(source, R.id.tilInterest, "field 'tilInterest'", TextInputLayout.class);
    target.tilSIPAmount = Utils.findRequiredViewAsType(source, R.id.tilSIPAmount, "field 'tilSIPAmount'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentPeriodFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call is rejected above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view.
    target.etExpectedAmount = null;
    target.etInterest = null;
    target.etSIPAmount = null;
    target.tilExpectedAmount = null;
    target.tilInterest = null;
    target.tilSIPAmount = null;
  }
}
