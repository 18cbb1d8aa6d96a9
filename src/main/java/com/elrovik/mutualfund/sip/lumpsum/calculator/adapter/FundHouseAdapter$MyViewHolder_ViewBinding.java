/*
 * Wires FundHouseAdapter.MyViewHolder's tvFundHouseName to the view with that id, and clears it
 * again on unbind. Binding fails at construction if the view is absent or not a TextView.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class FundHouseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FundHouseAdapter.MyViewHolder target;

  @UiThread
  public FundHouseAdapter$MyViewHolder_ViewBinding(FundHouseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFundHouseName = Utils.findRequiredViewAsType(source, R.id.tvFundHouseName, "field 'tvFundHouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundHouseAdapter.MyViewHolder target = this.target;
    // Unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundHouseName = null;
  }
}
