/*
 * Names the database file and its version number.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.constant;

public class Variables {
    public static final String DataBaseName = "mutual_fund.db";
    public static final int DataBaseVersion = 1;
}
