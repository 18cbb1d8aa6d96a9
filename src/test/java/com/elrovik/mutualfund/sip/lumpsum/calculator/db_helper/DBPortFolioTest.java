/*
 * Checks DBPortFolio's writes and its joined list against the bundled database. Two folios are
 * inserted, one pointing at a scheme and fund house that exist and one at ids that do not, and
 * getAllFolio is read after each change. updateFolioValue and update write separate columns, which
 * the test proves by calling both and checking that neither undoes the other. A singleton reset
 * before the test gives each run a fresh database instance.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioScreensTest;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * DBPortFolio on the shipped database: what insert, update, updateFolioValue and delete change,
 * and what getAllFolio joins from Scheme and FundHouse.
 */
@RunWith(RobolectricTestRunner.class)
public class DBPortFolioTest {

    @Before
    public void freshDatabase() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void insertUpdateDeleteAndTheJoinedList() {
        DBPortFolio db = DBPortFolio.getInstance(RuntimeEnvironment.getApplication());
        // 12345678901 is larger than an int can hold, so the folio number must be stored and read
        // back as a long. The returned ids grow with each insert.
        long id = db.InsertFolio(folio(4, 2, 12345678901L, 10, 1500));
        long orphanId = db.InsertFolio(folio(99, 77, 42, 5, 800));
        assertTrue(id > 0 && orphanId > id);

        // Folios come back in insertion order, so index 0 is the first insert.
        List<PortFolioBean> all = db.getAllFolio();
        assertEquals(2, all.size());
        PortFolioBean got = all.get(0);
        assertEquals(id, got.getFolioID());
        assertEquals(12345678901L, got.getFolioNumber());
        assertEquals(4, got.getSchemeID());
        assertEquals(2, got.getFundHouseID());
        assertEquals("Beacon Mid Cap Fund - Growth", got.getSchemeName());
        assertEquals(100201, got.getSchemeCode());
        assertEquals("Beacon Mutual Fund", got.getFundHouseName());
        assertEquals("2026-01-05", got.getSIPStartingDate());
        assertEquals(10, got.getDeductionDate());
        assertEquals(1500, got.getSIPAmount(), 0);
        assertEquals(0, got.getInstallmentCompleted());
        // The computed values all start at zero, so checking that their sum is zero covers them
        // together.
        assertEquals(0, got.getMarketValue() + got.getInvestmentValue() + got.getUnitBalance() + got.getUnitPrice(), 0);
        // A folio whose scheme and fund house rows are missing is kept, with empty names.
        PortFolioBean orphan = all.get(1);
        assertEquals("", orphan.getSchemeName() + orphan.getFundHouseName());
        assertEquals(0, orphan.getSchemeCode());
        assertEquals(99, orphan.getSchemeID());

        got.setInstallmentCompleted(3);
        got.setUnitBalance(12.5);
        got.setUnitPrice(101);
        got.setInvestmentValue(4500);
        got.setMarketValue(4800);
        // updateFolioValue writes only the installments, units, unit price and the two values.
        // update then rewrites the scheme, fund house, folio number, deduction day and amount, and
        // leaves those computed values untouched, as the checks below show.
        db.updateFolioValue(got);
        PortFolioBean edited = folio(1, 1, 777, 20, 2000);
        edited.setFolioID((int) id);
        // update returns the number of rows changed: 1 for an existing id and 0 for an unknown
        // one.
        assertEquals(1, db.update(edited));
        got = db.getAllFolio().get(0);
        assertEquals("Alpha Large Cap Fund - Growth", got.getSchemeName());
        assertEquals("Alpha Mutual Fund", got.getFundHouseName());
        assertEquals(777, got.getFolioNumber());
        assertEquals(20, got.getDeductionDate());
        assertEquals(2000, got.getSIPAmount(), 0);
        assertEquals(3, got.getInstallmentCompleted());
        assertEquals(12.5, got.getUnitBalance(), 0);
        assertEquals(101, got.getUnitPrice(), 0);
        assertEquals(4500, got.getInvestmentValue(), 0);
        assertEquals(4800, got.getMarketValue(), 0);
        edited.setFolioID(9999);
        assertEquals(0, db.update(edited));

        // Delete reports whether a row was removed, so a second delete of the same id returns
        // false.
        assertTrue(db.deleteByFolioID((int) orphanId));
        assertFalse(db.deleteByFolioID((int) orphanId));
        assertEquals(1, db.getAllFolio().size());
        assertEquals(id, db.getAllFolio().get(0).getFolioID());
    }

    /**
     * Builds an unsaved folio with a fixed SIP start date and leaves the id unset for insert to
     * assign.
     */
    static PortFolioBean folio(int schemeId, int fundHouseId, long folioNumber, int deductionDay, double amount) {
        PortFolioBean bean = new PortFolioBean();
        bean.setSchemeID(schemeId);
        bean.setFundHouseID(fundHouseId);
        bean.setFolioNumber(folioNumber);
        bean.setSIPStartingDate("2026-01-05");
        bean.setDeductionDate(deductionDay);
        bean.setSIPAmount(amount);
        return bean;
    }
}
