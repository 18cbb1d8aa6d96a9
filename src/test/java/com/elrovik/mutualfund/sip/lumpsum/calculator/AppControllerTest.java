/*
 * Checks AppController's currency, unit and date formatting and its counters under Robolectric.
 * Each test starts from resetSingletons and a fresh Robolectric app, so it sees the default
 * country and zero counters that a first start would see. The currency test changes the saved
 * country and language through the shared preferences and reads the new locale back at once, so
 * the formatters read the preferences on every call.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppController's currency, unit and date helpers and its counters. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Before
    public void resetSingletons() throws Exception {
        TestSupport.resetSingletons();
    }

    private final AppController app = AppController.getInstance();

    @Test
    public void currencyFollowsTheSavedCountry() {
        assertEquals("in", app.getCurrencyCountry());
        assertEquals(new Locale("en", "in"), app.getLocalCurrency());
        // Currency shows whole units, rounded to the nearest: 1234.5 gives 1,235 and 0.4 gives 0,
        // while NAV prices keep two decimals.
        assertEquals("₹1,235", app.printCurrency(1234.5));
        assertEquals("₹0", app.printCurrency(0.4));
        assertEquals("₹12.35", app.printNAVPrice(12.3456));

        AppController.preferences.edit().putString(app.getString(R.string.currency_country), "us").commit();
        assertEquals(new Locale("en", "us"), app.getLocalCurrency());
        assertEquals("$1,235", app.printCurrency(1234.5));
        // Rounding 999.5 up carries into a new thousands group.
        assertEquals("$1,000", app.printCurrency(999.5));
        assertEquals("$12.35", app.printNAVPrice(12.3456));

        // A locale that groups thousands with a dot keeps its grouping.
        AppController.preferences.edit().putString(app.getString(R.string.currency_language), "de")
                .putString(app.getString(R.string.currency_country), "de").commit();
        // The no-break space some locales put before the euro sign is turned into a plain space so
        // the strings can be compared.
        assertEquals("1.000 €", app.printCurrency(1000).replace('\u00a0', ' '));
    }

    @Test
    public void unitsAndDates() {
        // Units drop trailing zeros and keep at most four decimals, so 1.234567 shows as 1.2346.
        assertEquals("12.3", app.printUnit(12.30000));
        assertEquals("5", app.printUnit(5.0));
        assertEquals("1.2346", app.printUnit(1.234567));
        assertEquals("1234.57", app.printUnitWith2Decimal(1234.5678));

        assertEquals("15/03/2021", app.dbDateToDisplayDate("2021-03-15"));
        assertEquals("2021-03-15", app.displayDateToDBDate("15/03/2021"));
        assertEquals("2021-03-15", app.dateDBFormat.format(app.getDisplayDate("15/03/2021")));
        // Text that is no date falls back to today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, app.displayDateToDBDate(""));
        assertEquals(today, app.dateDBFormat.format(app.getDisplayDate("2021-03-15")));
    }

    @Test
    public void countersCountAndReset() {
        assertEquals(0, app.getReviewRequestCount());
        assertEquals(0, app.getInterstitialCount());
        assertFalse(app.isAdVisible());
        // Three counted "test" events make the check true; a false argument leaves it true, and
        // one more true event makes it false again, so it does not stay true once reached. Each
        // key counts on its own, so "other" stays false.
        for (int i = 0; i < 3; i++) {
            assertFalse(app.isTestInterstitalCount("test"));
            app.increaseTestCount("test", true);
        }
        assertTrue(app.isTestInterstitalCount("test"));
        app.increaseTestCount("test", false);
        assertTrue(app.isTestInterstitalCount("test"));
        app.increaseTestCount("test", true);
        assertFalse(app.isTestInterstitalCount("test"));
        assertFalse(app.isTestInterstitalCount("other"));
    }
}
