/*
 * Drives the STP calculator end to end under Robolectric: the dashboard button's recorded intent
 * starts STPActivity, a monthly transfer plan is entered and calculated, and the result card is
 * checked against the two-tab schedule screen opened from the Schedule button's intent. Each
 * screen is built from the intent its predecessor recorded, so the screens share only that intent
 * data and the app singletons. The @Before reset clears those singletons so earlier tests leave no
 * state behind. The test ends with Reset and drains the main looper so later tests can still
 * click.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class STPActivityTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void transferResultMatchesBothScheduleTabsAndResetRestoresYear() {
        // setup() runs the activity through create, start and resume, so its views exist and take
        // clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_dashboard_btn_stp).performClick();
        STPActivity stp = Robolectric.buildActivity(STPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // 60,000 moved 5,000 a month for 12 months from a 6 % scheme into a 12 % scheme
        stp.findViewById(R.id.tvMonth).performClick();
        // Draining the looper after choosing months keeps the Calculate click that follows from
        // being dropped as a second click in the same frame.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) stp.findViewById(R.id.etInitialAmount)).setText("60000");
        ((TextView) stp.findViewById(R.id.etSTPAmount)).setText("5000");
        ((TextView) stp.findViewById(R.id.etInterestRateTransferor)).setText("6");
        ((TextView) stp.findViewById(R.id.etInterestRateTransferee)).setText("12");
        ((TextView) stp.findViewById(R.id.etTenure)).setText("12");
        stp.findViewById(R.id.btnCalculator).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Profit is both ending balances less the amount moved: 1,714 + 64,047 − 60,000 = 5,761.
        // The total moved is 5,000 × 12 = 60,000.
        assertEquals("₹1,714", TestSupport.text(stp.findViewById(R.id.tvBalanceTransferor)));
        assertEquals("₹64,047", TestSupport.text(stp.findViewById(R.id.tvBalanceTransferee)));
        assertEquals("₹60,000", TestSupport.text(stp.findViewById(R.id.tvTotalSTPAmount)));
        assertEquals("₹5,761", TestSupport.text(stp.findViewById(R.id.tvTotalProfit)));

        stp.findViewById(R.id.btnSchedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The schedule activity is built from the intent the Schedule button recorded, so it
        // receives only what STPActivity put into that intent.
        StatisticsSTPActivity stats = Robolectric.buildActivity(StatisticsSTPActivity.class,
                shadowOf(stp).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActionBar bar = stats.getSupportActionBar();
        assertEquals(2, bar.getTabCount());
        assertEquals("Transferee Scheme", bar.getTabAt(1).getText());
        // Selecting an action bar tab must move the ViewPager to the same page index.
        bar.selectTab(bar.getTabAt(1));
        assertEquals(1, ((ViewPager) stats.findViewById(R.id.viewpager)).getCurrentItem());

        RecyclerView transferor = stats.findViewById(R.id.stp_statistics_transferor);
        RecyclerView transferee = stats.findViewById(R.id.stp_statistics_Transferee);
        assertEquals(12, transferor.getAdapter().getItemCount());
        assertEquals(12, transferee.getAdapter().getItemCount());
        // Each transferor row takes out the 5,000 before the month's interest: (60,000 − 5,000) ×
        // 1.005 = 55,275 for month 1. The twelfth row ends at the same 1,714 shown on the result
        // card.
        assertEquals("₹55,275", TestSupport.text(TestSupport.row(transferor, 0).findViewById(R.id.view_schedule_tv_balance_end)));
        assertEquals("₹1,714", TestSupport.text(TestSupport.row(transferor, 11).findViewById(R.id.view_schedule_tv_balance_end)));
        View last = TestSupport.row(transferee, 11);
        assertEquals("12", TestSupport.text(last.findViewById(R.id.view_schedule_tv_month)));
        assertEquals("₹5,000", TestSupport.text(last.findViewById(R.id.view_schedule_tv_transferred_balsnce)));
        // The transferee's last month must end on the balance the calculator's result card shows,
        // so both screens agree.
        assertEquals(TestSupport.text(stp.findViewById(R.id.tvBalanceTransferee)), TestSupport.text(last.findViewById(R.id.view_schedule_tv_balance_end)));

        // A page whose view is rebuilt lists its schedule from year 1 again.
        FragmentManager pages = stats.getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            // Detaching and attaching with commitNow tears down and recreates each page's view
            // synchronously, so the recyclerView field read next is the rebuilt list.
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();
            RecyclerView rebuilt = page instanceof StatisticsSTPFTransferorFragment
                    ? ((StatisticsSTPFTransferorFragment) page).recyclerView : ((StatisticsSTPFTransfereeFragment) page).recyclerView;
            assertEquals(12, rebuilt.getAdapter().getItemCount());
            assertEquals("1", TestSupport.text(TestSupport.row(rebuilt, 0).findViewById(R.id.view_schedule_tv_year)));
        }

        stp.findViewById(R.id.btnReset).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets Butter Knife take clicks again in later tests
        // Reset must restore years as the tenure unit, with the Year label in the accent colour
        // and Month in the hint colour.
        assertEquals(true, stp.isTenureInYears);
        assertEquals(stp.getColor(R.color.colorAccent), ((TextView) stp.findViewById(R.id.tvYear)).getCurrentTextColor());
        assertEquals(stp.getColor(R.color.hint_text), ((TextView) stp.findViewById(R.id.tvMonth)).getCurrentTextColor());
    }
}
