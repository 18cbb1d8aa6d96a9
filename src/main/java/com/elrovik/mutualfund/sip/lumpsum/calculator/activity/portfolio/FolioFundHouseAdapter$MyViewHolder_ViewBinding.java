/*
 * Binds the fund house name TextView of a FolioFundHouseAdapter row holder to its view, and clears
 * it again in unbind.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class FolioFundHouseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FolioFundHouseAdapter.MyViewHolder target;

  @UiThread
  public FolioFundHouseAdapter$MyViewHolder_ViewBinding(FolioFundHouseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.tvFundHouseName = Utils.findRequiredViewAsType(source, R.id.tvFundHouseName, "field 'tvFundHouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolioFundHouseAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundHouseName = null;
  }
}
