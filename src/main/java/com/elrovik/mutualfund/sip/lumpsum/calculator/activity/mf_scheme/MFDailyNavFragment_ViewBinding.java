/*
 * ButterKnife binding for MFDailyNavFragment. The constructor looks up rvNavList in the inflated
 * view and assigns it to the fragment, failing if the view is missing or of another type. unbind
 * clears that field and drops the target.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class MFDailyNavFragment_ViewBinding implements Unbinder {
  private MFDailyNavFragment target;

  @UiThread
  public MFDailyNavFragment_ViewBinding(MFDailyNavFragment target, View source) {
    this.target = target;

    target.rvNavList = Utils.findRequiredViewAsType(source, R.id.rvNavList, "field 'rvNavList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFDailyNavFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavList = null;
  }
}
