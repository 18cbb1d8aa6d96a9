/*
 * Wires SchemeAdapter.MyViewHolder's scheme-name TextView and pin ImageView, and clears both on
 * unbind. Binding fails at construction if either id is missing or has the wrong view type.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class SchemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchemeAdapter.MyViewHolder target;

  @UiThread
  public SchemeAdapter$MyViewHolder_ViewBinding(SchemeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSchemeName = Utils.findRequiredViewAsType(source, R.id.tvSchemeName, "field 'tvSchemeName'", TextView.class);
    target.imgPinned = Utils.findRequiredViewAsType(source, R.id.imgPinned, "field 'imgPinned'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchemeName = null;
    target.imgPinned = null;
  }
}
