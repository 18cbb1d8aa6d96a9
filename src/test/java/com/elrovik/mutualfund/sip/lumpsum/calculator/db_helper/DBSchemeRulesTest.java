/*
 * Checks the fund house and scheme queries on the bundled database. Fund houses are sorted by
 * visit count and then by name, and schemes are filtered by fund house, pin state and fund type,
 * each carrying its joined names. The tests change the database through the DB singletons, so the
 * reset runs both before and after each test to keep visits and pins from leaking into other
 * tests.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFSchemeScreensTest;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fund house ordering and visit counts, and the scheme queries over the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class DBSchemeRulesTest {

    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Maps a list of Scheme or FundHouse objects to their names for order checks. Any other
     * element type fails the cast with a ClassCastException.
     */
    static List<String> names(List<?> list) {
        List<String> out = new ArrayList<>();
        for (Object o : list) {
            out.add(o instanceof Scheme ? ((Scheme) o).getSchemeName() : ((FundHouse) o).getFundHouseName());
        }
        return out;
    }

    @Test
    public void fundHousesOrderByVisitsThenName() {
        DBFundHouse db = DBFundHouse.getInstance(RuntimeEnvironment.getApplication());
        // With no visits recorded every count is zero, so the order is by name alone.
        assertEquals(Arrays.asList("Alpha Mutual Fund", "Beacon Mutual Fund", "Cedar Mutual Fund", "Delta Mutual Fund"),
                names(db.getAllFundHouse()));
        db.updateFundHouseVisitCount(4);
        db.updateFundHouseVisitCount(4);
        db.updateFundHouseVisitCount(2);
        db.updateFundHouseVisitCount(3);
        // An id with no fund house changes nothing and raises no error.
        db.updateFundHouseVisitCount(99);
        List<FundHouse> houses = db.getAllFundHouse();
        // Delta has 2 visits and leads. Beacon and Cedar tie on 1 and fall back to name order, and
        // Alpha, with none, comes last.
        assertEquals(Arrays.asList("Delta Mutual Fund", "Beacon Mutual Fund", "Cedar Mutual Fund", "Alpha Mutual Fund"), names(houses));
        assertEquals(2, houses.get(0).getCount());
        assertEquals(4, houses.get(0).getFundHouseID());
        assertEquals(1, db.getFundHouseByID(3).getCount());
        assertEquals(0, db.getFundHouseByID(1).getCount());
        // An unknown id returns an empty FundHouse rather than null, so callers must check the
        // name.
        assertNull(db.getFundHouseByID(99).getFundHouseName());
    }

    @Test
    public void schemeQueriesJoinAndFilter() {
        DBScheme db = DBScheme.getInstance(RuntimeEnvironment.getApplication());
        // A house's schemes come sorted by name, each with its fund house, category and fund type
        // names and ids.
        List<Scheme> alpha = db.getAllSchemeByFundHouse(1);
        assertEquals(Arrays.asList("Alpha Aggressive Hybrid Fund - Growth", "Alpha Large Cap Fund - Growth", "Alpha Liquid Fund - Growth"),
                names(alpha));
        Scheme liquid = alpha.get(2);
        assertEquals(2, liquid.getSchemeID());
        assertEquals(100102, liquid.getSchemeCode());
        assertEquals("Alpha Mutual Fund", liquid.getFundHouseName());
        assertEquals(1, liquid.getFundHouseID());
        assertEquals("Liquid Fund", liquid.getCategoryName());
        assertEquals(4, liquid.getCategoryID());
        assertEquals("Debt", liquid.getFundType());
        assertEquals(2, liquid.getFundTypeID());
        assertEquals("Open Ended Schemes", liquid.getSchemeType());
        assertFalse(liquid.isPinned());
        // An unknown house gives an empty list, not null.
        assertTrue(db.getAllSchemeByFundHouse(99).isEmpty());

        // Pinned schemes come first within a house; the watchlist spans houses, by name.
        db.setPinned(2, 1);
        db.setPinned(6, 1);
        // A pinned scheme moves ahead of the name order within its house.
        assertEquals("Alpha Liquid Fund - Growth", db.getAllSchemeByFundHouse(1).get(0).getSchemeName());
        assertTrue(db.getAllSchemeByFundHouse(1).get(0).isPinned());
        assertEquals(Arrays.asList("Alpha Liquid Fund - Growth", "Cedar ELSS Tax Saver Fund - Growth"), names(db.getPinnedItem()));
        db.setPinned(2, 0);
        // Setting the pin flag to 0 removes a scheme from the watchlist.
        assertEquals(Arrays.asList("Cedar ELSS Tax Saver Fund - Growth"), names(db.getPinnedItem()));

        // The fund type filter goes through the category: Cedar has an Equity (ELSS) and a Hybrid scheme.
        assertEquals(Arrays.asList("Cedar ELSS Tax Saver Fund - Growth"), names(db.getAllSchemeByFundHouseFundType(3, 1)));
        assertEquals(Arrays.asList("Cedar Balanced Advantage Fund - Growth"), names(db.getAllSchemeByFundHouseFundType(3, 3)));
        assertTrue(db.getAllSchemeByFundHouseFundType(3, 2).isEmpty());
        // Filtering house 4 by fund type 4 returns a scheme whose fund type reads Other.
        assertEquals("Other", db.getAllSchemeByFundHouseFundType(4, 4).get(0).getFundType());

        Scheme index = db.getSchemeByScheamID(8);
        assertEquals("Delta Large Cap Index Fund - Growth", index.getSchemeName());
        assertEquals("Index Fund", index.getCategoryName());
        assertEquals("Delta Mutual Fund", index.getFundHouseName());
        // An unknown scheme id gives a Scheme with id 0 rather than null.
        assertEquals(0, db.getSchemeByScheamID(99).getSchemeID());
    }
}
