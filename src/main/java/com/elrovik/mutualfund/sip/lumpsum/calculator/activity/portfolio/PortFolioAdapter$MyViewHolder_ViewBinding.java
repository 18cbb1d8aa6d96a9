/*
 * Binds a PortFolioAdapter.MyViewHolder's three TextViews and two ImageViews to the views with
 * matching ids inside the row view, and clears them again on unbind. Each lookup requires the view
 * to exist and to be of the stated type.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class PortFolioAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PortFolioAdapter.MyViewHolder target;

  @UiThread
  public PortFolioAdapter$MyViewHolder_ViewBinding(PortFolioAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSchemeName = Utils.findRequiredViewAsType(source, R.id.tvSchemeName, "field 'tvSchemeName'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tvMarketValue, "field 'tvMarketValue'", TextView.class);
    target.tvInvestmentValue = Utils.findRequiredViewAsType(source, R.id.tvInvestmentValue, "field 'tvInvestmentValue'", TextView.class);
    // imgDelete and imgEdit are the row's delete and edit icons; PortFolioAdapter sets their click
    // handlers on each bind.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortFolioAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchemeName = null;
    target.tvMarketValue = null;
    target.tvInvestmentValue = null;
    target.imgDelete = null;
    target.imgEdit = null;
  }
}
