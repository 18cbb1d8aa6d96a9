/*
 * Checks calculator input fields and marks a failing field in place. Each validate method reads
 * one field. When the text is empty, is a lone ".", or holds an out-of-range number, the method
 * sets an error message from string resources, requests focus and makes the field focusable. It
 * then returns whether the field passed. Callers reach the methods through the shared instance;
 * the advanced SIP screen runs the tenure, rate and amount checks together.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class Validation
{

    public static Validation instance = new Validation();

    private Validation()
    {
    }

    /**
     * Returns the shared instance, creating one only if the public field has been set to null.
     */
    public static Validation getInstance()
    {
        // Check class is instantiated
        if (instance == null)
            instance = new Validation();

        return instance;
    }

    //Method to clear formet
    public String clearFormet(String value)
    {
        // Removes every match of the regular expression held in the string resource, so formatted
        // amounts can be parsed as numbers.
        return value.replaceAll(AppController.getInstance().getString(R.string.regular_expression), "");
    }

    /**
     * Rejects only an empty field or a lone "."; any other text is accepted without a range check.
     */
    public boolean validateInterestRate(TextInputEditText etInterestRate)
    {
        String interestRate = etInterestRate.getText() + "";
        boolean valid = true;

        if (TextUtils.isEmpty(etInterestRate.getText()))
        {
            etInterestRate.setError(AppController.getInstance().getString(R.string.error_enter_interest_rate));
            etInterestRate.requestFocus();
            valid = false;
        }
        else if ((interestRate.equalsIgnoreCase(".")))
        {
            etInterestRate.setError(AppController.getInstance().getString(R.string.error_valid_interest_rate));
            etInterestRate.requestFocus();
            valid = false;
        }

        if (!valid)
        {
            etInterestRate.setFocusable(true);
        }
        return valid;
    }

    public boolean validatePrincipalAmount(EditText etPrincipalAmount)
    {
        // Formatting is stripped before the checks, so the "." and sign tests apply to the bare
        // number, while the empty test still looks at the raw text.
        String principalAmount = clearFormet(etPrincipalAmount.getText() + "");
        boolean valid = true;

        if (TextUtils.isEmpty(etPrincipalAmount.getText()))
        {
            etPrincipalAmount.setError(AppController.getInstance().getString(R.string.error_enter_principal_amount));
            etPrincipalAmount.requestFocus();
            valid = false;
        }
        else if ((principalAmount.equalsIgnoreCase(".")))
        {
            etPrincipalAmount.setError(AppController.getInstance().getString(R.string.error_valid_principal_amount));
            etPrincipalAmount.requestFocus();
            valid = false;
        }
        else if (Double.parseDouble(principalAmount) < 0)
        {
            etPrincipalAmount.setError(AppController.getInstance().getString(R.string.error_principal_range));
            etPrincipalAmount.requestFocus();
            valid = false;
        }
        if (!valid)
            etPrincipalAmount.setFocusable(true);
        return valid;
    }

    /**
     * Checks the tenure in months, converting from years first when tenureInYears is set.
     */
    public boolean validateTenure(TextInputEditText etTenureNo, boolean tenureInYears)
    {
        boolean valid = true;
        double tenure;

        if (TextUtils.isEmpty(etTenureNo.getText()))
        {
            etTenureNo.setError(AppController.getInstance().getString(R.string.error_enter_tenure));
            etTenureNo.requestFocus();
            valid = false;

        }
        else if (etTenureNo.getText().toString().equalsIgnoreCase("."))
        {
            etTenureNo.setError(AppController.getInstance().getString(R.string.error_enter_valid_tenure));
            etTenureNo.requestFocus();
            valid = false;
        }
        else
        {
            if (tenureInYears)
                tenure = Double.parseDouble(etTenureNo.getText().toString()) * 12;
            else
                tenure = Double.parseDouble(etTenureNo.getText().toString());

            // Accepts 1 to 601 months inclusive: 50 years (600) passes, 51 years (612) fails, and
            // 0.5 years (6) passes.
            if (tenure < 1 || tenure > 601)
            {
                etTenureNo.setError(AppController.getInstance().getString(R.string.error_tenure_range));
                etTenureNo.requestFocus();
                valid = false;
            }
        }
        if (!valid)
            etTenureNo.setFocusable(true);
        return valid;
    }

}
