/*
 * Holds app-wide string keys and the store listing address built from the application id.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.constant;

import com.elrovik.mutualfund.sip.lumpsum.calculator.BuildConfig;

public class Constant {
    public static final String AppPlayStoreLink = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    // Extra key of the folio-deleted broadcast
    public static final String IS_Delete = "IS_Delete";
}
