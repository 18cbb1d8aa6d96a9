/*
 * Serves mutual fund scheme rows from the MFSchame table as MFSchemeBean objects: either all of
 * them, or those whose name contains a search text. Both reads share one column list that turns a
 * NULL text column into '-', so the beans never carry null strings for the ISINs, name or date.
 * createTable only builds the CREATE TABLE statement as a string for a caller to run. Each method
 * opens its own local database handle and closes it before returning.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.MFSchemeBean;

import java.util.ArrayList;

public class DBMFScheme extends BaseDBHelper {
    private static DBMFScheme instance = null;

    /**
     * These column names are bare, not table-qualified, so they serve both as ContentValues keys
     * and as cursor lookup names.
     */
    public final String mfSchemeTable = "MFSchame";

    public final String mfSchemeCodeColumn = "SchemeCode";

    public final String mfSchemeIsinPayoutGrowthColumn = "ISINDivPayoutISINGrowth";

    public final String mfSchemeIsinReinvestmentColumn = "ISINDivReinvestment";

    public final String mfSchemeNameColumn = "SchemeName";

    public final String mfSchemeResentDateColumn = "ResentDate";
    private DBMFScheme(Context context) {
        super(context);
    }

    /**
     * Creates the helper on first use and hands back that same object afterwards, whatever context
     * is passed later.
     */
    public static DBMFScheme getInstance(Context context) {
        if (instance == null) {
            instance = new DBMFScheme(context);
        }
        return instance;
    }

    public void InsertHistoryLog(MFSchemeBean schemeBean) {
        ContentValues values = new ContentValues();
        values.put(mfSchemeCodeColumn, schemeBean.getSchemeCode());
        values.put(mfSchemeIsinPayoutGrowthColumn, schemeBean.getISINDivPayoutISINGrowth());
        values.put(mfSchemeIsinReinvestmentColumn, schemeBean.getISINDivReinvestment());
        values.put(mfSchemeNameColumn, schemeBean.getSchemeName());
        values.put(mfSchemeResentDateColumn, schemeBean.getResentDate());
        SQLiteDatabase database = this.getWritableDatabase();
        if (database != null)
            database.close();
    }

    /**
     * SchemeCode is declared NOT NULL UNIQUE, so a second row with the same code would be
     * rejected; the other four columns accept NULL. The method returns only the SQL text.
     */
    public String createTable() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ").append(mfSchemeTable)
                .append(" (");
        stringBuilder.append(mfSchemeCodeColumn).append(" int NOT NULL UNIQUE , ");
        stringBuilder.append(mfSchemeIsinPayoutGrowthColumn).append(" VARCHAR(50), ");
        stringBuilder.append(mfSchemeIsinReinvestmentColumn).append(" VARCHAR(50), ");
        stringBuilder.append(mfSchemeNameColumn).append(" VARCHAR(500),");
        stringBuilder.append(mfSchemeResentDateColumn).append(" datetime);");
        return stringBuilder.toString();
    }

    public ArrayList<MFSchemeBean> getAllScheme() {
        ArrayList<MFSchemeBean> mfSchemeList = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Each CASE keeps the column's own name as its alias, so getColumnIndex with the plain
        // constant still finds it; a NULL ResentDate, for example, reads back as the string '-'.
        // SchemeCode is passed through unchanged.
        final String selectQuery = "SELECT " + mfSchemeCodeColumn + ", " +
                "CASE WHEN " + mfSchemeIsinPayoutGrowthColumn + " IS NULL THEN '-' ELSE " + mfSchemeIsinPayoutGrowthColumn + " END AS " + mfSchemeIsinPayoutGrowthColumn + ", " +
                "CASE WHEN " + mfSchemeIsinReinvestmentColumn + " IS NULL THEN '-' ELSE " + mfSchemeIsinReinvestmentColumn + " END  AS " + mfSchemeIsinReinvestmentColumn + ", " +
                "CASE WHEN " + mfSchemeNameColumn + " IS NULL THEN '-' ELSE " + mfSchemeNameColumn + " END AS " + mfSchemeNameColumn + ", " +
                "CASE WHEN " + mfSchemeResentDateColumn + " IS NULL THEN '-' ELSE " + mfSchemeResentDateColumn + " END AS " + mfSchemeResentDateColumn + " " +
                "FROM  " + mfSchemeTable;
        Cursor cursor = database.rawQuery(selectQuery, null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                MFSchemeBean schemeBean = new MFSchemeBean();
                schemeBean.setSchemeCode(cursor.getInt(cursor.getColumnIndex(mfSchemeCodeColumn)));
                schemeBean.setSchemeName(cursor.getString(cursor.getColumnIndex(mfSchemeNameColumn)));
                schemeBean.setISINDivPayoutISINGrowth(cursor.getString(cursor.getColumnIndex(mfSchemeIsinPayoutGrowthColumn)));
                schemeBean.setISINDivReinvestment(cursor.getString(cursor.getColumnIndex(mfSchemeIsinReinvestmentColumn)));
                schemeBean.setResentDate(cursor.getString(cursor.getColumnIndex(mfSchemeResentDateColumn)));
                mfSchemeList.add(schemeBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return mfSchemeList;
    }

    public ArrayList<MFSchemeBean> getSchemeBySchemeName(String schemeName) {
        ArrayList<MFSchemeBean> mfSchemeList = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // The filter is on the raw SchemeName column, so rows whose name is NULL never match, even
        // though the output would show such a name as '-'.
        final String selectQuery = "SELECT " + mfSchemeCodeColumn + ", " +
                "CASE WHEN " + mfSchemeIsinPayoutGrowthColumn + " IS NULL THEN '-' ELSE " + mfSchemeIsinPayoutGrowthColumn + " END AS " + mfSchemeIsinPayoutGrowthColumn + ", " +
                "CASE WHEN " + mfSchemeIsinReinvestmentColumn + " IS NULL THEN '-' ELSE " + mfSchemeIsinReinvestmentColumn + " END  AS " + mfSchemeIsinReinvestmentColumn + ", " +
                "CASE WHEN " + mfSchemeNameColumn + " IS NULL THEN '-' ELSE " + mfSchemeNameColumn + " END AS " + mfSchemeNameColumn + ", " +
                "CASE WHEN " + mfSchemeResentDateColumn + " IS NULL THEN '-' ELSE " + mfSchemeResentDateColumn + " END AS " + mfSchemeResentDateColumn + " " +
                "FROM  " + mfSchemeTable +" WHERE "+mfSchemeNameColumn+" LIKE ?";
        // The search text is bound as a parameter wrapped in % signs, so it matches anywhere in
        // the name: 'equity' finds 'Some Equity Fund' because SQLite's LIKE ignores ASCII case by
        // default. An empty search becomes '%%' and matches every non-null name, and any % or _
        // inside the search text still acts as a wildcard.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{"%" + schemeName + "%"});
        if (cursor.moveToFirst()) {
            do {
                MFSchemeBean schemeBean = new MFSchemeBean();
                schemeBean.setSchemeCode(cursor.getInt(cursor.getColumnIndex(mfSchemeCodeColumn)));
                schemeBean.setSchemeName(cursor.getString(cursor.getColumnIndex(mfSchemeNameColumn)));
                schemeBean.setISINDivPayoutISINGrowth(cursor.getString(cursor.getColumnIndex(mfSchemeIsinPayoutGrowthColumn)));
                schemeBean.setISINDivReinvestment(cursor.getString(cursor.getColumnIndex(mfSchemeIsinReinvestmentColumn)));
                schemeBean.setResentDate(cursor.getString(cursor.getColumnIndex(mfSchemeResentDateColumn)));
                mfSchemeList.add(schemeBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return mfSchemeList;
    }
}
