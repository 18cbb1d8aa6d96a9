/*
 * Input helpers for the calculator screens, reached through one shared instance. clearFormet
 * removes whatever the string resource's pattern matches, and the amount watcher relies on it to
 * undo the grouping it adds after each edit. The remaining methods are small tenure conversions
 * and date field reads on the default calendar.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class UtilFunction {

    public static UtilFunction instance = new UtilFunction();

    private UtilFunction() {
    }

    public static UtilFunction getInstance() {
        if (instance == null)
            instance = new UtilFunction();
        return instance;
    }

    //Method to clear formet, the same as Validation.clearFormet
    public String clearFormet(String value) {
        // replaceAll removes every match of the resource pattern, not only the first one.
        return value.replaceAll(AppController.getInstance().getString(R.string.regular_expression), "");
    }

    /**
     * Groups the typed amount as the chosen currency's locale does, without the symbol, so
     * clearFormet gives the plain number back. A text that is already formatted is left alone,
     * which ends the watcher's own setText round.
     */
    public void currencyFormetforEdittext(final TextInputEditText editText, TextInputLayout inputLayout, String hint) {
        inputLayout.setHint(hint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = clearFormet(s.toString());
                // Only the first dot splits the number: later dots are dropped from the fraction,
                // so "12.3.4" becomes "12.34".
                int dot = value.indexOf('.');
                String integerPart = dot < 0 ? value : value.substring(0, dot);
                // BigInteger keeps long digit strings exact where a double would round; in a US
                // locale 1234567 becomes 1,234,567, and ".5" keeps an empty integer part.
                String formatted = integerPart.isEmpty() ? "" : NumberFormat.getNumberInstance(AppController.getInstance().getLocalCurrency()).format(new BigInteger(integerPart));
                if (dot >= 0) {
                    formatted = formatted + "." + value.substring(dot + 1).replace(".", "");
                }
                if (!formatted.equals(s.toString())) {
                    editText.setText(formatted);
                    // Moves the cursor after the last character, so typing goes on at the end of
                    // the reformatted text.
                    editText.setSelection(editText.getText().length());
                }
            }
        });
    }

    public void setFocable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    public int monthTOYear(int month) {
        // Integer division drops part years: 30 months gives 2.
        return month / 12;
    }

    public int yearTOMonth(int year) {
        return year * 12;
    }

    public int getDayOfMonth(Date date) {
        // Calendar.getInstance uses the default time zone, so the same Date can give a different
        // day in another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // Zero-based: January is 0
    public int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }
}
