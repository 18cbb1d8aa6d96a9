/*
 * Connects a DeleteDialog to its layout. The constructor looks up the fl_adplaceholder frame and
 * the two buttons, stores the frame in the dialog, and makes each button call the dialog's
 * matching handler. unbind reverses this by clearing the dialog field and both click listeners, so
 * the views no longer reach the dialog.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    private View btnNoView;
    private View btnYesView;

    @UiThread
    public DeleteDialog_ViewBinding(DeleteDialog target) {
        // With no root given, views are searched from the dialog window's decor view, which holds
        // the content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
        this.target = target;

        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNoClicked'");
        btnNoView = view;
        // The debouncing listener ignores clicks that follow in quick succession, so one tap leads
        // to one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'onBtnYesClicked'");
        btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnYesClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteDialog target = this.target;
        // Because target is cleared first, a second unbind fails here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;

        btnNoView.setOnClickListener(null);
        btnNoView = null;
        btnYesView.setOnClickListener(null);
        btnYesView = null;
    }
}
