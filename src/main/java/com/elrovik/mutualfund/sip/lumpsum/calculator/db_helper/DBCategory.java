/*
 * Holds the Category table name and its table-qualified column names, such as Category.CategoryID,
 * on the shared asset database. It runs no queries itself and is reached through one lazily
 * created instance.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.Context;

public class DBCategory extends BaseDBHelper {
    private static DBCategory instance = null;

    public final String categoryTable = "Category";

    public final String categoryIdColumn = categoryTable + ".CategoryID";

    public final String categoryNameColumn = categoryTable + ".CategoryName";

    public final String categoryFundTypeIdColumn = categoryTable + ".FundTypeID";

    private DBCategory(Context context) {
        super(context);
    }

    public static DBCategory getInstance(Context context) {
        if (instance == null) {
            instance = new DBCategory(context);
        }
        return instance;
    }

}
