/*
 * Keeps SIP folio records in the Portfolio table: inserting, editing, deleting and listing them,
 * and saving their computed valuation fields. The write methods reuse the shared database field,
 * opening it, running one statement and closing it, while getAllFolio uses a local handle. update
 * writes the entered details (scheme, fund house, folio number, start date, deduction date and SIP
 * amount). updateFolioValue writes only unit balance, unit price, market value, investment value
 * and installments completed, so the two touch separate columns. getAllFolio joins Scheme and
 * FundHouse to add the names and the scheme code to each folio.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;

import java.util.ArrayList;

public class DBPortFolio extends BaseDBHelper {
    private static DBPortFolio instance = null;
    public SQLiteDatabase database;

    public final String portfolioTable = "Portfolio";
    /**
     * The column names mix qualified forms used by the join query, such as Scheme.SchemeCode, with
     * bare Portfolio columns.
     */
    public final String portfolioSchemeCodeColumn = "Scheme.SchemeCode";

    public final String portfolioSchemeNameColumn = "Scheme.SchemeName";

    public final String portfolioFundHouseNameColumn = "FundHouse.FundHouseName";

    public final String portfolioFolioIdColumn = "FolioID";

    public final String portfolioFolioNumberColumn = "FolioNumber";

    public final String portfolioSchemeIdColumn = "Portfolio.SchemeID";

    public final String portfolioFundHouseIdColumn = "Portfolio.FundHouseID";

    public final String portfolioStartingDateColumn = "StartingDate";

    public final String portfolioUnitBalanceColumn = "UnitBalance";

    public final String portfolioCurrentUnitPriceColumn = "CurrentUnitPrice";

    public final String portfolioMarketValueColumn = "MarketValue";

    public final String portfolioInvestmentValueColumn = "InvestmentValue";

    public final String portfolioDeductionDateColumn = "deductionDate";

    public final String portfolioInstallmentCompletedColumn = "InstallmentCompleted";
    public final String portfolioSipAmountColumn = "SIPAmount";

    private DBPortFolio(Context context) {
        super(context);
    }

    /**
     * Built once, lazily; every later call returns the same helper and ignores its context
     * argument.
     */
    public static DBPortFolio getInstance(Context context) {
        if (instance == null) {
            instance = new DBPortFolio(context);
        }
        return instance;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails. The valuation columns are
     * left out here, and getAllFolio reports any of them that are NULL as 0.
     */
    public long InsertFolio(PortFolioBean folioBean) {
        long result;
        ContentValues content = new ContentValues();
        content.put(portfolioFolioNumberColumn, folioBean.getFolioNumber());
        // ContentValues keys must be bare table columns, so SchemeID and FundHouseID are written
        // without the Portfolio. prefix that the query constants carry.
        content.put("SchemeID", folioBean.getSchemeID());
        content.put("FundHouseID",
                folioBean.getFundHouseID());
        content.put(portfolioStartingDateColumn, folioBean.getSIPStartingDate());
        content.put(portfolioDeductionDateColumn, folioBean.getDeductionDate());
        content.put(portfolioSipAmountColumn, folioBean.getSIPAmount());
        // The handle is opened only after the values are built and is closed right after the
        // insert, so the shared field is left holding a closed handle.
        database = this.getWritableDatabase();
        result = database.insert(portfolioTable, null,
                content);
        if (database != null)
            database.close();
        return result;
    }

    /**
     * Returns true only if at least one row with that FolioID was deleted; an unknown id gives
     * false.
     */
    public boolean deleteByFolioID(int folioID) {
        database = this.getWritableDatabase();
        boolean result = database.delete(portfolioTable,
                portfolioFolioIdColumn + "=?",
                new String[]{String.valueOf(folioID)}) > 0;
        if (database != null)
            database.close();
        return result;
    }

    public ArrayList<PortFolioBean> getAllFolio() {
        ArrayList<PortFolioBean> folioList = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // The LEFT OUTER JOINs keep folios whose scheme or fund house has no match, and IFNULL
        // turns the missing name or code into ''. The CASE terms turn NULL valuation fields and a
        // NULL SIP amount into 0, so a folio that has not been valued yet reads back 0 for each.
        String selectQuery = "SELECT  " + portfolioFolioIdColumn
                + "," + portfolioFolioNumberColumn + ","
                + portfolioSchemeIdColumn + ",IFNULL("
                + portfolioSchemeNameColumn + ",'') As 'SchemeName',IFNULL("
                + portfolioSchemeCodeColumn + ",'') As 'SchemeCode',"
                + portfolioFundHouseIdColumn + ",IFNULL("
                + portfolioFundHouseNameColumn
                + ",'') As 'FundHouseName'," + portfolioStartingDateColumn
                + ", " +
                "CASE WHEN " + portfolioUnitBalanceColumn + " IS NULL THEN 0 ELSE " + portfolioUnitBalanceColumn + " END AS " + portfolioUnitBalanceColumn + ", " +
                "CASE WHEN " + portfolioCurrentUnitPriceColumn + " IS NULL THEN 0 ELSE " + portfolioCurrentUnitPriceColumn + " END AS " + portfolioCurrentUnitPriceColumn + ", " +
                "CASE WHEN " + portfolioMarketValueColumn + " IS NULL THEN 0 ELSE " + portfolioMarketValueColumn + " END AS " + portfolioMarketValueColumn + ", " +
                "CASE WHEN " + portfolioInvestmentValueColumn + " IS NULL THEN 0 ELSE " + portfolioInvestmentValueColumn + " END AS " + portfolioInvestmentValueColumn + ", " +
                "CASE WHEN " + portfolioInstallmentCompletedColumn + " IS NULL THEN 0 ELSE " + portfolioInstallmentCompletedColumn + " END AS " + portfolioInstallmentCompletedColumn + ", " +
                "CASE WHEN " + portfolioSipAmountColumn + " IS NULL THEN 0 ELSE " + portfolioSipAmountColumn + " END AS " + portfolioSipAmountColumn + ","
                + portfolioDeductionDateColumn + " " +
                "FROM Portfolio "
                + "LEFT OUTER JOIN Scheme "
                + "ON " + portfolioSchemeIdColumn
                + " = Scheme.SchemeID"
                + " LEFT OUTER JOIN FundHouse "
                + " ON " + portfolioFundHouseIdColumn
                + " = FundHouse.FundHouseID";
        Cursor cursor = database.rawQuery(selectQuery, null);
        // With no folios the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                PortFolioBean folio = new PortFolioBean();
                folio.setFolioID(cursor.getInt(cursor.getColumnIndex(portfolioFolioIdColumn)));
                folio.setFolioNumber(cursor.getLong(cursor.getColumnIndex(portfolioFolioNumberColumn)));
                // Android's cursor looks up a dotted name by the part after its last dot, so
                // constants such as Portfolio.SchemeID find the result columns SchemeID and
                // FundHouseID.
                folio.setSchemeID(cursor.getInt(cursor.getColumnIndex(portfolioSchemeIdColumn)));
                folio.setFundHouseID(cursor.getInt(cursor.getColumnIndex(portfolioFundHouseIdColumn)));
                folio.setSchemeName(cursor.getString(cursor.getColumnIndex("SchemeName")));
                folio.setFundHouseName(cursor.getString(cursor.getColumnIndex("FundHouseName")));
                folio.setSchemeCode(cursor.getInt(cursor.getColumnIndex("SchemeCode")));
                // The deduction date is read back as an int, while the starting date on the next
                // line comes back as a string.
                folio.setDeductionDate(cursor.getInt(cursor.getColumnIndex(portfolioDeductionDateColumn)));
                folio.setSIPStartingDate(cursor.getString(cursor.getColumnIndex(portfolioStartingDateColumn)));
                folio.setUnitBalance(cursor.getDouble(cursor.getColumnIndex(portfolioUnitBalanceColumn)));
                folio.setUnitPrice(cursor.getDouble(cursor.getColumnIndex(portfolioCurrentUnitPriceColumn)));
                folio.setMarketValue(cursor.getDouble(cursor.getColumnIndex(portfolioMarketValueColumn)));
                folio.setInvestmentValue(cursor.getDouble(cursor.getColumnIndex(portfolioInvestmentValueColumn)));
                folio.setInstallmentCompleted(cursor.getInt(cursor.getColumnIndex(portfolioInstallmentCompletedColumn)));
                folio.setSIPAmount(cursor.getDouble(cursor.getColumnIndex(portfolioSipAmountColumn)));
                folioList.add(folio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return folioList;
    }


    /**
     * Matches on the folio's FolioID and returns the number of rows changed, which is 0 when no
     * folio has that id. The valuation columns are left untouched.
     */
    public long update(PortFolioBean folio) {
        String strWhare = portfolioFolioIdColumn + "=?";
        ContentValues content = new ContentValues();
        content.put("SchemeID", folio.getSchemeID());
        content.put(portfolioFolioNumberColumn, folio.getFolioNumber());
        content.put("FundHouseID",
                folio.getFundHouseID());
        content.put(portfolioStartingDateColumn, folio.getSIPStartingDate());
        content.put(portfolioDeductionDateColumn, folio.getDeductionDate());
        content.put(portfolioSipAmountColumn, folio.getSIPAmount());
        database = this.getWritableDatabase();
        long result = database.update(portfolioTable, content, strWhare,
                new String[]{String.valueOf(folio.getFolioID())});

        if (database != null)
            database.close();
        return result;
    }

    /**
     * Saves only the computed figures for the folio with this FolioID; the entered details stay as
     * they are.
     */
    public void updateFolioValue(PortFolioBean folio) {
        String strWhare = portfolioFolioIdColumn + "=?";
        ContentValues content = new ContentValues();
        content.put(portfolioUnitBalanceColumn, folio.getUnitBalance());
        content.put(portfolioCurrentUnitPriceColumn, folio.getUnitPrice());
        content.put(portfolioMarketValueColumn,
                folio.getMarketValue());
        content.put(portfolioInvestmentValueColumn, folio.getInvestmentValue());
        content.put(portfolioInstallmentCompletedColumn, folio.getInstallmentCompleted());
        this.database = this.getWritableDatabase();
        this.database.update(portfolioTable, content, strWhare,
                new String[]{String.valueOf(folio.getFolioID())});
        if (this.database != null)
            this.database.close();
    }

}
