/*
 * Checks the rules that the SIP calculators' results depend on: Year/Month tenure toggles and
 * Reset, empty-field validation, inflation subtraction and its settings dialog, and the planner
 * tabs' refusals. The screens are opened and filled with the static helpers from SIPScreensTest.
 * checkToggle is shared by every screen that has a tenure field with its own year and month ids.
 * One test destroys open calculators and then sends the "Setting" broadcast, to show that only
 * live screens recalculate.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPScreensTest.click;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPScreensTest.open;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPScreensTest.tab;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPScreensTest.text;
import static com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip.AdvanceSIPCalculatorActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp.SWPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules the SIP screens' results rest on: unit toggles, validation, inflation and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class SIPRulesTest {

    @Before
    public void resetSingletons() throws Exception {
        // Runs before each test, so every screen starts from the singletons' initial state.
        TestSupport.resetSingletons();
    }

    /** Year/Month convert the field only when the unit changes, and Reset brings back Year selected. */
    static void checkToggle(View root, int field, int year, int month) {
        // The selected unit is drawn in the accent colour and the other in the hint colour.
        int accent = root.getResources().getColor(R.color.colorAccent);
        int hint = root.getResources().getColor(R.color.hint_text);
        // 2 years becomes 2 × 12 = 24 months; a second Month tap keeps 24 because the unit has not
        // changed, and Year turns it back to 2.
        type(root, field, "2");
        click(root, month);
        assertEquals("24", text(root, field));
        click(root, month);
        assertEquals("24", text(root, field));
        assertEquals(accent, ((TextView) root.findViewById(month)).getCurrentTextColor());
        assertEquals(hint, ((TextView) root.findViewById(year)).getCurrentTextColor());
        click(root, year);
        assertEquals("2", text(root, field));
        click(root, month);
        // After Reset, Year is highlighted again and a fresh 2 converts to 24 once more, so Reset
        // restores the unit itself and not just the colours.
        click(root, R.id.btnReset);
        assertEquals(accent, ((TextView) root.findViewById(year)).getCurrentTextColor());
        assertEquals(hint, ((TextView) root.findViewById(month)).getCurrentTextColor());
        type(root, field, "2");
        click(root, month);
        assertEquals("24", text(root, field));
    }

    @Test
    public void unitTogglesAndReset() throws Exception {
        View sip = open(R.id.act_dashboard_btn_sip).getWindow().getDecorView();
        checkToggle(sip, R.id.etTenure, R.id.tvYear, R.id.tvMonth);
        View maturity = tab(open(R.id.act_dashboard_btn_sip_maturity_amount), MaturityAmountFragment.class);
        // The maturity tab has two tenure fields, each with its own year/month pair, and both are
        // checked.
        checkToggle(maturity, R.id.etInvestmentTenure, R.id.tvInvestmentYear, R.id.tvInvestmentMonth);
        checkToggle(maturity, R.id.etMaturityTenure, R.id.tvMaturityYear, R.id.tvMaturityMonth);
        View monthly = tab(open(R.id.act_dashboard_btn_sip_planner), MonthlySIPFragment.class);
        checkToggle(monthly, R.id.etTenure, R.id.frg_sip_amount_tv_year, R.id.frg_sip_amount_tv_month);
    }

    @Test
    public void sipEmptyFieldsInflationAndSettings() throws Exception {
        Activity activity = open(R.id.act_dashboard_btn_sip);
        View root = activity.getWindow().getDecorView();
        // Calculating with all three fields empty sets one error per field and keeps the result
        // hidden.
        click(root, R.id.btnCalculator);
        assertEquals(activity.getString(R.string.error_enter_principal_amount), ((TextView) root.findViewById(R.id.etInvestmentAmount)).getError());
        assertEquals(activity.getString(R.string.error_enter_interest_rate), ((TextView) root.findViewById(R.id.etInterestRate)).getError());
        assertEquals(activity.getString(R.string.error_enter_tenure), ((TextView) root.findViewById(R.id.etTenure)).getError());
        assertEquals(View.GONE, root.findViewById(R.id.llResultMain).getVisibility());

        type(root, R.id.etInvestmentAmount, "1000");
        type(root, R.id.etInterestRate, "12");
        type(root, R.id.etTenure, "1");
        ((Spinner) root.findViewById(R.id.spInflection)).setSelection(1);
        click(root, R.id.btnCalculator);
        // With inflation: 12 % less the default 6 %.
        assertNull(((TextView) root.findViewById(R.id.etTenure)).getError());
        // 1000 a month for 1 year at 12 − 6 = 6 % gives 12,397, against 12,809 without inflation.
        assertEquals("₹12,397", text(root, R.id.tvExpectedAmount));
        assertEquals(View.VISIBLE, root.findViewById(R.id.frmInflection).getVisibility());
        assertEquals("6.0 %", text(root, R.id.tvInflectionRate));

        click(root, R.id.btnSetting);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((TextView) settings.findViewById(R.id.etInflectionRate)).setText("2");
        // Saving the dialog recalculates the open screen: at 12 − 2 = 10 % the same SIP reaches
        // 12,670.
        click(settings.getWindow().getDecorView(), R.id.btnSave);
        assertEquals("₹12,670", text(root, R.id.tvExpectedAmount));
        assertEquals("2.0 %", text(root, R.id.tvInflectionRate));
        // A rate equal to inflation leaves nothing to compound: the instalments come back as paid.
        type(root, R.id.etInterestRate, "2");
        click(root, R.id.btnCalculator);
        // A real rate of 2 − 2 = 0 % returns exactly 12 × 1000 = 12,000.
        assertEquals("₹12,000", text(root, R.id.tvExpectedAmount));

        // Clearing the tenure makes the next calculation hide the result again.
        type(root, R.id.etTenure, "");
        click(root, R.id.btnCalculator);
        assertEquals(View.GONE, root.findViewById(R.id.llResultMain).getVisibility());
    }

    /** Settings changes recalculate open calculators only; a closed one has let its receiver go. */
    @Test
    public void closedCalculatorsIgnoreSettingsChanges() {
        ActivityController<SIPCalculatorActivity> sip = Robolectric.buildActivity(SIPCalculatorActivity.class).setup();
        View sipRoot = sip.get().getWindow().getDecorView();
        type(sipRoot, R.id.etInvestmentAmount, "1000");
        type(sipRoot, R.id.etInterestRate, "12");
        type(sipRoot, R.id.etTenure, "1");
        ActivityController<AdvanceSIPCalculatorActivity> advance = Robolectric.buildActivity(AdvanceSIPCalculatorActivity.class).setup();
        View advanceRoot = advance.get().getWindow().getDecorView();
        type(advanceRoot, R.id.etInvestmentAmount, "1000");
        type(advanceRoot, R.id.etInterestRate, "12");
        type(advanceRoot, R.id.etTenure, "1");
        ActivityController<SWPActivity> swp = Robolectric.buildActivity(SWPActivity.class).setup();
        View swpRoot = swp.get().getWindow().getDecorView();
        type(swpRoot, R.id.etInitialInvestmentAmount, "100000");
        type(swpRoot, R.id.etSWPAmount, "1000");
        type(swpRoot, R.id.etInterestRate, "12");
        type(swpRoot, R.id.etTenure, "1");
        // The planner is started with a Position extra of "1", and tab then finds the maturity
        // fragment among those attached.
        ActivityController<SIPFragementActivity> planner = Robolectric.buildActivity(SIPFragementActivity.class,
                new Intent().putExtra("Position", "1")).setup();
        View maturity = tab(planner.get(), MaturityAmountFragment.class);
        type(maturity, R.id.etSIPAmount, "1000");
        type(maturity, R.id.etInterestRate, "12");
        type(maturity, R.id.etInvestmentTenure, "1");
        type(maturity, R.id.etMaturityTenure, "2");

        for (ActivityController<?> screen : Arrays.asList(sip, advance, swp, planner)) {
            // Every screen was filled with valid input but never calculated; after destroy,
            // sendBroadcastSync delivers at once to the receivers still registered, so result
            // panels still GONE show that no destroyed screen recalculated.
            screen.pause().stop().destroy();
        }
        LocalBroadcastManager.getInstance(sip.get()).sendBroadcastSync(new Intent("Setting").putExtra("isEdit", true));
        for (View root : Arrays.asList(sipRoot, advanceRoot, swpRoot, maturity)) {
            assertEquals(View.GONE, root.findViewById(R.id.llResultMain).getVisibility());
        }
    }

    @Test
    public void plannerRefusalsAndPeriodBoundary() throws Exception {
        View maturity = tab(open(R.id.act_dashboard_btn_sip_maturity_amount), MaturityAmountFragment.class);
        type(maturity, R.id.etSIPAmount, "1000");
        type(maturity, R.id.etInterestRate, "12");
        type(maturity, R.id.etInvestmentTenure, "2");
        type(maturity, R.id.etMaturityTenure, "1");
        // A maturity period of 1 year, shorter than the 2-year investment period, is rejected with
        // an error and no result.
        click(maturity, R.id.btnCalculator);
        assertEquals("Enter Maturity Period More Then Investment Period", ((TextView) maturity.findViewById(R.id.etMaturityTenure)).getError());
        assertEquals(View.GONE, maturity.findViewById(R.id.llResultMain).getVisibility());
        // A SIP amount of 0 is refused with a toast, and the result stays hidden.
        type(maturity, R.id.etSIPAmount, "0");
        type(maturity, R.id.etMaturityTenure, "2");
        click(maturity, R.id.btnCalculator);
        assertEquals("Please enter valid value, You can not calculate EMI with this value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, maturity.findViewById(R.id.llResultMain).getVisibility());
        // At a rate equal to inflation the real-terms amount is what was paid in.
        type(maturity, R.id.etSIPAmount, "1000");
        // 12 % equal to the default 6 % inflation would give 0 %, so 6 % is typed instead: 24
        // instalments × 1000 = 24,000 in real terms.
        type(maturity, R.id.etInterestRate, "6");
        click(maturity, R.id.btnCalculator);
        assertEquals("₹24,000", text(maturity, R.id.tvPostInflectionMaturityAmount));

        // At 0 % nothing is gained, which the monthly SIP tab refuses.
        View monthly = tab(open(R.id.act_dashboard_btn_sip_planner), MonthlySIPFragment.class);
        type(monthly, R.id.etExpectedAmount, "120000");
        // A 0 % rate for the monthly tab is refused with a toast and no result.
        type(monthly, R.id.etInterest, "0");
        type(monthly, R.id.etTenure, "1");
        click(monthly, R.id.btnCalculator);
        assertEquals("Please enter valid value, You can not calculate SIP Amount with this value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, monthly.findViewById(R.id.llResultMain).getVisibility());

        // 1,000 a month at 12 % closes month 69 at 99,677 (whole-unit interest): a target below it
        // takes 69 months, the same target takes 70.
        View period = tab(open(R.id.act_dashboard_btn_sip_investment_period), InvestmentPeriodFragment.class);
        type(period, R.id.etSIPAmount, "1000");
        type(period, R.id.etInterest, "12");
        // Target 99,676 falls within month 69, giving 5 years 9 months; 99,677 needs month 70,
        // giving 5 years 10 months.
        type(period, R.id.etExpectedAmount, "99676");
        click(period, R.id.btnCalculator);
        assertEquals("5 Years 9 Months", text(period, R.id.tvPreInflectionMaturityAmount));
        type(period, R.id.etExpectedAmount, "99677");
        click(period, R.id.btnCalculator);
        assertEquals("5 Years 10 Months", text(period, R.id.tvPreInflectionMaturityAmount));
        // A target the first instalment already covers earns nothing and is refused.
        type(period, R.id.etExpectedAmount, "900");
        click(period, R.id.btnCalculator);
        assertEquals("Please enter valid value, You can not calculate SIP Amount with this value", ShadowToast.getTextOfLatestToast());
    }
}
