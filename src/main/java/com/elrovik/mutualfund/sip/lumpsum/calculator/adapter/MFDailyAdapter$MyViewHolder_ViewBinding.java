/*
 * Wires MFDailyAdapter.MyViewHolder's date, price and difference fields to their views, and clears
 * them on unbind. Each lookup fails at construction if its id is missing or is not a TextView.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class MFDailyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MFDailyAdapter.MyViewHolder target;

  @UiThread
  public MFDailyAdapter$MyViewHolder_ViewBinding(MFDailyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDifferance = Utils.findRequiredViewAsType(source, R.id.tvDifferance, "field 'tvDifferance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFDailyAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvPrice = null;
    target.tvDifferance = null;
  }
}
