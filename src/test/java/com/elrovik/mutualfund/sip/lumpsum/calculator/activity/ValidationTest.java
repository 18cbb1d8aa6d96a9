/*
 * Checks the three Validation validators through one themed text field and reads back the error
 * text each one sets. check clears the error before every call and asserts that the returned flag
 * agrees with whether an error is set, so each assertion covers both signals.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    private final Validation validation = Validation.getInstance();
    private final TextInputEditText field = new TextInputEditText(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Runs one validator on the text and returns "ok" or the error it put on the field. */
    private String check(String text, int kind) {
        field.setText(text);
        field.setError(null);
        // Kind 0 is the rate, 1 the amount, 2 tenure in years and 3 tenure in months; the flag
        // passed to validateTenure is true only for years.
        boolean valid = kind == 0 ? validation.validateInterestRate(field)
                : kind == 1 ? validation.validatePrincipalAmount(field)
                : validation.validateTenure(field, kind == 2);
        assertEquals(valid, field.getError() == null);
        return valid ? "ok" : field.getError().toString();
    }

    @Test
    public void interestRateAndAmount() {
        assertEquals("Please enter the interest rate", check("", 0));
        // A lone dot is not empty but is no number, so it gets the "valid" message, not the
        // "enter" one.
        assertEquals("Please enter a valid interest rate", check(".", 0));
        assertEquals("ok", check("12.5", 0));
        assertEquals("Please enter the amount", check("", 1));
        assertEquals("Please enter a valid amount", check(".", 1));
        // Grouping commas are accepted in an amount, and zero passes.
        assertEquals("ok", check("1,00,000.50", 1));
        assertEquals("ok", check("0", 1));
    }

    @Test
    public void tenureRangeIsOneMonthTo50Years() {
        assertEquals("Please enter the tenure", check("", 2));
        assertEquals("Please enter a valid tenure", check(".", 3));
        String range = "Tenure must be between 1 month and 50 years";
        // years (kind 2) are checked as months
        assertEquals("ok", check("50", 2));
        assertEquals(range, check("51", 2));
        assertEquals("ok", check("0.5", 2));
        assertEquals(range, check("0", 2));
        // months (kind 3)
        assertEquals("ok", check("1", 3));
        assertEquals("ok", check("601", 3));
        assertEquals(range, check("602", 3));
        assertEquals(range, check("0", 3));
    }
}
