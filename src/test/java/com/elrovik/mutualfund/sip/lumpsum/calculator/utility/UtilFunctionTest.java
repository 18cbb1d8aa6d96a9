/*
 * Exercises the UtilFunction singleton: the live currency formatting it attaches to a Material
 * text field, clearFormet undoing that formatting, and its tenure and date helpers. Each check
 * either calls util directly or drives the watched field by appending or setting text.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.utility;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class UtilFunctionTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    private final UtilFunction util = UtilFunction.getInstance();

    @Test
    public void currencyFormattingIsUndoneByClearFormet() {
        // TextInputLayout rejects a context without an AppCompat or Material theme, so the
        // application is wrapped with AppTheme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText amount = new TextInputEditText(context);
        layout.addView(amount);
        util.currencyFormetforEdittext(amount, layout, "Amount");
        assertEquals("Amount", layout.getHint().toString());

        // typed one key at a time: grouped as it grows, a second "." is dropped
        String[][] typing = {{"1", "1"}, {"2", "12"}, {"3", "123"}, {"4", "1,234"}, {"5", "12,345"}, {".", "12,345."},
                {"5", "12,345.5"}, {".", "12,345.5"}};
        // Each append fires the field's text watchers, so the assertion sees the regrouped text
        // rather than the raw keystroke.
        for (String[] step : typing) {
            amount.getText().append(step[0]);
            assertEquals(step[1], amount.getText().toString());
        }
        assertEquals("12345.5", util.clearFormet(amount.getText().toString()));

        // Setting the whole text still round-trips: whatever grouping the watcher adds,
        // clearFormet returns the typed digits, and "0" and an empty field come back unchanged.
        for (String typed : new String[]{"1234567", "98765432.25", "0", ""}) {
            amount.setText(typed);
            assertEquals(typed, util.clearFormet(amount.getText().toString()));
        }
        // The rupee sign and its space are stripped along with the commas.
        assertEquals("12345.5", util.clearFormet("₹ 12,345.5"));
    }

    @Test
    public void tenureUnitsAndDates() {
        // Tenure converts at 12 months a year, so 120 months gives 10 years.
        assertEquals(24, util.yearTOMonth(2));
        assertEquals(2, util.monthTOYear(24));
        assertEquals(10, util.monthTOYear(120));
        // getMonth is zero-based like Calendar.MONTH, with January as 0 and December as 11, while
        // getDayOfMonth is one-based.
        assertEquals(0, util.getMonth(new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime()));
        assertEquals(11, util.getMonth(new GregorianCalendar(2023, Calendar.DECEMBER, 1).getTime()));
        assertEquals(31, util.getDayOfMonth(new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime()));
    }
}
