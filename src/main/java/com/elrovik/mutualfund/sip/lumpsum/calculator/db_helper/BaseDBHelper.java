/*
 * Base for every table helper here; it opens the app's asset-packaged SQLite database through
 * SQLiteAssetHelper, using the name and version set in Variables.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Variables;

public class BaseDBHelper extends SQLiteAssetHelper {

    public BaseDBHelper(Context context) {
        super(context, Variables.DataBaseName, null, Variables.DataBaseVersion);
    }
}
