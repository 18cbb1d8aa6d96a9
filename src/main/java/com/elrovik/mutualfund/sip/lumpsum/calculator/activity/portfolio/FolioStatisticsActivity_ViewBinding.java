/*
 * Binds FolioStatisticsActivity's webView field to the WebView with id webView. The one-argument
 * constructor searches the activity window's decor view, so setContentView must already have run.
 * unbind clears the field and throws if it is called a second time.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class FolioStatisticsActivity_ViewBinding implements Unbinder {
  private FolioStatisticsActivity target;

  @UiThread
  public FolioStatisticsActivity_ViewBinding(FolioStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolioStatisticsActivity_ViewBinding(FolioStatisticsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolioStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
