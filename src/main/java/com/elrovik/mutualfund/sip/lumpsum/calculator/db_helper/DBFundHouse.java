/*
 * Reads fund houses from the FundHouse table and increments a per-house Count that decides their
 * listing order. Each method opens the database into the shared database field, runs one statement
 * and closes the handle before returning. No connection stays open between calls, and callers need
 * no set-up order. getAllFundHouse and getFundHouseByID turn rows into FundHouse beans, while
 * updateFundHouseVisitCount feeds the Count column that they sort on and report.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;

import java.util.ArrayList;

public class DBFundHouse extends BaseDBHelper {
    private static DBFundHouse instance = null;
    public SQLiteDatabase database;
    public final String fundHouseTable = "FundHouse";
    public final String fundHouseIdColumn = fundHouseTable + ".FundHouseID";
    public final String fundHouseNameColumn = fundHouseTable + ".FundHouseName";
    /**
     * Unlike the other two columns this name is unqualified, so the same string works as the SQL
     * column and as the cursor lookup name.
     */
    public final String fundHouseCountColumn = "Count";

    private DBFundHouse(Context context) {
        super(context);
    }

    /**
     * Creates the helper once on the first call; later calls return that same object and ignore
     * the context passed in.
     */
    public static DBFundHouse getInstance(Context context) {
        if (instance == null) {
            instance = new DBFundHouse(context);
        }
        return instance;
    }

    public ArrayList<FundHouse> getAllFundHouse() {
        database = this.getWritableDatabase();
        ArrayList<FundHouse> fundHouseArrayList;

        fundHouseArrayList = new ArrayList<>();
        // Orders by highest Count first and breaks ties by name: counts 5, 2, 2 give the house
        // with 5, then the two houses with 2 in alphabetical order.
        String sql = "Select " + fundHouseIdColumn + " AS FundID,"
                + fundHouseNameColumn + " AS FundName , "+fundHouseCountColumn+" FROM "
                + fundHouseTable
                + " ORDER BY "+fundHouseCountColumn+" DESC ,"+fundHouseNameColumn+" ";
        Cursor cursor = database.rawQuery(sql, null);
        // moveToFirst is false on an empty table, so the method then returns an empty list, never
        // null.
        if (cursor.moveToFirst()) {
            do {
                FundHouse fundhouse = new FundHouse();
                fundhouse.setFundHouseID(cursor.getInt(cursor
                        .getColumnIndex("FundID")));
                fundhouse.setFundHouseName(cursor.getString(cursor
                        .getColumnIndex("FundName")));
                fundhouse.setCount(cursor.getInt(cursor
                        .getColumnIndex(fundHouseCountColumn)));
                fundHouseArrayList.add(fundhouse);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return fundHouseArrayList;
    }
    public FundHouse getFundHouseByID(int fundHouseID) {
        database = this.getWritableDatabase();
        // If no row has this id, the bean is returned with its default field values rather than as
        // null.
        FundHouse fundhouse = new FundHouse();
        String sql = "Select " + fundHouseIdColumn + " AS FundID,"
                + fundHouseNameColumn + " AS FundName , "+fundHouseCountColumn+" FROM "
                + fundHouseTable + " WHERE "+fundHouseIdColumn+"="
                + fundHouseID;
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            fundhouse.setFundHouseID(cursor.getInt(cursor
                    .getColumnIndex("FundID")));
            fundhouse.setFundHouseName(cursor.getString(cursor
                    .getColumnIndex("FundName")));
            fundhouse.setCount(cursor.getInt(cursor
                    .getColumnIndex(fundHouseCountColumn)));
        }
        cursor.close();
        database.close();
        return fundhouse;
    }

    /**
     * In SQL a NULL Count stays NULL after +1, and an id that matches no row updates nothing
     * without raising an error.
     */
    public void updateFundHouseVisitCount(int fundHouseID) {
        database = this.getWritableDatabase();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UPDATE ");
        stringBuilder.append(fundHouseTable);
        stringBuilder.append(" SET ");
        stringBuilder.append(fundHouseCountColumn).append(" = ")
                .append(fundHouseCountColumn).append("+1 WHERE ")
                .append(fundHouseIdColumn).append("=").append(fundHouseID);
        database.execSQL(stringBuilder.toString());
        database.close();
    }
}
