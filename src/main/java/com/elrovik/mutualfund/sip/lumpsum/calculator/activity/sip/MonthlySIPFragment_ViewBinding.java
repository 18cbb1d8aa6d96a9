/*
 * Binds the fragment's four annotated input fields from an inflated view and clears them again on
 * unbind. The constructor looks each view up by id and casts it, and unbind nulls the same fields;
 * a second unbind throws because the target reference is dropped the first time.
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

public class MonthlySIPFragment_ViewBinding implements Unbinder {
  private MonthlySIPFragment target;

  @UiThread
  public MonthlySIPFragment_ViewBinding(MonthlySIPFragment target, View source) {
    this.target = target;

    target.etExpectedAmount = Utils.findRequiredViewAsType(source, R.id.etExpectedAmount, "field 'etExpectedAmount'", TextInputEditText.class);
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.etInterest, "field 'etInterest'", TextInputEditText.class);
    target.etTenure = Utils.findRequiredViewAsType(source, R.id.etTenure, "field 'etTenure'", TextInputEditText.class);
    target.tilExpectedAmount = Utils.findRequiredViewAsType(source, R.id.tilExpectedAmount, "field 'tilExpectedAmount'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlySIPFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpectedAmount = null;
    target.etInterest = null;
    target.etTenure = null;
    target.tilExpectedAmount = null;
  }
}
