/*
 * Connects a FundHouseListDialog to its views. The constructor fills the fund-house list field and
 * attaches a watcher to the search box; unbind nulls the field and removes that same watcher.
 * Lookups throw if an id is missing, so the dialog's content must be set before binding.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

/**
 * Binds the dialog's fund house list and sends search text changes to nameChanged.
 */
public class FundHouseListDialog_ViewBinding implements Unbinder {
    private FundHouseListDialog target;

    private View nameSearchView;
    private TextWatcher nameSearchViewTextWatcher;

    @UiThread
    public FundHouseListDialog_ViewBinding(FundHouseListDialog target) {
        // Searches from the dialog window's decor view, so the dialog must already have a window
        // with its content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundHouseListDialog_ViewBinding(final FundHouseListDialog target, View source) {
        this.target = target;

        View view;
        target.rvFundHouse = Utils.findRequiredViewAsType(source, R.id.rvFundHouse, "field 'rvFundHouse'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.nameSearch, "method 'nameChanged'");
        nameSearchView = view;
        nameSearchViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Runs after each change with the whole current text, not only the characters just
                // typed.
                target.nameChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(nameSearchViewTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundHouseListDialog target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFundHouse = null;

        ((TextView) nameSearchView).removeTextChangedListener(nameSearchViewTextWatcher);
        nameSearchViewTextWatcher = null;
        nameSearchView = null;
    }
}
