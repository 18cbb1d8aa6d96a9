/*
 * Finds tvMessage and the fl_adplaceholder frame in a ProcessDialog's view tree and assigns them
 * to the dialog's fields, and unbind sets both back to null. With no buttons, the only other thing
 * it holds is the dialog reference.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class ProcessDialog_ViewBinding implements Unbinder {
    private ProcessDialog target;

    @UiThread
    public ProcessDialog_ViewBinding(ProcessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProcessDialog_ViewBinding(ProcessDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // layout must contain both views.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessDialog target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.frameLayout = null;
    }
}
