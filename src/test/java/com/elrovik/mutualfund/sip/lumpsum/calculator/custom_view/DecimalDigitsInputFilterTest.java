/*
 * Types into an EditText that carries DecimalDigitsInputFilter and checks which edits the filter
 * lets through. It allows at most three digits before the point, two after it, a single point, and
 * digits only.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void acceptsUpToThreeDigitsAndTwoDecimals() {
        EditText rate = new EditText(RuntimeEnvironment.getApplication());
        rate.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // each key typed in turn; rejected keys leave the text as it was
        String[][] typing = {{"1", "1"}, {"2", "12"}, {".", "12."}, {".", "12."}, {"7", "12.7"}, {"5", "12.75"},
                {"1", "12.75"}, {"a", "12.75"}};
        for (String[] step : typing) {
            rate.getText().append(step[0]);
            assertEquals(step[1], rate.getText().toString());
        }
        // Inserting at the front tests the integer part: 912.75 has three digits before the point,
        // so adding a fourth to make 1912.75 is rejected.
        rate.getText().insert(0, "9");
        assertEquals("912.75", rate.getText().toString());
        rate.getText().insert(0, "1");
        assertEquals("912.75", rate.getText().toString());

        // A leading point with no integer digits is accepted.
        rate.setText(".5");
        assertEquals(".5", rate.getText().toString());
        rate.setText("1234");
        // setText replaces the whole text, so a rejected value leaves the field empty rather than
        // keeping the old text.
        assertEquals("", rate.getText().toString());
        rate.setText("8.125");
        assertEquals("", rate.getText().toString());
    }
}
