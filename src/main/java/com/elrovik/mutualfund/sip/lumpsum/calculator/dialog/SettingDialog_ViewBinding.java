/*
 * Wires a SettingDialog to its layout. It stores the rate field and both radio buttons in the
 * dialog's fields, and routes clicks on the two radio buttons and the Save button to the dialog's
 * handlers, passing the clicked view along. unbind clears the three fields and the three click
 * listeners.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class SettingDialog_ViewBinding implements Unbinder {
    private SettingDialog target;

    private View rbDollerView;
    private View rbRupeeView;
    private View btnSaveView;

    @UiThread
    public SettingDialog_ViewBinding(SettingDialog target) {
        // With no root given, the lookup starts at the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingDialog_ViewBinding(final SettingDialog target, View source) {
        this.target = target;

        View view;
        target.etInflectionRate = Utils.findRequiredViewAsType(source, R.id.etInflectionRate, "field 'etInflectionRate'", TextInputEditText.class);
        // Each radio button is looked up once, then cast with castView for the field. The same
        // instance is also kept as a View for its click listener.
        view = Utils.findRequiredView(source, R.id.rbDoller, "field 'rbDoller' and method 'onRbDollerClick'");
        target.rbDoller = Utils.castView(view, R.id.rbDoller, "field 'rbDoller'", RadioButton.class);
        rbDollerView = view;
        // Clicks on this button go to onRbDollerClick, and the debouncing listener drops rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRbDollerClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbRupee, "field 'rbRupee' and method 'onrbRupeeClick'");
        target.rbRupee = Utils.castView(view, R.id.rbRupee, "field 'rbRupee'", RadioButton.class);
        rbRupeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrbRupeeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingDialog target = this.target;
        // Nulling target first makes any later unbind throw instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInflectionRate = null;
        target.rbDoller = null;
        target.rbRupee = null;

        rbDollerView.setOnClickListener(null);
        rbDollerView = null;
        rbRupeeView.setOnClickListener(null);
        rbRupeeView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
