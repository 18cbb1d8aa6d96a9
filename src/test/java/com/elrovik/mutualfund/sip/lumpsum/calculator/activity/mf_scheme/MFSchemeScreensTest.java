/*
 * Walks the fund house, scheme list, watchlist and scheme detail screens the way a user reaches
 * them, from the dashboard tiles on MainActivity. Each test clears singletons and starts a local
 * NAV server first, then stops the server and clears again afterwards, so pins and visit counts
 * written in one test never reach the next. The helpers chain together: tile yields the Intent
 * that builds the next screen, rows lays out a list so its child views exist, and openHouse uses
 * both to go from a fund house to its schemes.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;

import navstub.NavServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fund houses, schemes, watchlist and scheme detail, reached from the dashboard tiles with the NAV
 * stand-in serving.
 */
@RunWith(RobolectricTestRunner.class)
public class MFSchemeScreensTest {
    /**
     * Set in startServer and stopped in stopServer, so every test gets its own server.
     */
    NavServer server;

    @Before
    public void startServer() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startNavServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        TestSupport.resetSingletons();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after setup lets work posted during MainActivity's creation run before the click. The
     * result is the Intent the click started, or null if none.
     */
    static Intent tile(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so this forces a 1080 ×
     * 4000 pixel layout first. Only rows that fit in that height are read, which is enough for the
     * short lists here.
     */
    static List<String> rows(RecyclerView rv, int textId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * The search text narrows the list before rows lays it out, so child 0 is the first match and
     * clicking it opens that house's schemes.
     */
    static SchemeListActivity openHouse(FundHouseListActivity houses, String search) {
        ((TextView) houses.findViewById(R.id.nameSearch)).setText(search);
        RecyclerView rv = houses.findViewById(R.id.rvFundHouse);
        rows(rv, R.id.tvFundHouseName);
        rv.getChildAt(0).performClick();
        SchemeListActivity list = Robolectric.buildActivity(SchemeListActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }

    @Test
    public void fundHouseListSearchesAndCountsVisits() {
        Intent intent = tile(R.id.llFundList);
        FundHouseListActivity houses = Robolectric.buildActivity(FundHouseListActivity.class, intent).setup().get();
        RecyclerView rv = houses.findViewById(R.id.rvFundHouse);
        List<String> all = Arrays.asList("Alpha Mutual Fund", "Beacon Mutual Fund", "Cedar Mutual Fund", "Delta Mutual Fund");
        assertEquals(all, rows(rv, R.id.tvFundHouseName));
        TextView search = houses.findViewById(R.id.nameSearch);
        // Matching ignores case and crosses word breaks: "AR MUT" is found only inside "Cedar
        // Mutual Fund".
        search.setText("AR MUT");
        assertEquals(Arrays.asList("Cedar Mutual Fund"), rows(rv, R.id.tvFundHouseName));
        search.setText("");
        assertEquals(all, rows(rv, R.id.tvFundHouseName));

        // Opening Cedar counts a visit. The rebuilt list then puts Cedar first, and the other
        // houses keep their alphabetical order.
        assertEquals("Cedar Mutual Fund", openHouse(houses, "cedar").getTitle().toString());
        FundHouseListActivity again = Robolectric.buildActivity(FundHouseListActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Cedar Mutual Fund", "Alpha Mutual Fund", "Beacon Mutual Fund", "Delta Mutual Fund"),
                rows((RecyclerView) again.findViewById(R.id.rvFundHouse), R.id.tvFundHouseName));
    }

    @Test
    public void schemeListFiltersSearchesAndPins() {
        FundHouseListActivity houses = Robolectric.buildActivity(FundHouseListActivity.class, tile(R.id.llFundList)).setup().get();
        SchemeListActivity list = openHouse(houses, "alpha");
        assertEquals("Alpha Mutual Fund", list.getTitle().toString());
        RecyclerView rv = list.findViewById(R.id.rvScheme);
        Spinner spinner = list.findViewById(R.id.spFundType);
        // The fund type spinner shows for a fund house's list and starts on position 0, All.
        assertTrue(spinner.isShown());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("All", ((TextView) spinner.getSelectedView().findViewById(R.id.tvFundType)).getText().toString());
        String hybrid = "Alpha Aggressive Hybrid Fund - Growth", large = "Alpha Large Cap Fund - Growth", liquid = "Alpha Liquid Fund - Growth";
        List<String> all = Arrays.asList(hybrid, large, liquid);
        assertEquals(all, rows(rv, R.id.tvSchemeName));
        // Positions 1 to 3 each keep one scheme and position 4 keeps none. Idling runs the
        // selection callback before the rows are read.
        List<List<String>> byType = Arrays.asList(Arrays.asList(large), Arrays.asList(liquid), Arrays.asList(hybrid), Arrays.<String>asList());
        for (int i = 1; i <= 4; i++) {
            spinner.setSelection(i);
            idle();
            assertEquals(byType.get(i - 1), rows(rv, R.id.tvSchemeName));
        }
        spinner.setSelection(0);
        idle();
        TextView search = list.findViewById(R.id.edtSearch);
        // Each pair is a query and the row count it should leave, and the query doubles as the
        // assertion message. "Debt" and "open ended" appear in no scheme name yet still match, so
        // the search reads more than the name.
        String[][] queries = {{"ALPHA MUTUAL", "3"}, {"hybrid fund", "1"}, {"Debt", "1"}, {"open ended", "3"}, {"liquid", "1"}, {"zzz", "0"}, {"", "3"}};
        for (String[] q : queries) {
            search.setText(q[0]);
            assertEquals(q[0], Integer.parseInt(q[1]), rows(rv, R.id.tvSchemeName).size());
        }

        // Child 2 is the liquid scheme, third in the full list. One click fills the pin icon and
        // stores the pin; a second click empties the icon and removes the pin.
        ImageView pin = rv.getChildAt(2).findViewById(R.id.imgPinned);
        pin.performClick();
        assertEquals(R.drawable.ic_pinned_fill, shadowOf(pin.getDrawable()).getCreatedFromResId());
        assertEquals(liquid, DBScheme.getInstance(list).getPinnedItem().get(0).getSchemeName());
        pin.performClick();
        assertEquals(R.drawable.ic_pinned_dark, shadowOf(pin.getDrawable()).getCreatedFromResId());
        assertTrue(DBScheme.getInstance(list).getPinnedItem().isEmpty());
    }

    static SchemeListActivity watchlist() {
        SchemeListActivity watch = Robolectric.buildActivity(SchemeListActivity.class, tile(R.id.llWatchList)).setup().get();
        idle();
        return watch;
    }

    @Test
    public void watchlistListsPinnedSchemes() {
        DBScheme db = DBScheme.getInstance(RuntimeEnvironment.getApplication());
        // Schemes are pinned by ID before the list opens. The rows come out as Liquid then Cedar
        // ELSS, not in the order they were pinned.
        db.setPinned(6, 1);
        db.setPinned(2, 1);
        SchemeListActivity watch = watchlist();
        assertEquals("Watchlist", watch.getTitle().toString());
        // The watchlist hides the fund type spinner row, but its search still filters.
        assertEquals(View.GONE, watch.findViewById(R.id.llFundsTypeSP).getVisibility());
        assertEquals(Arrays.asList("Alpha Liquid Fund - Growth", "Cedar ELSS Tax Saver Fund - Growth"),
                rows((RecyclerView) watch.findViewById(R.id.rvScheme), R.id.tvSchemeName));
        ((TextView) watch.findViewById(R.id.edtSearch)).setText("cedar");
        assertEquals(Arrays.asList("Cedar ELSS Tax Saver Fund - Growth"),
                rows((RecyclerView) watch.findViewById(R.id.rvScheme), R.id.tvSchemeName));
    }

    @Test
    public void schemeDetailShowsNavHistory() throws Exception {
        // Pinning scheme 1 alone leaves the watchlist with exactly one row, which opens Alpha
        // Large Cap Fund.
        DBScheme.getInstance(RuntimeEnvironment.getApplication()).setPinned(1, 1);
        SchemeListActivity watch = watchlist();
        RecyclerView rv = watch.findViewById(R.id.rvScheme);
        rows(rv, R.id.tvSchemeName);
        rv.getChildAt(0).performClick();
        ActivityController<MFSchemeDetailActivity> screen = Robolectric.buildActivity(MFSchemeDetailActivity.class,
                shadowOf(watch).getNextStartedActivity()).setup();
        MFSchemeDetailActivity detail = screen.get();
        // The wait dialog is up right after setup, before any reply has been handled.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Please wait…", ((TextView) wait.findViewById(R.id.tvMessage)).getText().toString());
        TextView name = detail.findViewById(R.id.tvSchemeName);
        // The same ten-second poll as the other network tests, ending once the name is filled.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        // Handling the reply closes the wait dialog.
        assertFalse(wait.isShowing());
        assertEquals("Alpha Large Cap Fund - Growth", name.getText().toString());
        assertEquals("115.0496", ((TextView) detail.findViewById(R.id.tvNavPrice)).getText().toString());
        assertEquals("Nav as on 15 Dec, 2026", ((TextView) detail.findViewById(R.id.tvNavDate)).getText().toString());
        TextView change = detail.findViewById(R.id.tvNavDifference);
        assertEquals("-0.33 (0.29%)", change.getText().toString());
        assertEquals(detail.getResources().getColor(R.color.red), change.getCurrentTextColor());

        ActionBar bar = detail.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Daily Nav", bar.getTabAt(0).getText().toString());
        RecyclerView navs = detail.findViewById(R.id.rvNavList);
        // 793 daily NAVs, with the newest at the top.
        assertEquals(793, navs.getAdapter().getItemCount());
        assertEquals("15-12-2026", rows(navs, R.id.tvDate).get(0));

        // The daily page keeps its list when its view is rebuilt.
        FragmentManager pages = detail.getSupportFragmentManager();
        // Detach then attach destroys and rebuilds the page's view while the fragment itself lives
        // on; the rebuilt view must get all 793 rows back.
        MFDailyNavFragment daily = (MFDailyNavFragment) pages.getFragments().get(0);
        pages.beginTransaction().detach(daily).commitNow();
        pages.beginTransaction().attach(daily).commitNow();
        assertEquals(793, daily.rvNavList.getAdapter().getItemCount());

        // Idling lets the page switch finish before its views are read.
        bar.getTabAt(1).select();
        idle();
        assertEquals("Returns", bar.getTabAt(1).getText().toString());
        for (int[] ids : new int[][]{{R.id.tv1Month, R.id.tv1MonthDate}, {R.id.tv1Year, R.id.tv1YearDate}, {R.id.tv5Year, R.id.tv5YearDate}}) {
            // These figures depend on the day the test runs, so only their shape is checked: a
            // sign, digits and two decimals, and a dd-MM-yyyy date.
            assertTrue(((TextView) detail.findViewById(ids[0])).getText().toString().matches("[+-]\\d+\\.\\d\\d%"));
            assertTrue(((TextView) detail.findViewById(ids[1])).getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        }
        bar.getTabAt(2).select();
        idle();
        assertEquals("Information", bar.getTabAt(2).getText().toString());
        assertEquals("Equity Scheme - Large Cap Fund", ((TextView) detail.findViewById(R.id.tvFundCategory)).getText().toString());
        assertEquals("Alpha Mutual Fund", ((TextView) detail.findViewById(R.id.tvFundHouse)).getText().toString());
        assertEquals("Open Ended Schemes", ((TextView) detail.findViewById(R.id.tvFundType)).getText().toString());
        assertEquals("Equity", ((TextView) detail.findViewById(R.id.tvInvestmentType)).getText().toString());

        // A rotation re-creates the pages, and the screen loads its scheme again.
        screen.recreate();
        // recreate hands back a new activity, so its name view is fetched again and polled until
        // the reload lands.
        name = screen.get().findViewById(R.id.tvSchemeName);
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals("Alpha Large Cap Fund - Growth", name.getText().toString());
        idle();
        // Still three tabs after the rebuild, so the pages are not added twice, and the daily list
        // holds all 793 again.
        assertEquals(3, screen.get().getSupportActionBar().getTabCount());
        assertEquals(793, ((RecyclerView) screen.get().findViewById(R.id.rvNavList)).getAdapter().getItemCount());
    }
}
