/*
 * Follows the launch path: SplashActivity is built, the intent it starts is captured, and
 * MainActivity is built from that intent while a local NAV server answers. The test then checks
 * the action bar title and subtitle and that every dashboard tile is shown with text, printing
 * each. TILES is shared with DashboardTest, which pairs it by index with the screens the tiles
 * open.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.SplashActivity;

import navstub.NavServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does: the launcher opens SplashActivity, which opens MainActivity.
 * Prints what the dashboard shows; README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * DashboardTest matches these ids by index against its screen list, so adding or reordering
     * ids shifts those pairs.
     */
    static final int[] TILES = {R.id.act_dashboard_btn_sip, R.id.act_dashboard_btn_swp, R.id.act_dashboard_btn_stp,
            R.id.llAdvanceSIPCalc, R.id.llFundList, R.id.llPortfolio, R.id.llWatchList,
            R.id.act_dashboard_btn_sip_planner, R.id.act_dashboard_btn_sip_maturity_amount,
            R.id.act_dashboard_btn_sip_investment_period};

    @Test
    public void splashOpensDashboard() throws Exception {
        NavServer server = TestSupport.startNavServer();
        try {
                        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // No looper idle comes before the intent is read, so the splash must start
            // MainActivity and finish during setup itself.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertTrue(splash.isFinishing());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            String title = main.getSupportActionBar().getTitle().toString();
            String subtitle = main.getSupportActionBar().getSubtitle().toString();
            assertEquals("SIP Calculator", title);
            assertEquals("Including SWP, STP & SIP Planing", subtitle);
            System.out.println(title + "\n" + subtitle);
            for (int id : TILES) {
                View tile = main.findViewById(id);
                String text = textOf(tile).trim();
                // isShown needs the tile and every parent to be visible, so a hidden container
                // fails the check as well.
                assertTrue(tile.isShown() && !text.isEmpty());
                System.out.println("[" + text + "]");
            }
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Joins text depth-first with a space after each TextView; other leaf views add nothing, and
     * the caller trims the trailing space.
     */
    static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
