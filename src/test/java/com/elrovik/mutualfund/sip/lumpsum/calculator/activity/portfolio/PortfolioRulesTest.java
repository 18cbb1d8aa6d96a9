/*
 * Checks the rules behind the portfolio screens: the add form's field checks and bounds, the
 * monthly instalment replay on the folio detail screen, and how the add form and the list keep
 * their state through rotations and ignore events once closed. Shared helpers such as click, idle,
 * money, names, save and openList come from PortfolioScreensTest. Singletons are cleared and a NAV
 * server started before each test. Afterwards only the server is stopped, so the reset at the next
 * start is what keeps tests apart.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest.click;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest.dates;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest.idle;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest.money;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the portfolio screens rest on: the add form's checks and the monthly instalment replay.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioRulesTest {
    NavServer server;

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
    public void addFormFlagsEachMissingOrWrongFieldAndTakesTheBounds() {
        // Pressing Add on an empty form flags every field at once. The scheme field stays clear
        // while no fund house is chosen.
        AddPortFolioActivity add = Robolectric.buildActivity(AddPortFolioActivity.class).setup().get();
        click(add.btnAdd);
        assertEquals("Please Select Fund", error(add.etFundHouse));
        assertNull(add.etScheme.getError());
        assertEquals("Enter portfolio Number", error(add.etFolioNumber));
        assertEquals("Enter SIP Amount", error(add.etSIPAmount));
        assertEquals("Please Select SIP Starting Date", error(add.etStartingDate));
        assertEquals("Please Select Monthly Deduction Date", error(add.etDeductionDate));

        // Setting the selection fields directly skips the pick dialogs.
        add.selectedFundHouse = DBFundHouse.getInstance(add).getFundHouseByID(2);
        add.etFolioNumber.setText("123");
        add.etSIPAmount.setText("499");
        add.etStartingDate.setText("15/01/2026");
        // 499 is one below the minimum of 500, and 31 is one above the range 1 to 30, so each is
        // rejected right at its edge.
        add.etDeductionDate.setText("31");
        click(add.btnAdd);
        assertEquals("Please Select Scheme", error(add.etScheme));
        assertEquals("Enter Minimum Amount 500", error(add.etSIPAmount));
        assertEquals("Enter Date between 1 to 30", error(add.etDeductionDate));
        // Clearing the old error first proves the check on 0 sets it again, rather than the error
        // lingering from 31.
        add.etDeductionDate.setError(null);
        add.etDeductionDate.setText("0");
        click(add.btnAdd);
        assertEquals("Enter Date between 1 to 30", error(add.etDeductionDate));
        // A failed check keeps the form open and writes nothing to the database.
        assertFalse(add.isFinishing());
        assertTrue(DBPortFolio.getInstance(add).getAllFolio().isEmpty());

        click(add.etStartingDate);
        // The picker opened moments ago, so its latest allowed date must fall within the last
        // minute.
        long maxDate = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        // The start date picker ends today: no future start.
        assertTrue(maxDate <= System.currentTimeMillis() && maxDate > System.currentTimeMillis() - 60000);

        // With scheme 4 chosen and the bounds 500 and 30, every check passes: the form saves,
        // shows a toast and finishes.
        add.selectedScheme = DBScheme.getInstance(add).getSchemeByScheamID(4);
        add.etSIPAmount.setText("500");
        add.etDeductionDate.setText("30");
        click(add.btnAdd);
        assertEquals("Portfolio Added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        PortFolioBean saved = DBPortFolio.getInstance(add).getAllFolio().get(0);
        assertEquals(500, saved.getSIPAmount(), 0);
        assertEquals(30, saved.getDeductionDate());
    }

    @Test
    public void replayBuysOncePerMonthOnTheFirstNavOnOrAfterTheDeductionDayFromTheStart() throws Exception {
        // The stored figures are 2 instalments, 2000 invested and a market value of 1500, under a
        // scheme code the test expects no NAV for.
        PortFolioBean folio = new PortFolioBean();
        folio.setSchemeName("Unlisted Fund");
        folio.setSchemeCode(999999);
        folio.setSIPStartingDate("2024-01-05");
        folio.setDeductionDate(10);
        folio.setSIPAmount(1000);
        folio.setInstallmentCompleted(2);
        folio.setInvestmentValue(2000);
        folio.setMarketValue(1500);
        FolioDetailActivity detail = Robolectric.buildActivity(FolioDetailActivity.class,
                new Intent().putExtra("PortFolio", folio)).setup().get();
        // Up to 200 rounds of 25 ms, about five seconds, until the toast appears.
        for (int i = 0; i < 200 && !"Data Not Available".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
            Thread.sleep(25);
        }
        // No NAV for this scheme: the stored figures stay, a loss in red.
        assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals("2", detail.tvInstallmentCount.getText().toString());
        assertEquals(money(1500), detail.tvMarketValue.getText().toString());
        // With only the stored figures, the return is (1500 − 2000) / 2000 = −25.00%.
        assertEquals(String.format("%.2f%%", -25.0), detail.tvAbsoluteReturn.getText().toString());
        assertEquals(color(detail, R.color.red), detail.tvAbsoluteReturn.getCurrentTextColor());
        // Without an answer there is no report to turn into a PDF.
        ShadowToast.reset();
        // With storage permission granted, the refusal can come only from having no report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.btnGeneratePDF));
        assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Dates run newest first. Starting 5 Jan 2024 with deduction day 10, the replay buys at
        // the first NAV on or after the 10th in each month: 11 Jan at 10, 12 Feb at 20, 13 Dec at
        // 25 and 10 Jan 2025 at 40. 29 Dec 2023 is before the start, and 8 Jan, 9 Feb and 9 Dec
        // are before the 10th. 12 Jan and 16 Dec are second in their month, and March's only NAV
        // falls on the 5th.
        String[] navs = {"10-01-2025", "40", "16-12-2024", "30", "13-12-2024", "25", "09-12-2024", "23",
                "05-03-2024", "22", "12-02-2024", "20", "09-02-2024", "12", "12-01-2024", "11",
                "11-01-2024", "10", "08-01-2024", "7", "29-12-2023", "5"};
        StringBuilder json = new StringBuilder("{\"meta\":{},\"status\":\"SUCCESS\",\"data\":[");
        for (int i = 0; i < navs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"date\":\"").append(navs[i]).append("\",\"nav\":\"").append(navs[i + 1]).append("\"}");
        }
        String response = json.append("]}").toString();
        FolioDetailActivity.dispatchNavResponse(detail, response);
        List<String> expected = Arrays.asList("11-01-2024", "12-02-2024", "13-12-2024", "10-01-2025");
        assertEquals(expected, dates(detail.performanceList));
        // Units are 1000/10 + 1000/20 + 1000/25 + 1000/40 = 100 + 50 + 40 + 25 = 215.
        assertEquals(215, detail.performanceList.get(3).getUnitBalance(), 1e-9);
        // The replay replaces the stored count of 2 with its own 4.
        assertEquals("4", detail.tvInstallmentCount.getText().toString());
        assertEquals(money(4000), detail.tvInvestmentValue.getText().toString());
        // At the newest NAV, 215 × 40 = 8600 against 4 × 1000 = 4000 invested, so the return is
        // (8600 − 4000) / 4000 = +115.00%, shown in green.
        assertEquals(money(8600), detail.tvMarketValue.getText().toString());
        assertEquals(String.format("+%.2f%%", 115.0), detail.tvAbsoluteReturn.getText().toString());
        assertEquals(color(detail, R.color.green), detail.tvAbsoluteReturn.getCurrentTextColor());
        // A second answer replays the history afresh rather than adding to it.
        FolioDetailActivity.dispatchNavResponse(detail, response);
        assertEquals(expected, dates(detail.performanceList));
    }

    /**
     * The start date picker survives a rotation; a new fund house drops the scheme chosen under
     * the old one; a closed form hears no more choices.
     */
    @Test
    public void addFormKeepsItsPickerAndSchemeInStepWithTheFundHouse() {
        ActivityController<AddPortFolioActivity> form = Robolectric.buildActivity(AddPortFolioActivity.class).setup();
        click(form.get().etStartingDate);
        form.recreate();
        // The latest dialog is the picker brought back by the rebuilt activity, not the one first
        // clicked open.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January. The positive button writes dd/MM/yyyy into the
        // new activity's field.
        picker.getDatePicker().updateDate(2026, 0, 15);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        AddPortFolioActivity add = form.get();
        assertEquals("15/01/2026", add.etStartingDate.getText().toString());

        FundHouse alpha = DBFundHouse.getInstance(add).getFundHouseByID(1), beacon = DBFundHouse.getInstance(add).getFundHouseByID(2);
        FundHouseListDialog houses = new FundHouseListDialog(add, add.fundHouseDb.getAllFundHouse());
        // These calls make the choices a user would make in the two dialogs: Beacon first, then
        // scheme 4 under it.
        FundHouseListDialog.selectHouse(houses, beacon);
        SchemeListDialog.onSchemeSelected(new SchemeListDialog(add, new ArrayList<>(), beacon), DBScheme.getInstance(add).getSchemeByScheamID(4));
        idle();
        assertEquals(PortfolioScreensTest.MID_CAP, add.etScheme.getText().toString());
        // Switching to another house drops the scheme chosen under Beacon and empties its field.
        FundHouseListDialog.selectHouse(houses, alpha);
        idle();
        assertNull(add.selectedScheme);
        assertEquals("", add.etScheme.getText().toString());

        // Once the form is destroyed, a choice in the dialog that is still held changes nothing,
        // and the field keeps Alpha.
        form.pause().stop().destroy();
        FundHouseListDialog.selectHouse(houses, beacon);
        idle();
        assertEquals("Alpha Mutual Fund", add.etFundHouse.getText().toString());
    }

    /** The search holds across reloads and a rotation; a closed list no longer reloads on deletes. */
    @Test
    public void listSearchHoldsAcrossReloadAndRotation() {
        PortfolioScreensTest.save(1, 1, 1111111111L, "2026-01-05");
        PortfolioScreensTest.save(4, 2, 2222222222L, "2026-02-05");
        ActivityController<PortfolioListActivity> list = PortfolioScreensTest.openList();
        ((EditText) list.get().findViewById(R.id.edSearch)).setText("large");
        // Saved after the search was typed, so it can only show up if the list reloads.
        PortfolioScreensTest.save(1, 1, 3333333333L, "2026-03-05");
        // Pausing and resuming reloads the list with the newest folio while keeping the filter,
        // leaving two large cap rows.
        list.pause().resume();
        List<String> large = Arrays.asList(PortfolioScreensTest.LARGE_CAP, PortfolioScreensTest.LARGE_CAP);
        assertEquals(large, names(list.get().findViewById(R.id.rvPortfolio)));
        list.recreate();
        assertEquals(large, names(list.get().findViewById(R.id.rvPortfolio)));

        PortfolioListActivity closed = list.get();
        // The list is destroyed before the delete. A synchronous broadcast then reaches any
        // receiver still registered, and a count still at 2 shows the closed list did not reload.
        list.pause().stop().destroy();
        DBPortFolio.getInstance(closed).deleteByFolioID(DBPortFolio.getInstance(closed).getAllFolio().get(0).getFolioID());
        LocalBroadcastManager.getInstance(closed).sendBroadcastSync(new Intent("com.elrovik.mutualfund.sip.lumpsum.calculator.foliodelete")
                .putExtra(Constant.IS_Delete, true));
        assertEquals(2, closed.adapter.getItemCount());
    }

    /**
     * Returns null when there is no error, so assertEquals compares plain strings and assertNull
     * works too.
     */
    static String error(TextView view) {
        return view.getError() == null ? null : view.getError().toString();
    }

    /**
     * Reads the colour as an int so it can be compared with getCurrentTextColor.
     */
    static int color(FolioDetailActivity activity, int id) {
        return activity.getResources().getColor(id);
    }
}
