/*
 * Binds and clears the five views that MFSchemeDetailActivity uses for its NAV header and pager.
 * The one-argument constructor looks them up in the window's decor view, and the two-argument one
 * accepts any source view. Each lookup requires the id to exist with the expected type and fails
 * with an exception otherwise. unbind sets every field and the stored target to null.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class MFSchemeDetailActivity_ViewBinding implements Unbinder {
    private MFSchemeDetailActivity target;

    @UiThread
    public MFSchemeDetailActivity_ViewBinding(MFSchemeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MFSchemeDetailActivity_ViewBinding(MFSchemeDetailActivity target, View source) {
        this.target = target;

        target.tvSchemeName = Utils.findRequiredViewAsType(source, R.id.tvSchemeName, "field 'tvSchemeName'", TextView.class);
        target.tvNavPrice = Utils.findRequiredViewAsType(source, R.id.tvNavPrice, "field 'tvNavPrice'", TextView.class);
        target.tvNavDifference = Utils.findRequiredViewAsType(source, R.id.tvNavDifference, "field 'tvNavDifference'", TextView.class);
        target.tvNavDate = Utils.findRequiredViewAsType(source, R.id.tvNavDate, "field 'tvNavDate'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MFSchemeDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchemeName = null;
        target.tvNavPrice = null;
        target.tvNavDifference = null;
        target.tvNavDate = null;
        target.pager = null;
    }
}
