/*
 * Drives the portfolio list, add/edit form, folio detail, performance table and PDF report as a
 * user would, always starting from the dashboard's portfolio tile in MainActivity. Folios are
 * written straight into DBPortFolio by save. Each later screen is then built by next from the
 * intent the previous screen fired, so its extras arrive as they would in the app. A NAV server
 * from TestSupport.startNavServer runs around every test, and the detail tests take their
 * instalments from it. click, rows and names idle the main looper and force a RecyclerView layout,
 * so rows exist before they are read.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FolioPerformanceBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SIP portfolio screens, driven from the dashboard tile through the app's own intents and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioScreensTest {
    /**
     * In every assertion below, scheme ID 4 as passed to save shows up as MID_CAP and scheme ID 1
     * as LARGE_CAP.
     */
    static final String MID_CAP = "Beacon Mid Cap Fund - Growth", LARGE_CAP = "Alpha Large Cap Fund - Growth";
    NavServer server;

    /**
     * Singletons are reset before the NAV server starts; the first test's empty-list check depends
     * on starting without folios from an earlier test.
     */
    @Before
    public void startNav() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startNavServer();
    }

    @After
    public void stopNav() {
        server.stop();
    }

    @Test
    public void listShowsFoliosAndSearchFiltersThenClears() {
        ActivityController<PortfolioListActivity> list = openList();
        assertTrue(list.get().findViewById(R.id.empty_view).isShown());
        save(4, 2, 1111111111L, "2026-01-05");
        // Only one folio exists at this point, so get(0) is the MID_CAP one; the values written
        // here are the 12000 and 13250 its row must show.
        PortFolioBean valued = DBPortFolio.getInstance(list.get()).getAllFolio().get(0);
        valued.setInvestmentValue(12000);
        valued.setMarketValue(13250);
        DBPortFolio.getInstance(list.get()).updateFolioValue(valued);
        save(1, 1, 2222222222L, "2026-02-05");
        // The list was built before these inserts, so pause and resume are what make it show the
        // new rows.
        list.pause().resume();
        assertFalse(list.get().findViewById(R.id.empty_view).isShown());
        RecyclerView rv = list.get().findViewById(R.id.rvPortfolio);
        assertEquals(Arrays.asList(MID_CAP, LARGE_CAP), names(rv));
        View row = rows(rv).get(0);
        assertEquals(money(12000), text(row, R.id.tvInvestmentValue));
        assertEquals(money(13250), text(row, R.id.tvMarketValue));

        EditText search = list.get().findViewById(R.id.edSearch);
        // Search ignores case ("LARGE cap"), also matches the fund-house name ("beacon mutual")
        // and the folio number ("11111"), and an empty query brings back both rows in their
        // original order.
        search.setText("LARGE cap");
        assertEquals(Arrays.asList(LARGE_CAP), names(rv));
        search.setText("beacon mutual");
        assertEquals(Arrays.asList(MID_CAP), names(rv));
        search.setText("11111");
        assertEquals(Arrays.asList(MID_CAP), names(rv));
        search.setText("");
        assertEquals(Arrays.asList(MID_CAP, LARGE_CAP), names(rv));

        click(list.get().findViewById(R.id.fab));
        assertEquals(AddPortFolioActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addPicksHouseAndSchemeFromDialogsAndSaves() {
        ActivityController<PortfolioListActivity> list = openList();
        click(list.get().findViewById(R.id.fab));
        AddPortFolioActivity add = (AddPortFolioActivity) next(list.get()).get();
        // Tapping the scheme field before a fund house is chosen opens nothing and only sets this
        // error on the fund-house field.
        click(add.etScheme);
        assertEquals("Select Fund House", add.etFundHouse.getError().toString());

        click(add.etFundHouse);
        Dialog houses = ShadowDialog.getLatestDialog();
        ((EditText) houses.findViewById(R.id.nameSearch)).setText("beacon");
        click(rows(houses.findViewById(R.id.rvFundHouse)).get(0));
        assertFalse(houses.isShowing());
        assertEquals("Beacon Mutual Fund", add.etFundHouse.getText().toString());

        click(add.etScheme);
        Dialog schemes = ShadowDialog.getLatestDialog();
        RecyclerView rvScheme = schemes.findViewById(R.id.rvScheme);
        assertEquals(Arrays.asList(MID_CAP, "Beacon Short Duration Fund - Growth"), names(rvScheme));
        ((Spinner) schemes.findViewById(R.id.spFundType)).setSelection(2);
        idle();
        assertEquals(Arrays.asList("Beacon Short Duration Fund - Growth"), names(rvScheme));
        ((Spinner) schemes.findViewById(R.id.spFundType)).setSelection(0);
        idle();
        ((EditText) schemes.findViewById(R.id.edtSearch)).setText("MID Cap");
        assertEquals(Arrays.asList(MID_CAP), names(rvScheme));
        click(rows(rvScheme).get(0));
        assertEquals(MID_CAP, add.etScheme.getText().toString());

        click(add.etStartingDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January: the date is shown as 15/01/2026
        // and stored as 2026-01-15.
        picker.getDatePicker().updateDate(2026, 0, 15);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("15/01/2026", add.etStartingDate.getText().toString());
        add.etFolioNumber.setText("9876543210");
        add.etSIPAmount.setText("2500");
        add.etDeductionDate.setText("10");
        click(add.btnAdd);
        assertEquals("Portfolio Added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // The list is resumed so that it reloads and shows the folio just added.
        list.pause().resume();
        assertEquals(Arrays.asList(MID_CAP), names(list.get().findViewById(R.id.rvPortfolio)));
        PortFolioBean saved = DBPortFolio.getInstance(add).getAllFolio().get(0);
        assertEquals(9876543210L, saved.getFolioNumber());
        assertEquals("2026-01-15", saved.getSIPStartingDate());
        assertEquals(2500, saved.getSIPAmount(), 0);
        assertEquals(10, saved.getDeductionDate());
    }

    @Test
    public void editComesPrefilledAndUpdatesTheFolio() {
        // An eleven-digit folio number exceeds Integer.MAX_VALUE (2,147,483,647), so the prefilled
        // text and the saved value show that it stays a long from end to end.
        save(4, 2, 12345678901L, "2026-01-05");
        ActivityController<PortfolioListActivity> list = openList();
        click(rows(list.get().findViewById(R.id.rvPortfolio)).get(0).findViewById(R.id.imgEdit));
        AddPortFolioActivity edit = (AddPortFolioActivity) next(list.get()).get();
        assertEquals("12345678901", edit.etFolioNumber.getText().toString());
        assertEquals(MID_CAP, edit.etScheme.getText().toString());
        assertEquals("05/01/2026", edit.etStartingDate.getText().toString());
        assertEquals("Update", edit.btnAdd.getText().toString());
        edit.etSIPAmount.setText("3000");
        edit.etDeductionDate.setText("20");
        click(edit.btnAdd);
        assertEquals("Portfolio Update Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // One row with the same folio number after Update shows the edit replaced the folio
        // instead of inserting a second one.
        List<PortFolioBean> all = DBPortFolio.getInstance(edit).getAllFolio();
        assertEquals(1, all.size());
        assertEquals(12345678901L, all.get(0).getFolioNumber());
        assertEquals(3000, all.get(0).getSIPAmount(), 0);
        assertEquals(20, all.get(0).getDeductionDate());
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFolio() {
        save(4, 2, 1111111111L, "2026-01-05");
        save(1, 1, 2222222222L, "2026-02-05");
        ActivityController<PortfolioListActivity> list = openList();
        RecyclerView rv = list.get().findViewById(R.id.rvPortfolio);
        // Row 0 is MID_CAP: No only closes the dialog, while Yes removes that folio from both the
        // list and the database and leaves LARGE_CAP.
        click(rows(rv).get(0).findViewById(R.id.imgDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btnNo));
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList(MID_CAP, LARGE_CAP), names(rv));
        click(rows(rv).get(0).findViewById(R.id.imgDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertEquals("Item Remove Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(LARGE_CAP), names(rv));
        assertEquals(1, DBPortFolio.getInstance(list.get()).getAllFolio().size());
    }

    @Test
    public void detailReplaysInstalmentsFromTheNavHistoryAndStoresThem() {
        ActivityController<PortfolioListActivity> list = openList();
        FolioDetailActivity detail = openDetail(list);
        assertEquals(LARGE_CAP, detail.tvSchemeName.getText().toString());
        assertEquals("Alpha Mutual Fund", detail.tvFundHouseName.getText().toString());
        assertEquals("01/07/2026", detail.tvStartingDate.getText().toString());
        assertEquals(money(1000), detail.tvSIPAmount.getText().toString());
        // Each instalment buys 1000 / NAV units; the six NAVs are summed in instalment order to
        // get the unit balance the screen must print.
        double[] navs = {113.4127, 113.0630, 119.9809, 119.9949, 118.7885, 116.5506};
        double units = 0;
        for (double nav : navs) units += 1000 / nav;
        // The fourth instalment is dated the 12th, not the 10th, so each date comes from the NAV
        // history rather than being set from the deduction day.
        assertEquals(Arrays.asList("10-07-2026", "10-08-2026", "10-09-2026", "12-10-2026", "10-11-2026", "10-12-2026"), dates(detail.performanceList));
        assertEquals("6", detail.tvInstallmentCount.getText().toString());
        assertEquals(money(6000), detail.tvInvestmentValue.getText().toString());
        assertEquals(AppController.getInstance().printNAVPrice(115.0496), detail.tvNAVPrice.getText().toString());
        assertEquals(AppController.getInstance().printUnit(units), detail.tvUnitBalance.getText().toString());
        // Market value is the unit balance times the last NAV, 115.0496; the return below is
        // (market − 6000) / 6000 × 100, written as / 60.
        assertEquals(money(units * 115.0496), detail.tvMarketValue.getText().toString());
        // The last NAV sits below the average cost: a loss, shown with its minus sign in red.
        assertEquals(String.format("%.2f%%", (units * 115.0496 - 6000) / 60), detail.tvAbsoluteReturn.getText().toString());
        assertTrue(detail.tvAbsoluteReturn.getText().toString().startsWith("-"));
        assertEquals(detail.getResources().getColor(R.color.red), detail.tvAbsoluteReturn.getCurrentTextColor());

        // Back on the list, the row shows the 6000 invested and the market value, and the stored
        // instalment count is 6, so the detail screen wrote its results back to DBPortFolio.
        list.pause().resume();
        View row = rows(list.get().findViewById(R.id.rvPortfolio)).get(0);
        assertEquals(money(6000), text(row, R.id.tvInvestmentValue));
        assertEquals(money(units * 115.0496), text(row, R.id.tvMarketValue));
        assertEquals(6, DBPortFolio.getInstance(detail).getAllFolio().get(0).getInstallmentCompleted());
    }

    @Test
    public void performanceTablesEveryInstalmentInOrder() {
        FolioDetailActivity detail = openDetail(openList());
        click(detail.findViewById(R.id.btnPerformance));
        FolioStatisticsActivity stats = (FolioStatisticsActivity) next(detail).get();
        assertEquals(LARGE_CAP, stats.getSupportActionBar().getTitle().toString());
        // Splitting on "<tr>" yields the text before the first row, then the header row, then one
        // piece per instalment, 1 + 1 + 6 = 8; so rows[2] is instalment 1 and rows[7] is
        // instalment 6, whose cumulative investment is 6000.
        String[] rows = stats.performanceHtml.split("<tr>");
        assertEquals(1 + 1 + 6, rows.length);
        assertTrue(rows[2].contains("<td>1</td>    <td>10-07-2026</td>    <td>" + AppController.getInstance().printNAVPrice(113.4127)));
        assertTrue(rows[7].contains("<td>6</td>    <td>10-12-2026</td>    <td>" + AppController.getInstance().printNAVPrice(116.5506)));
        assertTrue(rows[7].contains("<td>" + money(6000) + "</td>"));
    }

    @Test
    public void pdfAsksForStorageThenOffersTheReportToAViewer() {
        FolioDetailActivity detail = openDetail(openList());
        // With storage denied, the tap only requests permission, which Robolectric records as a
        // started activity with the REQUEST_PERMISSIONS action.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.btnGeneratePDF));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, Documents sits under the external storage root that the FileProvider path names.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // openDetail already waited for reportHtml; once storage is granted, the second tap offers
        // a PDF named after the scheme through a chooser, with a read grant so the viewer can open
        // the provider URI.
        assertTrue(detail.reportHtml.contains(LARGE_CAP) && detail.reportHtml.contains("<td>6</td>    <td>10-12-2026</td>"));
        click(detail.findViewById(R.id.btnGeneratePDF));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(detail.getPackageName() + ".provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/" + LARGE_CAP + ".pdf"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Saves a folio of 1000 a month on the 10th, then opens the list and taps its row. */
    static FolioDetailActivity openDetail(ActivityController<PortfolioListActivity> list) {
        // The folio is LARGE_CAP under fund house 1, at 1000 a month from 2026-07-01 with
        // deduction on the 10th.
        save(1, 1, 5550001111L, "2026-07-01");
        list.pause().resume();
        click(rows(list.get().findViewById(R.id.rvPortfolio)).get(0));
        FolioDetailActivity detail = (FolioDetailActivity) next(list.get()).get();
        // reportHtml stays null until the detail screen has built its report; each round idles the
        // main looper and sleeps so other threads can finish, up to 200 × 25 ms, about 5 s, before
        // the assertion fails.
        for (int i = 0; i < 200 && detail.reportHtml == null; i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(detail.reportHtml != null);
        return detail;
    }

    /**
     * Every folio saved here pays 1000 on the 10th; InsertFolio must return a positive ID or the
     * test fails at once.
     */
    static void save(int schemeId, int fundHouseId, long folioNumber, String startDate) {
        PortFolioBean bean = new PortFolioBean();
        bean.setSchemeID(schemeId);
        bean.setFundHouseID(fundHouseId);
        bean.setFolioNumber(folioNumber);
        bean.setSIPStartingDate(startDate);
        bean.setDeductionDate(10);
        bean.setSIPAmount(1000);
        assertTrue(DBPortFolio.getInstance(RuntimeEnvironment.getApplication()).InsertFolio(bean) > 0);
    }

    /**
     * A fresh dashboard is built on each call, and the portfolio tile's intent becomes the list
     * activity.
     */
    static ActivityController<PortfolioListActivity> openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llPortfolio).performClick();
        return next(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so each call builds the next screen
        // only once; passing that intent to buildActivity carries its extras, and setup runs the
        // activity through resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idling after the click runs posted work such as dialogs and list updates before the caller
     * asserts.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pending adapter updates are drained first; RecyclerView adds child views only during layout,
     * and only as many as fit the 1080 × 5000 px bounds given here.
     */
    static List<View> rows(RecyclerView rv) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /**
     * Returns the scheme names in on-screen order, read from the rows laid out by rows.
     */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) names.add(text(row, R.id.tvSchemeName));
        return names;
    }

    static List<String> dates(List<FolioPerformanceBean> list) {
        List<String> dates = new ArrayList<>();
        for (FolioPerformanceBean bean : list) dates.add(bean.getDate());
        return dates;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Expected amounts go through the same AppController formatter as the screens, so they match
     * whatever format it produces.
     */
    static String money(double value) {
        return AppController.getInstance().printCurrency(value);
    }
}
