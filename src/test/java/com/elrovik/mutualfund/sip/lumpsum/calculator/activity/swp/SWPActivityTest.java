/*
 * Checks the SWP calculator: a withdrawal plan is entered, calculated and compared with the
 * month-by-month schedule that the Schedule button opens, and then Reset is checked. The figures
 * pass from SWPActivity to StatisticsSWPActivity only through the recorded intent, which the test
 * replays with Robolectric. Singletons are reset before the test so the currency and other
 * app-wide state start fresh.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class SWPActivityTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void withdrawalResultMatchesScheduleAndResetRestoresYear() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_dashboard_btn_swp).performClick();
        SWPActivity swp = Robolectric.buildActivity(SWPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // 1,00,000 invested, 1,000 withdrawn a month at 12 % for 1 year
        ((TextView) swp.findViewById(R.id.etInitialInvestmentAmount)).setText("100000");
        ((TextView) swp.findViewById(R.id.etSWPAmount)).setText("1000");
        ((TextView) swp.findViewById(R.id.etInterestRate)).setText("12");
        ((TextView) swp.findViewById(R.id.etTenure)).setText("1");
        swp.findViewById(R.id.btnCalculator).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The result block is shown only after a calculation; Reset must hide it again at the end.
        assertEquals(View.VISIBLE, swp.findViewById(R.id.llResultMain).getVisibility());
        String balance = TestSupport.text(swp.findViewById(R.id.tvBalance));
        // Profit is the ending balance plus everything withdrawn, less the sum invested: 99,873 +
        // 12,000 − 100,000 = 11,873. The 12,000 is 1,000 × 12 months.
        assertEquals("₹99,873", balance);
        assertEquals("₹12,000", TestSupport.text(swp.findViewById(R.id.tvWithdrawal)));
        assertEquals("₹11,873", TestSupport.text(swp.findViewById(R.id.tvProfit)));

        swp.findViewById(R.id.btnSchedule).performClick();
        Intent next = shadowOf(swp).getNextStartedActivity();
        StatisticsSWPActivity stats = Robolectric.buildActivity(StatisticsSWPActivity.class, next).setup().get();
        RecyclerView list = stats.findViewById(R.id.swp_statistics);
        // The schedule has one row per month, so a 1-year tenure gives 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());
        View first = TestSupport.row(list, 0), last = TestSupport.row(list, 11);
        assertEquals("1", TestSupport.text(first.findViewById(R.id.view_schedule_tv_month)));
        // The first month starts from the full investment, formatted by the same printCurrency the
        // screens use. The twelfth month must end on the balance the result card showed.
        assertEquals(AppController.getInstance().printCurrency(100000), TestSupport.text(first.findViewById(R.id.view_schedule_tv_balance_begin)));
        assertEquals("12", TestSupport.text(last.findViewById(R.id.view_schedule_tv_month)));
        assertEquals(balance, TestSupport.text(last.findViewById(R.id.view_schedule_tv_balance_end)));

        // Month selected, then Reset: Year is the unit again and Month back in the hint colour
        swp.findViewById(R.id.tvMonth).performClick();
        // Switching the unit to months converts the entered tenure at once, so 1 year becomes 12.
        assertEquals("12", TestSupport.text(swp.findViewById(R.id.etTenure)));
        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife drops a second click in the same frame
        swp.findViewById(R.id.btnReset).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets Butter Knife take clicks again in later tests
        assertTrue(swp.yearTenureMode);
        assertEquals(swp.getColor(R.color.colorAccent), ((TextView) swp.findViewById(R.id.tvYear)).getCurrentTextColor());
        assertEquals(swp.getColor(R.color.hint_text), ((TextView) swp.findViewById(R.id.tvMonth)).getCurrentTextColor());
        assertEquals(View.GONE, swp.findViewById(R.id.llResultMain).getVisibility());
    }
}
