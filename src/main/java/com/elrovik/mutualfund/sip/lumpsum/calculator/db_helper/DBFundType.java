/*
 * Loads every fund type from the FundType table as FundType beans, ordered by the table's Sequence
 * column rather than by id or name. The query opens the database into the shared database field
 * and closes it once the rows are copied out.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundType;

import java.util.ArrayList;

public class DBFundType extends BaseDBHelper {
    private static DBFundType instance = null;
    public SQLiteDatabase database;
    public final String fundTypeTable = "FundType";
    public final String fundTypeIdColumn = fundTypeTable + ".FundTypeID";
    public final String fundTypeNameColumn = fundTypeTable + ".FundType";
    public final String fundTypeSequenceColumn = fundTypeTable + ".Sequence";

    private DBFundType(Context context) {
        super(context);
    }

    /**
     * Built once, on first use; the first context given is the one the helper keeps.
     */
    public static DBFundType getInstance(Context context) {
        if (instance == null) {
            instance = new DBFundType(context);
        }
        return instance;
    }

    public ArrayList<FundType> getAllFungType() {
        database = this.getWritableDatabase();
        ArrayList<FundType> fundTypeArrayList;
        fundTypeArrayList = new ArrayList<>();
        // Sequence is selected only to order by; the loop reads just the TypeID and TypeName
        // aliases. Rows with Sequence 1, 3, 2 come back in the order 1, 2, 3.
        String sql = "Select " + fundTypeIdColumn + " AS TypeID,"
                + fundTypeNameColumn + " AS TypeName, "+fundTypeSequenceColumn+" FROM "
                + fundTypeTable
                + " ORDER BY "+fundTypeSequenceColumn+" ASC";
        Cursor cursor = database.rawQuery(sql, null);
        // An empty table leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                FundType fundType = new FundType();
                fundType.setFundTypeID(cursor.getInt(cursor
                        .getColumnIndex("TypeID")));
                fundType.setFundType(cursor.getString(cursor
                        .getColumnIndex("TypeName")));
                fundTypeArrayList.add(fundType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (database != null)
            database.close();
        return fundTypeArrayList;
    }

}
