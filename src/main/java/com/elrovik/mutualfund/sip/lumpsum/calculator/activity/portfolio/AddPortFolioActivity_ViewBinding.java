/*
 * Connects AddPortFolioActivity to its layout: the constructor looks up each bound view in the
 * source view, casts it into the matching activity field and, for the fund house, scheme, starting
 * date and Add views, attaches a click listener that forwards to the activity's handler. unbind
 * undoes all of this and may be called only once per binding.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class AddPortFolioActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null target marks bindings as already released.
     */
    private AddPortFolioActivity target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are cleared.
     */
    private View viewEtFundHouse;
    private View viewEtScheme;
    private View viewBtnAdd;
    private View viewEtStartingDate;

    @UiThread
    public AddPortFolioActivity_ViewBinding(AddPortFolioActivity target) {
        // Uses the window's decor view as the source, so every bound id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPortFolioActivity_ViewBinding(final AddPortFolioActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description if the id is missing, naming both the
        // field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.etFundHouse, "field 'etFundHouse' and method 'onetFundHouseClick'");
        target.etFundHouse = Utils.castView(view, R.id.etFundHouse, "field 'etFundHouse'", TextInputEditText.class);
        viewEtFundHouse = view;
        // The debouncing listener collapses rapid repeat taps, so a double tap opens the fund
        // house dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.onetFundHouseClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.etScheme, "field 'etScheme' and method 'onetSchemeClick'");
        target.etScheme = Utils.castView(view, R.id.etScheme, "field 'etScheme'", TextInputEditText.class);
        viewEtScheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.onetSchemeClick(clickedView);
            }
        });
        // The folio number, SIP amount, its layout and the deduction date get no listener; they
        // are only looked up and cast.
        target.etFolioNumber = Utils.findRequiredViewAsType(source, R.id.etFolioNumber, "field 'etFolioNumber'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onButtonAddClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", AppCompatButton.class);
        viewBtnAdd = view;
        // Routes taps on Add to the validation and save path in onButtonAddClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.onButtonAddClick(clickedView);
            }
        });
        target.etSIPAmount = Utils.findRequiredViewAsType(source, R.id.etSIPAmount, "field 'etSIPAmount'", TextInputEditText.class);
        target.tilSIPAmount = Utils.findRequiredViewAsType(source, R.id.tilSIPAmount, "field 'tilSIPAmount'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etStartingDate, "field 'etStartingDate' and method 'onStartingDateClick'");
        target.etStartingDate = Utils.castView(view, R.id.etStartingDate, "field 'etStartingDate'", TextInputEditText.class);
        viewEtStartingDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.onStartingDateClick(clickedView);
            }
        });
        target.etDeductionDate = Utils.findRequiredViewAsType(source, R.id.etDeductionDate, "field 'etDeductionDate'", TextInputEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddPortFolioActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, then each activity field, so handlers on the old
        // activity can no longer be reached through this binding.
        this.target = null;
        target.etFundHouse = null;
        target.etScheme = null;
        target.etFolioNumber = null;
        target.btnAdd = null;
        target.etSIPAmount = null;
        target.tilSIPAmount = null;
        target.etStartingDate = null;
        target.etDeductionDate = null;
        // Removes each listener before dropping the stored view, so the views no longer forward
        // clicks to the activity.
        viewEtFundHouse.setOnClickListener(null);
        viewEtFundHouse = null;
        viewEtScheme.setOnClickListener(null);
        viewEtScheme = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewEtStartingDate.setOnClickListener(null);
        viewEtStartingDate = null;
    }
}
