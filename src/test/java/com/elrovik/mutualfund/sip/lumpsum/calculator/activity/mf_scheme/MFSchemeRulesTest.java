/*
 * Checks how a scheme's change figures are worked out and shown, using NAV JSON built by the
 * helpers below. The Returns test parses that JSON into a Response and adds an MFOverviewFragment
 * to a bare FragmentActivity. It then reads each period's change, date and colour. The two detail
 * tests reach MFSchemeDetailActivity through an adapter click or an Intent, while a local NAV
 * server from TestSupport answers its request; because that reply comes from another thread, they
 * poll the main looper.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.MFSchemeBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.Response;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import navstub.NavServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * The change figures of the scheme detail header and of its Returns page.
 */
@RunWith(RobolectricTestRunner.class)
public class MFSchemeRulesTest {

    /**
     * Running both before and after means each test starts from cleared singletons and leaves none
     * of its own for the next class.
     */
    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Today minus the given months and days, as the NAV service writes dates. */
    static String ago(int months, int days) {
        // Months are taken off before days, so ago(1, 1) is the day before the date one month
        // back. Calendar clamps short months, so one month back from 31 March falls at the end of
        // February.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -months);
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
    }

    /**
     * Arguments alternate date and NAV, so an odd count throws at dateNav[i + 1]. Only the first
     * pair has no leading comma. NAVs go in as strings inside a SUCCESS reply with fixed meta
     * values.
     */
    static String json(String... dateNav) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < dateNav.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"date\":\"").append(dateNav[i]).append("\",\"nav\":\"").append(dateNav[i + 1]).append("\"}");
        }
        return "{\"meta\":{\"fund_house\":\"F\",\"scheme_type\":\"T\",\"scheme_category\":\"C\",\"scheme_name\":\"S\"},"
                + "\"data\":[" + data + "],\"status\":\"SUCCESS\"}";
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void returnsPageLooksUpPeriodsAndShowsChanges() {
        // Each period date is one day older than its boundary, so a lookup for the NAV strictly
        // before the boundary lands on it. The list runs newest first: 110 today, 105 a month ago,
        // then 100, 110, 125 and 55.
        String oneMonth = ago(1, 1), threeMonths = ago(3, 1), oneYear = ago(12, 1), fiveYears = ago(60, 1);
        Response response = new Gson().fromJson(json(ago(0, 0), "110", ago(1, 0), "105", oneMonth, "100",
                threeMonths, "110", oneYear, "125", fiveYears, "55"), Response.class);
        MFOverviewFragment returns = new MFOverviewFragment(response.getDateWiseNAV());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, returns).commitNow();

        // A NAV dated exactly a month ago is not before that day; the one a day older is taken.
        assertEquals(2, returns.findIndexBefore(returns.beforeMonth(1)));
        assertEquals(4, returns.findIndexBefore(returns.beforeYear(1)));
        // Six months and two or three years have no NAV of their own, so each takes the next older
        // one. 110 against 125 gives (110 − 125) / 125 = −12%, and 110 against 55 gives +100%. An
        // equal NAV at three months shows as +0.00%.
        String[][] expected = {{"+10.00%", oneMonth}, {"+0.00%", threeMonths}, {"-12.00%", oneYear}, {"-12.00%", oneYear},
                {"+100.00%", fiveYears}, {"+100.00%", fiveYears}, {"+100.00%", fiveYears}};
        int[][] views = {{R.id.tv1Month, R.id.tv1MonthDate}, {R.id.tv3Month, R.id.tv3MonthDate}, {R.id.tv6Month, R.id.tv6MonthDate},
                {R.id.tv1Year, R.id.tv1YearDate}, {R.id.tv2Year, R.id.tv2YearDate}, {R.id.tv3Year, R.id.tv3YearDate}, {R.id.tv5Year, R.id.tv5YearDate}};
        for (int i = 0; i < views.length; i++) {
            TextView change = host.findViewById(views[i][0]);
            assertEquals(expected[i][0], change.getText().toString());
            assertEquals(expected[i][1], text(host, views[i][1]));
            // Only a leading minus turns the figure red, so +0.00% must be green.
            int colour = expected[i][0].startsWith("-") ? R.color.red : R.color.green;
            assertEquals(host.getResources().getColor(colour), change.getCurrentTextColor());
        }
        // The newest NAV is plotted rightmost.
        assertEquals(110f, ((Entry) returns.entries.get(5)).getY(), 0f);
        assertEquals(55f, ((Entry) returns.entries.get(0)).getY(), 0f);
    }

    @Test
    public void mfSchemeRowOpensTheDetailOfItsScheme() throws Exception {
        // The finally block stops the server even when an assertion fails, so it never outlives
        // the test.
        NavServer server = TestSupport.startNavServer();
        try {
            MFSchemeBean bean = new MFSchemeBean();
            bean.setSchemeCode(100102);
            bean.setSchemeName("Alpha Liquid Fund - Growth");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // getView with a null convertView builds a fresh row. Its click starts the detail
            // screen, and the started Intent is used to build that screen.
            MFSchemeAdapter adapter = new MFSchemeAdapter(host, new ArrayList<>(Collections.singletonList(bean)));
            adapter.getView(0, null, new FrameLayout(host)).performClick();
            MFSchemeDetailActivity detail = Robolectric.buildActivity(MFSchemeDetailActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // Up to 200 rounds of 50 ms, about ten seconds, stopping once the name is filled. Each
            // round runs whatever the reply thread posted to the main looper.
            for (int i = 0; i < 200 && text(detail, R.id.tvSchemeName).isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("Alpha Liquid Fund - Growth", text(detail, R.id.tvSchemeName));
        } finally {
            server.stop();
        }
    }

    @Test
    public void detailShowsChangeFromPreviousNav() throws Exception {
        NavServer server = TestSupport.startNavServer();
        try {
                        // The test expects no data for this code: a toast, the wait dialog closed,
                        // and the price left at its dash.
                        Scheme unknown = new Scheme();
            unknown.setSchemeCode(999999);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MFSchemeDetailActivity.class).putExtra("Scheme", unknown);
            MFSchemeDetailActivity detail = Robolectric.buildActivity(MFSchemeDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("-", text(detail, R.id.tvNavPrice));

            // Only the two newest NAVs count: 102 against 100 is +2.00, and 2 / 100 is 2.00%. The
            // price shows four decimals, and the date is rewritten as dd MMM, yyyy.
            MFSchemeDetailActivity.onNavResponse(detail, json("03-01-2024", "102", "02-01-2024", "100", "01-01-2024", "99"));
            assertEquals("102.0000", text(detail, R.id.tvNavPrice));
            assertEquals("Nav as on 03 Jan, 2024", text(detail, R.id.tvNavDate));
            TextView change = detail.findViewById(R.id.tvNavDifference);
            assertEquals("+2.00 (2.00%)", change.getText().toString());
            assertEquals(detail.getResources().getColor(R.color.green), change.getCurrentTextColor());

            // For a fall of 2 from 100, the minus stays on the amount but the percentage has no
            // sign, and the colour turns red.
            MFSchemeDetailActivity.onNavResponse(detail, json("04-01-2024", "98", "03-01-2024", "100", "02-01-2024", "99"));
            assertEquals("-2.00 (2.00%)", change.getText().toString());
            assertEquals(detail.getResources().getColor(R.color.red), change.getCurrentTextColor());
        } finally {
            server.stop();
        }
    }
}
