/*
 * Binds a FolioSchemeAdapter.MyViewHolder's tvSchemeName field to the TextView with id
 * tvSchemeName inside the given row view, and clears that field again on unbind.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class FolioSchemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FolioSchemeAdapter.MyViewHolder target;

  @UiThread
  public FolioSchemeAdapter$MyViewHolder_ViewBinding(FolioSchemeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSchemeName = Utils.findRequiredViewAsType(source, R.id.tvSchemeName, "field 'tvSchemeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolioSchemeAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchemeName = null;
  }
}
