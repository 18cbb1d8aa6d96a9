/*
 * Runs the SIP & lump-sum calculator and the three SIP planner tabs from their dashboard tiles,
 * checking the amounts they show. open builds a fresh MainActivity and taps a tile; start then
 * builds whatever activity that tap fired, using the intent it fired with. tab picks a planner
 * fragment's view out of the host activity. SIPRulesTest imports these helpers, so changing them
 * changes both test classes.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.WebViewActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives the SIP & lump sum screen and the three SIP planner tabs from their dashboard tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class SIPScreensTest {

    @Before
    public void resetSingletons() throws Exception {
        // Runs before each test, so every screen starts from the singletons' initial state.
        TestSupport.resetSingletons();
    }

    /** Clicks the dashboard tile and builds the screen it starts. */
    static Activity open(int tile) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        return start(main);
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static Activity start(Activity from) throws Exception {
        // The recorded intent is consumed; idling after setup runs posted work such as fragment
        // attachment, so tab can find the views.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Butter Knife's click listener takes one click per frame, so each click lets the looper run. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the planner tab the tile opened on. */
    static View tab(Activity host, Class<? extends Fragment> cls) {
        // Returns the view of the first attached fragment of the requested class, and fails the
        // test if none is attached.
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    @Test
    public void sipAndLumpSumWithSchedule() throws Exception {
        Activity sip = open(R.id.act_dashboard_btn_sip);
        View root = sip.getWindow().getDecorView();
        // 1000 a month at 12 % for 1 year: 12 × 1000 = 12,000 invested, 12,809 expected, and
        // 12,809 − 12,000 = 809 gained.
        type(root, R.id.etInvestmentAmount, "1000");
        type(root, R.id.etInterestRate, "12");
        type(root, R.id.etTenure, "1");
        click(root, R.id.btnCalculator);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llResultMain).getVisibility());
        assertEquals("₹12,000", text(root, R.id.tvInvestmentAmount));
        assertEquals("₹12,809", text(root, R.id.tvExpectedAmount));
        assertEquals("₹809", text(root, R.id.tvWealthGain));

        click(root, R.id.btnSchedule);
        Activity schedule = start(sip);
        assertTrue(schedule instanceof StatisticsSIPActivity);
        RecyclerView rows = schedule.findViewById(R.id.sip_statistics);
        // The schedule has one row per month, and its last balance equals the 12,809 expected
        // amount; the scroll and idle make RecyclerView bind the holder at position 11.
        assertEquals(12, rows.getAdapter().getItemCount());
        rows.scrollToPosition(11);
        idle();
        View last = rows.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("12", text(last, R.id.view_schedule_tv_srno));
        assertEquals("₹12,809", text(last, R.id.view_schedule_tv_balance));

        // Sharing goes through a chooser with a PNG served by the app's provider, and the file it
        // names in the cache share folder must be non-empty.
        shadowOf(sip).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(root, R.id.btnShare);
        Intent chooser = shadowOf(sip).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(sip.getPackageName() + ".provider", picture.getAuthority());
        assertTrue(new File(sip.getCacheDir(), "share/" + picture.getLastPathSegment()).length() > 0);

        // The FAQ menu opens the bundled asset page; opening the asset directly fails the test if
        // the file is absent.
        shadowOf(sip).clickMenuItem(R.id.menu_faq);
        WebViewActivity faq = (WebViewActivity) start(sip);
        assertEquals("file:///android_asset/html/what_is_sip.html", shadowOf((WebView) faq.webView).getLastLoadedUrl());
        sip.getAssets().open("html/what_is_sip.html").close();

        // Lump sum: 10,000 for 24 months at 12 % matches 10,000 × 1.12 × 1.12 = 12,544.
        click(root, R.id.rbLumpSum);
        type(root, R.id.etInvestmentAmount, "10000");
        type(root, R.id.etTenure, "2");
        click(root, R.id.tvMonth);
        assertEquals("24", text(root, R.id.etTenure));
        click(root, R.id.btnCalculator);
        assertEquals("₹10,000", text(root, R.id.tvInvestmentAmount));
        assertEquals("₹12,544", text(root, R.id.tvExpectedAmount));
    }

    @Test
    public void monthlySIPTab() throws Exception {
        View root = tab(open(R.id.act_dashboard_btn_sip_planner), MonthlySIPFragment.class);
        type(root, R.id.etExpectedAmount, "120000");
        type(root, R.id.etInterest, "12");
        type(root, R.id.etTenure, "1");
        // Target 120,000 in 1 year at 12 % needs 9,368 a month; the invested 112,418 plus the
        // 7,582 earned makes up the 120,000.
        click(root, R.id.btnCalculator);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llResultMain).getVisibility());
        assertEquals("₹9,368", text(root, R.id.tvPreInflectionMaturityAmount));
        // The JVM's en-IN format groups by thousands where Android groups lakhs (₹1,12,418).
        assertEquals("₹112418", text(root, R.id.tvInvestmentAmount).replace(",", ""));
        assertEquals("₹7,582", text(root, R.id.tvEarning));
    }

    @Test
    public void maturityAmountTab() throws Exception {
        View root = tab(open(R.id.act_dashboard_btn_sip_maturity_amount), MaturityAmountFragment.class);
        type(root, R.id.etSIPAmount, "1000");
        type(root, R.id.etInterestRate, "12");
        type(root, R.id.etInvestmentTenure, "1");
        type(root, R.id.etMaturityTenure, "2");
        // 12,000 invested grows to 14,346, so 2,346 earned; at 12 − 6 = 6 % it grows to 13,141, so
        // 1,141 earned.
        click(root, R.id.btnCalculator);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llResultMain).getVisibility());
        assertEquals("₹12,000", text(root, R.id.tvInvestmentAmount));
        assertEquals("₹14,346", text(root, R.id.tvPreInflectionMaturityAmount));
        assertEquals("₹2,346", text(root, R.id.tvPreInflectionEarning));
        // After inflation the rate is 12 - 6 = 6 %.
        assertEquals("₹13,141", text(root, R.id.tvPostInflectionMaturityAmount));
        assertEquals("₹1,141", text(root, R.id.tvPostInflectionEarning));
        assertEquals("6.0 %", text(root, R.id.tvInflectionRate));
    }

    @Test
    public void investmentPeriodTab() throws Exception {
        View root = tab(open(R.id.act_dashboard_btn_sip_investment_period), InvestmentPeriodFragment.class);
        type(root, R.id.etExpectedAmount, "100000");
        type(root, R.id.etSIPAmount, "1000");
        type(root, R.id.etInterest, "12");
        // Reaching 100,000 takes 70 months, shown as 5 years 10 months: 70 × 1000 = 70,000
        // invested and 100,000 − 70,000 = 30,000 earned.
        click(root, R.id.btnCalculator);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llResultMain).getVisibility());
        assertEquals("5 Years 10 Months", text(root, R.id.tvPreInflectionMaturityAmount));
        assertEquals("₹70,000", text(root, R.id.tvInvestmentAmount));
        assertEquals("₹30,000", text(root, R.id.tvEarning));
    }
}
