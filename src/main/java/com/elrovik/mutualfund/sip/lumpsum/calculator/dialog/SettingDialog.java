/*
 * Settings dialog for the currency and the inflation rate, both kept in AppController.preferences.
 * onCreate binds the views, opens one shared editor and loads the stored values. A tap on a
 * currency radio button writes that currency at once. Save checks the rate field, stores it as a
 * float and broadcasts a local "Setting" intent before closing. The handlers use the editor
 * created in onCreate, so they depend on onCreate having run.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;

public class SettingDialog extends Dialog {

    @BindView(R.id.rbDoller)
    RadioButton rbDoller;
    @BindView(R.id.rbRupee)
    RadioButton rbRupee;
    public final BaseActivity activity;
    /**
     * Created once in onCreate and reused by every handler; apply() writes the changes to disk
     * asynchronously.
     */
    public SharedPreferences.Editor editor;
    @BindView(R.id.etInflectionRate)
    TextInputEditText etInflectionRate;

    public SettingDialog(BaseActivity activity) {
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        editor = AppController.preferences.edit();
        // The country defaults to "in" when nothing is stored, so a fresh install shows the rupee
        // button checked. Any value other than "in" or "us" leaves both buttons unchecked.
        String currenyCountry = AppController.preferences.getString(AppController.getInstance().getString(R.string.currency_country), "in");
        switch (currenyCountry) {
            case "in":
                rbRupee.setChecked(true);
                break;
            case "us":
                rbDoller.setChecked(true);
                break;
        }
        // The rate defaults to 6.0 and String.valueOf shows it as "6.0".
        etInflectionRate.setText(String.valueOf(AppController.preferences.getFloat(AppController.getInstance().getString(R.string.inflation_rate), 6.0f)));

    }

    @OnClick(R.id.rbDoller)
    public void onRbDollerClick(View view) {
        // Both currency handlers set the language to "en" and differ only in the country code they
        // store.
        editor.putString(AppController.getInstance().getString(R.string.currency_language), "en");
        editor.putString(AppController.getInstance().getString(R.string.currency_country), "us");
        editor.apply();
    }

    @OnClick(R.id.rbRupee)
    public void onrbRupeeClick(View view) {
        editor.putString(AppController.getInstance().getString(R.string.currency_language), "en");
        editor.putString(AppController.getInstance().getString(R.string.currency_country), "in");
        editor.apply();
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick(View view) {
        boolean isValid = false;
        // Empty text and a lone "." are rejected with an inline error and focus on the field, and
        // any other text sets isValid.
        if (TextUtils.isEmpty(etInflectionRate.getText())) {
            etInflectionRate.setError("Enter Inflection Rate");
            etInflectionRate.requestFocus();
        } else if (etInflectionRate.getText().toString().equalsIgnoreCase(".")) {
            etInflectionRate.setError("Enter Valid Value");
            etInflectionRate.requestFocus();
        } else
            isValid = true;

        if (isValid) {
            editor.putFloat(AppController.getInstance().getString(R.string.inflation_rate), Float.parseFloat(etInflectionRate.getText().toString()));
            editor.apply();
            // Receivers registered with LocalBroadcastManager for the "Setting" action get
            // isEdit=true, which tells them the settings were saved.
            Intent intent = new Intent("Setting");
            intent.putExtra("isEdit", true);

            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
            dismiss();
        }


    }
}
