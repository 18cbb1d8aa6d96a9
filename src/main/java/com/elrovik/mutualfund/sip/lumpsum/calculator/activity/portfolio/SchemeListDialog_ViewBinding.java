/*
 * Connects a SchemeListDialog to its views the same way the scheme list screen is bound. The list,
 * spinner and spinner-container fields are filled, spinner selections go to spinnerItemSelected
 * with the position, and search edits go to nameChanged. unbind clears the fields and both
 * listeners. The spinner and search views are kept so unbind can still reach them after the dialog
 * fields are nulled. Each required lookup throws when its id is missing, so the dialog content
 * must exist first.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

/**
 * Binds the dialog's scheme list and fund-type spinner, sends spinner selections to
 * spinnerItemSelected and search text changes to nameChanged.
 */
public class SchemeListDialog_ViewBinding implements Unbinder {
    private SchemeListDialog target;

    private View spFundTypeView;
    private View edtSearchView;
    private TextWatcher edtSearchViewTextWatcher;

    @UiThread
    public SchemeListDialog_ViewBinding(SchemeListDialog target) {
        // Looks views up from the dialog window's decor view, so the window must already have its
        // content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchemeListDialog_ViewBinding(final SchemeListDialog target, View source) {
        this.target = target;

        View view;
        target.rvScheme = Utils.findRequiredViewAsType(source, R.id.rvScheme, "field 'rvScheme'", RecyclerView.class);
        // The spinner is found once and then cast, so the field and the selection listener share
        // one Spinner.
        view = Utils.findRequiredView(source, R.id.spFundType, "field 'spFundType' and method 'spinnerItemSelected'");
        target.spFundType = Utils.castView(view, R.id.spFundType, "field 'spFundType'", Spinner.class);
        spFundTypeView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // castParam checks that the AdapterView is a Spinner before it reaches
                // spinnerItemSelected. Only the position is passed on, so the item id goes unused.
                target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        target.llFundsTypeSP = Utils.findRequiredViewAsType(source, R.id.llFundsTypeSP, "field 'llFundsTypeSP'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edtSearch, "method 'nameChanged'");
        edtSearchView = view;
        edtSearchViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.nameChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(edtSearchViewTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeListDialog target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScheme = null;
        target.spFundType = null;
        target.llFundsTypeSP = null;

        ((AdapterView<?>) spFundTypeView).setOnItemSelectedListener(null);
        spFundTypeView = null;
        ((TextView) edtSearchView).removeTextChangedListener(edtSearchViewTextWatcher);
        edtSearchViewTextWatcher = null;
        edtSearchView = null;
    }
}
