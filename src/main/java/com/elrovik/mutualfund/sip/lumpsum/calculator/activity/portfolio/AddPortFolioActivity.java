/*
 * Collects one portfolio entry (fund house, scheme, folio number, SIP amount, SIP starting date
 * and monthly deduction day) and saves it through DBPortFolio, as a new row or as an update when
 * the launching intent carries a "PortFolio" bean. onCreate binds the views and calls init, which
 * loads the fund houses, registers the local broadcast receiver and, in edit mode, fills the form.
 * The receiver takes fund house and scheme picks announced by broadcast into selectedFundHouse and
 * selectedScheme. DatePickerFragment writes picked dates into a field in the display format.
 * onButtonAddClick validates all fields, builds the bean and closes the screen once the save
 * succeeds.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddPortFolioActivity extends BaseActivity {
    @BindView(R.id.etFundHouse)
    TextInputEditText etFundHouse;
    @BindView(R.id.etScheme)
    TextInputEditText etScheme;
    @BindView(R.id.etFolioNumber)
    TextInputEditText etFolioNumber;
    @BindView(R.id.btnAdd)
    AppCompatButton btnAdd;
    @BindView(R.id.etSIPAmount)
    TextInputEditText etSIPAmount;
    @BindView(R.id.tilSIPAmount)
    TextInputLayout tilSIPAmount;
    @BindView(R.id.etStartingDate)
    TextInputEditText etStartingDate;
    @BindView(R.id.etDeductionDate)
    TextInputEditText etDeductionDate;
    /**
     * Set either from the edited portfolio in init or by the broadcast receiver; a null value
     * blocks submission and stops the scheme dialog from opening.
     */
    public FundHouse selectedFundHouse;
    public Scheme selectedScheme;

    private List<FundHouse> fundHouseList = new ArrayList<>();
    private final List<Scheme> schemeList = new ArrayList<>();
    /**
     * Decides whether submission updates the existing row, keeping its folio ID, or inserts a new
     * one, and switches the button text to "Update".
     */
    public boolean isEditMode=false;
    public DBFundHouse fundHouseDb;
    public DBScheme schemeDb;
    public PortFolioBean portFolio;

    /**
     * Must run after ButterKnife.bind, because it writes into the bound fields; onCreate keeps
     * that order.
     */
    public final void init() {
        UtilFunction.getInstance().currencyFormetforEdittext(etSIPAmount, tilSIPAmount, getString(R.string.hint_emi_amount));
        fundHouseDb = DBFundHouse.getInstance(this);
        schemeDb = DBScheme.getInstance(this);
        setTitle("Add Portfolio");
        schemeList.clear();
        fundHouseList = fundHouseDb.getAllFundHouse();
        // Paired with the unregister call in onDestroy; until then any local broadcast with this
        // action updates the selection.
        LocalBroadcastManager.getInstance(this).registerReceiver(fundSelectionReceiver, new IntentFilter("com.elrovik.mutualfund.sip.lumpsum.calculator.fundUpdated"));
        // A null extra means add mode; a present bean switches the form to edit mode and supplies
        // the folio ID used by update.
        portFolio = (PortFolioBean) getIntent().getSerializableExtra("PortFolio");
        if (portFolio != null) {
            isEditMode=true;
             etFundHouse.setText(portFolio.getFundHouseName());
             // The fund house and scheme are reloaded by ID from their tables, so submission reads
             // their IDs from fresh objects rather than from the bean.
             selectedFundHouse = fundHouseDb.getFundHouseByID(portFolio.getFundHouseID());
            selectedScheme=schemeDb.getSchemeByScheamID(portFolio.getSchemeID());
            etScheme.setText(portFolio.getSchemeName());
            etFolioNumber.setText(String.valueOf(portFolio.getFolioNumber()));
            // Drops the ".0" that String.valueOf adds to a whole double, so 1500.0 is shown as
            // "1500".
            etSIPAmount.setText(String.valueOf(portFolio.getSIPAmount()).replace(".0",""));
            etStartingDate.setText(AppController.getInstance().dbDateToDisplayDate(portFolio.getSIPStartingDate()));
            etDeductionDate.setText(String.valueOf(portFolio.getDeductionDate()));
            btnAdd.setText("Update");
        }else{
            isEditMode=false;
        }
    }

    @OnClick({R.id.btnAdd})
    public void onButtonAddClick(View view) {
        // Only true once both a fund house and a scheme are selected; every later check can still
        // clear it, and all checks run, so each bad field shows its error at the same time.
        boolean isSubmitForm = false;
        if (this.selectedFundHouse == null) {
            Toast.makeText(this, "Please Select Fund", Toast.LENGTH_LONG).show();
            etFundHouse.setError("Please Select Fund");
        } else if (selectedScheme == null) {
            Toast.makeText(this, "Please Select Scheme", Toast.LENGTH_LONG).show();
            etScheme.setError("Please Select Scheme");
        } else
            isSubmitForm = true;

        if (TextUtils.isEmpty(etFolioNumber.getText())) {
            etFolioNumber.setError("Enter portfolio Number");
            isSubmitForm = false;
        }
        // The amount is stripped of its currency formatting by clearFormet before parsing; "1,500"
        // passes, "450" is rejected as below 500.
        if (TextUtils.isEmpty(etSIPAmount.getText())) {
            etSIPAmount.setError("Enter SIP Amount");
            isSubmitForm = false;

        } else if (Integer.parseInt(UtilFunction.getInstance().clearFormet(etSIPAmount.getText().toString())) < 500) {
            etSIPAmount.setError("Enter Minimum Amount 500");
            isSubmitForm = false;
        }
        if (TextUtils.isEmpty(etStartingDate.getText())) {
            Toast.makeText(this, "Please Select SIP Starting Date", Toast.LENGTH_LONG).show();
            etStartingDate.setError("Please Select SIP Starting Date");
            isSubmitForm = false;
        }
        if (TextUtils.isEmpty(etDeductionDate.getText())) {
            etDeductionDate.setError("Please Select Monthly Deduction Date");
            isSubmitForm = false;
        } else if (Integer.parseInt(etDeductionDate.getText().toString()) < 1 || Integer.parseInt(etDeductionDate.getText().toString()) > 30) {
            etDeductionDate.setError("Enter Date between 1 to 30");
            isSubmitForm = false;
        }


        if (isSubmitForm) {
            long status = 0;
            PortFolioBean portFolioBean = new PortFolioBean();
            // Only an edit carries the existing folio ID, which tells update which row to change;
            // an insert leaves it unset.
            if(isEditMode){
                portFolioBean.setFolioID(portFolio.getFolioID());
            }
            portFolioBean.setFundHouseID(selectedFundHouse.getFundHouseID());
            portFolioBean.setSchemeID(selectedScheme.getSchemeID());
            portFolioBean.setSIPAmount(Double.parseDouble(UtilFunction.getInstance().clearFormet(etSIPAmount.getText().toString())));
            portFolioBean.setFolioNumber(Long.parseLong(etFolioNumber.getText().toString()));
            portFolioBean.setDeductionDate(Integer.parseInt(etDeductionDate.getText().toString()));
            // The field holds the display format written by DatePickerFragment and is converted to
            // the stored format here.
            portFolioBean.setSIPStartingDate(AppController.getInstance().displayDateToDBDate(etStartingDate.getText().toString()));
            if(isEditMode){
                status = DBPortFolio.getInstance(this).update(portFolioBean);
            }else{
                status = DBPortFolio.getInstance(this).InsertFolio(portFolioBean);
            }
            // A negative status reports failure; any other value shows the success message.
            Toast.makeText(this, status < 0 ? "Something Wrong" : (isEditMode?"Portfolio Update Successfully":"Portfolio Added Successfully"), Toast.LENGTH_LONG).show();
            // Only a positive status closes the screen, so a zero result leaves the form open.
            if (status > 0) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_folio);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
        loadAdView(getString(R.string.Banner_add_folio));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fundSelectionReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.etStartingDate)
    public void onStartingDateClick(View view) {
        // Passing false places no lower limit, so any date up to today can be picked.
        showTruitonDatePickerDialog(etStartingDate, false, "Select SIP Starting Date");
    }

    @OnClick(R.id.etFundHouse)
    public void onetFundHouseClick(View view) {
        new FundHouseListDialog(this, fundHouseList).show();
    }

    @OnClick(R.id.etScheme)
    public void onetSchemeClick(View view){
        // Schemes are listed per fund house, so a fund house has to be chosen first; otherwise the
        // fund house field shows an error.
        if(selectedFundHouse!=null){
            new SchemeListDialog(this,schemeList,selectedFundHouse).show();
        }else{
            etFundHouse.setError("Select Fund House");
        }
    }

    /**
     * One intent may carry both flags; the fund house is handled first, so a scheme in the same
     * intent is kept even if it belongs to the new fund house.
     */
    public final BroadcastReceiver fundSelectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("FundSelected", false)) {
                selectedFundHouse = (FundHouse) intent.getSerializableExtra("FundHouse");
                etFundHouse.setText(selectedFundHouse.getFundHouseName());
                // A scheme chosen under another fund house no longer fits and must be chosen again.
                if (selectedScheme != null && selectedScheme.getFundHouseID() != selectedFundHouse.getFundHouseID()) {
                    selectedScheme = null;
                    etScheme.setText(null);
                }
            }
            if (intent.getBooleanExtra("SchemeSelected", false)) {
                selectedScheme = (Scheme) intent.getSerializableExtra("Scheme");
                etScheme.setText(selectedScheme.getSchemeName());
            }
        }
    };

    /**
     * Edits the TextView passed to setDateViewObject; the date bounds and the target field must be
     * set before show is called.
     */
    public static class DatePickerFragment extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {
        private TextView dateViewObject;
        /**
         * maxDateMillis is taken when the fragment is constructed and always caps the picker at
         * that moment; minDateMillis of 0 means no lower bound.
         */
        public long maxDateMillis = System.currentTimeMillis(), minDateMillis;
        public boolean futureDatesOnly;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A picker re-created by the system, after a rotation, finds its field again by id.
            if (dateViewObject == null) {
                // The id is the one written by onSaveInstanceState below.
                dateViewObject = getActivity().findViewById(savedInstanceState.getInt("DateViewId"));
            }
            // Start from the date in the field, falling back to today
            final Calendar c = Calendar.getInstance();
            // If the field is empty or not in the display format, parse throws, the exception is
            // logged and the calendar stays at today.
            try {
                c.setTime(AppController.getInstance().dateDisplayFormat.parse(dateViewObject.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getContext(), this, year, month, day);
            // Setting the minimum to the construction time restricts the range to dates from that
            // moment on.
            if (futureDatesOnly) {
                dialog.getDatePicker().setMinDate(maxDateMillis);
            }
            // Applied after the futureDatesOnly branch, so a nonzero minimum replaces it.
            if (minDateMillis != 0) {
                dialog.getDatePicker().setMinDate(minDateMillis);
            }
            dialog.getDatePicker().setMaxDate(maxDateMillis);
            return dialog;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Stores only the field's id, so the target view needs a stable id for the picker to
            // find it after re-creation.
            outState.putInt("DateViewId", dateViewObject.getId());
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            // DatePicker months are zero-based, like Calendar's, so the value passes through
            // unchanged.
            cal.set(year, month, day);
            dateViewObject.setText(AppController.getInstance().dateDisplayFormat.format(cal.getTime()));
        }

        /**
         * Used for pickers bounded by the future-only flag; minDateMillis keeps its default of 0.
         */
        public void setDateViewObject(TextView tvDate, boolean futureDatesOnly) {
            dateViewObject = tvDate;
            this.futureDatesOnly = futureDatesOnly;
        }

        /**
         * Used for pickers with an explicit lower bound; clears futureDatesOnly so only
         * minTimeMillis limits the start.
         */
        public void setDateViewObject(TextView tvDate, long minTimeMillis) {
            dateViewObject = tvDate;
            minDateMillis = minTimeMillis;
            futureDatesOnly = false;
        }
    }

    /**
     * The view must be a TextView, since it is cast before being handed to the fragment.
     */
    public void showTruitonDatePickerDialog(View v, boolean futureDatesOnly, String title) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateViewObject((TextView) v, futureDatesOnly);
        // The title string is passed to show as the fragment's tag, not displayed as a dialog
        // title.
        newFragment.show(getSupportFragmentManager(), title);
    }

    /**
     * Same as the overload above, but bounds the earliest selectable date by minDateMillis instead
     * of the flag.
     */
    public void showTruitonDatePickerDialog(View v, long minDateMillis, String title) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateViewObject((TextView) v, minDateMillis);
        newFragment.show(getSupportFragmentManager(), title);
    }
}
