/*
 * Checks the CalculationFormula singleton's monthly interest and SIP results against fixed figures
 * and against the STP statistics screen. The SIP test opens StatisticsSTPActivity under
 * Robolectric with a BeanSTP in its intent. It then finds the transferee fragment and checks that
 * fragment's row count and endingBalance against sip_calculator for the same amount, rate and
 * tenure.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.utility;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp.BeanSTP;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp.StatisticsSTPActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp.StatisticsSTPFTransfereeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculationFormulaTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    private final CalculationFormula formula = CalculationFormula.getInstance();

    @Test
    public void interestOfOneMonth() {
        // The expected values equal amount × annual rate ÷ 1200, for instance 750 × 8.5 ÷ 1200 =
        // 5.3125, and a zero amount gives zero.
        assertEquals(100, formula.interestofOneMonth(10000, 12), 1e-9);
        assertEquals(5.3125, formula.interestofOneMonth(750, 8.5), 1e-9);
        assertEquals(0, formula.interestofOneMonth(0, 12), 1e-9);
    }

    @Test
    public void sipCalculatorReachesTheTransfereeScheduleBalance() {
        // 1,000 a month at 12 % for a year: the SIP figure of about 12,809
        assertEquals(12809.33, formula.sip_calculator(1000, 12, 12), 0.005);
        // Each row is amount, annual rate and months; the cases add a fractional rate with an odd
        // tenure, a zero rate and a zero tenure.
        double[][] cases = {{1000, 12, 12}, {5000, 8.5, 37}, {2500, 0, 7}, {1000, 12, 0}};
        for (double[] c : cases) {
            BeanSTP bean = new BeanSTP();
            bean.stpAmount = c[0];
            bean.interestRateTransferee = c[1];
            bean.tenure = c[2];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsSTPActivity.class).putExtra("STPBean", bean);
            StatisticsSTPActivity stats = Robolectric.buildActivity(StatisticsSTPActivity.class, intent).setup().get();
            StatisticsSTPFTransfereeFragment transferee = null;
            // If several transferee fragments are attached, the last one found is kept; if none
            // is, transferee stays null.
            for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
                if (f instanceof StatisticsSTPFTransfereeFragment) {
                    transferee = (StatisticsSTPFTransfereeFragment) f;
                }
            }
            // The schedule has one row per month, so a zero tenure gives an empty list.
            assertEquals((int) c[2], transferee.recyclerView.getAdapter().getItemCount());
            assertEquals(transferee.endingBalance, formula.sip_calculator(c[0], c[1], c[2]), 1e-6);
        }
        // With no growth, seven payments of 2,500 simply sum to 17,500.
        assertEquals(17500, formula.sip_calculator(2500, 0, 7), 1e-9);
    }
}
