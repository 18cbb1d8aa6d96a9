/*
 * Drives MainActivity under Robolectric against a local NAV server that starts and stops around
 * each test, checking the tiles, the menu, back handling and the review prompt. startMain builds
 * the activity fully and drains the main looper, so anything posted during start-up, dialogs
 * included, exists before the checks. Started intents are captured by the activity's shadow
 * instead of being run, so each target screen is built by hand from the captured intent. lastChild
 * reads the banner slot of any screen.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip.AdvanceSIPCalculatorActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.FundHouseListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.SchemeListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPCalculatorActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPFragementActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp.STPActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp.SWPActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;
import com.google.android.gms.ads.AdView;

import navstub.NavServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The dashboard: its tiles, menu, back-to-exit and rate prompt, with the ad and store stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * A new server for every test, because startNavServer points the API client at this server's
     * address.
     */
    private NavServer server;

    @Before
    public void startNav() throws Exception {
        server = TestSupport.startNavServer();
    }

    @After
    public void stopNav() {
        server.stop();
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work queued during setup, so dialogs and counters reflect the whole start.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void eachTileOpensItsScreenAndNoAdFills() {
        // Order matches StartAppTest.TILES; the last three tiles all open SIPFragementActivity,
        // each on a different page.
        Class<?>[] screens = {SIPCalculatorActivity.class, SWPActivity.class, STPActivity.class,
                AdvanceSIPCalculatorActivity.class, FundHouseListActivity.class, PortfolioListActivity.class,
                SchemeListActivity.class, SIPFragementActivity.class, SIPFragementActivity.class,
                SIPFragementActivity.class};
        MainActivity main = startMain();
        // ads_is_showing is false in the config defaults, so the dashboard shows no banner.
        assertFalse(AppController.getInstance().isAdVisible());
        assertFalse(lastChild(main) instanceof AdView);
        // Once ads are on, every calculator and list asks for a banner that never fills and still works.
        AppController.getInstance().setAdVisible(true);
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(StartAppTest.TILES[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Indexes 7 to 9 are the fragment tiles: the Position extra, the pager page and the
            // action bar tab must all equal i - 7, that is 0, 1 and 2.
            if (i >= 7) {
                assertEquals(String.valueOf(i - 7), intent.getStringExtra("Position"));
                assertEquals(i - 7, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
                assertEquals(i - 7, ((SIPFragementActivity) screen).getSupportActionBar().getSelectedNavigationIndex());
            } else {
                // The banner sits last in the content frame and has no children, because no ad
                // loads during the test.
                assertEquals(0, ((AdView) lastChild(screen)).getChildCount());
            }
            // Back must finish every opened screen instead of being handled inside it.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Treats the last child of the content frame as the banner slot; getChildAt returns null when
     * the frame is empty.
     */
    static View lastChild(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void menuSharesLinkOpensStoreOrWebAndSettings() throws Exception {
        MainActivity main = startMain();
        ShadowActivity shadow = shadowOf(main);
        shadow.clickMenuItem(R.id.menu_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Constant.AppPlayStoreLink, share.getStringExtra(Intent.EXTRA_TEXT));
        // The market link and its web fallback share this details path, so both are built from the
        // package name.
        String id = "details?id=" + main.getPackageName();
        shadow.clickMenuItem(R.id.menu_update);
        assertEquals("market://" + id, shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.menu_other_apps);
        assertEquals("market://search?q=pub:Example-Developer", shadow.getNextStartedActivity().getDataString());

        // Without a store app the same items open the store's web pages.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        // Registers a browser for https VIEW intents, then checkActivities makes startActivity
        // throw when nothing resolves an intent; no handler exists for market links, so the menu
        // items must fall back to their https pages.
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        shadowOf(main.getApplication()).checkActivities(true);
        shadow.clickMenuItem(R.id.menu_update);
        assertEquals("https://play.google.com/store/apps/" + id, shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.menu_other_apps);
        assertEquals("https://play.google.com/store/search?q=pub:Example-Developer",
                shadow.getNextStartedActivity().getDataString());
        // The force-update dialog's positive button takes the same fallback to the web page.
        main.showForceUpdateDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/" + id, shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.menu_currency);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Exactly 2000 ms closes the window, so the next press shows the toast again and starts a
        // new window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Clearing the toast means the next assertion proves a new toast was shown.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1999 ms is still inside the window, so this press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogOnlyWhenTheFourthStartsReachItsSession() {
        // The review stand-in fails, so every fourth start hands over to RatingDialog, whose
        // session(10) lets it show on the tenth hand-over only. The update and config checks add no dialog.
        for (int start = 1; start <= 40; start++) {
            // Reset before each start, so getLatestDialog reports only this start's dialog, or
            // null if none was shown.
            ShadowDialog.reset();
            startMain();
            Dialog shown = ShadowDialog.getLatestDialog();
            // Start 40 is the tenth multiple of four, the only one in the loop.
            assertEquals("start " + start, start == 40, shown != null);
            // The review counter wraps every four starts (start 5 gives 1), while the interstitial
            // counter counts every start.
            assertEquals(start % 4, AppController.getInstance().getReviewRequestCount());
            assertEquals(start, AppController.getInstance().getInterstitialCount());
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
