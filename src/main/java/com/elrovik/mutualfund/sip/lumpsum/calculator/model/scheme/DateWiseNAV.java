/*
 * A Gson model for one NAV history entry; both values stay strings, so the caller that reads them
 * must parse the date and the number itself.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One NAV entry: date as dd-MM-yyyy and the NAV as a decimal string.
 */
public class DateWiseNAV {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("nav")
    @Expose
    private String nav;

    public String getDate() {
        return date;
    }

    public String getNav() {
        return nav;
    }
}
