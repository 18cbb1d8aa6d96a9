/*
 * Opens the settings dialog from the SIP calculator's gear button and checks its two settings. The
 * currency radio buttons change AppController's currency as soon as they are clicked, while the
 * inflation rate is stored only when Save passes validation. A calculation is done first so the
 * test can watch the open screen's result text switch currency after saving. click() drains the
 * main looper after every tap so each tap takes effect before the next check.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPCalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings dialog opened from a calculator's gear: currency at once, inflation rate on a valid save. */
@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currencyAndInflationRateFromTheGear() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.act_dashboard_btn_sip).performClick();
        SIPCalculatorActivity sip = Robolectric.buildActivity(SIPCalculatorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) sip.findViewById(R.id.etInvestmentAmount)).setText("1000");
        ((EditText) sip.findViewById(R.id.etInterestRate)).setText("12");
        ((EditText) sip.findViewById(R.id.etTenure)).setText("1");
        click(sip.findViewById(R.id.btnCalculator));
        TextView expected = sip.findViewById(R.id.tvExpectedAmount);
        // The figure equals 1,000 a month at 1% a month for 12 months, with each instalment
        // growing from the month it is paid: 1,000 × 1.01 × (1.01^12 − 1) / 0.01 ≈ 12,809.
        assertEquals("₹12,809", expected.getText().toString());

        click(sip.findViewById(R.id.btnSetting));
        SettingDialog dialog = (SettingDialog) ShadowDialog.getLatestDialog();
        // Rupee and an inflation rate of 6.0 are the defaults after the singleton reset.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rbRupee)).isChecked());
        EditText rate = dialog.findViewById(R.id.etInflectionRate);
        assertEquals("6.0", rate.getText().toString());
        click(dialog.findViewById(R.id.rbDoller));
        // The currency changes on the radio click itself, before Save is pressed.
        assertEquals("us", AppController.getInstance().getCurrencyCountry());

        rate.setText("");
        click(dialog.findViewById(R.id.btnSave));
        // An empty field and a bare point give different errors, and neither closes the dialog or
        // changes the stored rate of 6.
        assertEquals("Enter Inflection Rate", rate.getError());
        rate.setText(".");
        click(dialog.findViewById(R.id.btnSave));
        assertEquals("Enter Valid Value", rate.getError());
        assertTrue(dialog.isShowing());
        assertEquals(6f, AppController.getInstance().getInflactionRate(), 0f);

        rate.setText("8.5");
        click(dialog.findViewById(R.id.btnSave));
        // A valid rate closes the dialog and is stored as the new inflation rate.
        assertFalse(dialog.isShowing());
        assertEquals(8.5f, AppController.getInstance().getInflactionRate(), 0f);
        // The open calculator recalculated on the "Setting" broadcast, now in dollars.
        assertEquals("$12,809", expected.getText().toString());
    }
}
