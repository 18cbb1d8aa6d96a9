/*
 * Runs the advance SIP calculator through its real screens: the dashboard tile opens it, calculate
 * fills the inputs at a fixed 12% rate and presses Calculate, and the schedule button opens the
 * statistics list. The summary's invested amount and expected value must agree with the schedule's
 * rows, including a yearly top-up that raises the instalment each year.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvanceSIPCalculatorActivityTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void monthsUnitAndToppedUpScheduleMatchTheSummary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAdvanceSIPCalc).performClick();
        AdvanceSIPCalculatorActivity sip = Robolectric.buildActivity(AdvanceSIPCalculatorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // 120 on "Months" is 120 months, not 120 years refused as out of range
        ((Spinner) sip.findViewById(R.id.spInvestmentFrequency)).setSelection(1);
        calculate(sip, "1000", "", "120");
        assertNull(((TextView) sip.findViewById(R.id.etTenure)).getError());
        // Built with printCurrency so the expected text is formatted the same way: 120 × 1,000 =
        // 120,000.
        assertEquals(AppController.getInstance().printCurrency(120000), TestSupport.text(sip.findViewById(R.id.tvInvestmentAmount)));

        // 12 months of 1,000 with nothing else
        calculate(sip, "1000", "", "12");
        assertEquals("₹12,000", TestSupport.text(sip.findViewById(R.id.tvInvestmentAmount)));

        // 24 months of 1,000 with a yearly top-up of 500: months 13 to 24 pay 1,500
        calculate(sip, "1000", "500", "24");
        assertEquals("₹30,000", TestSupport.text(sip.findViewById(R.id.tvInvestmentAmount)));
        sip.findViewById(R.id.btnSchedule).performClick();
        StatisticsAdvanceSIPActivity stats = Robolectric.buildActivity(StatisticsAdvanceSIPActivity.class,
                shadowOf(sip).getNextStartedActivity()).setup().get();
        RecyclerView list = stats.findViewById(R.id.sip_statistics);
        assertEquals(24, list.getAdapter().getItemCount());
        // Each row is serial number, instalment and running invested total: month 13 gives 12,000
        // + 1,500 = 13,500, and the last row's total must equal the summary.
        String[][] rows = {{"1", "₹1,000", "₹1,000"}, {"12", "₹1,000", "₹12,000"}, {"13", "₹1,500", "₹13,500"},
                {"24", "₹1,500", TestSupport.text(sip.findViewById(R.id.tvInvestmentAmount))}};
        for (String[] expected : rows) {
            // Rows are bound straight through the adapter, so rows off screen, such as 24, can be
            // read without scrolling.
            View row = TestSupport.row(list, Integer.parseInt(expected[0]) - 1);
            assertEquals(expected[0], TestSupport.text(row.findViewById(R.id.view_schedule_tv_srno)));
            assertEquals(expected[1], TestSupport.text(row.findViewById(R.id.view_schedule_tv_sip_amount)));
            assertEquals(expected[2], TestSupport.text(row.findViewById(R.id.view_schedule_tv_invested_amount)));
        }
        // The last row's balance must equal the expected amount, tying the schedule's compounding
        // to the summary figure.
        assertEquals(TestSupport.text(sip.findViewById(R.id.tvExpectedAmount)), TestSupport.text(TestSupport.row(list, 23).findViewById(R.id.view_schedule_tv_balance)));
    }

    /**
     * Empty top-up text means no top-up; the rate is always 12, so only the amount, the top-up and
     * the months change between calls.
     */
    static void calculate(AdvanceSIPCalculatorActivity sip, String amount, String topUp, String months) {
        ((TextView) sip.findViewById(R.id.etInvestmentAmount)).setText(amount);
        ((TextView) sip.findViewById(R.id.etTopupAmount)).setText(topUp);
        ((TextView) sip.findViewById(R.id.etInterestRate)).setText("12");
        ((TextView) sip.findViewById(R.id.etTenure)).setText(months);
        sip.findViewById(R.id.btnCalculator).performClick();
        // Idles the main looper so any result posted after the click is in place before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        // A visible result area shows that the inputs passed validation.
        assertEquals(View.VISIBLE, sip.findViewById(R.id.llResultMain).getVisibility());
    }
}
