/*
 * A Gson model of the NAV service's whole answer, joining the scheme details, the NAV list and a
 * status string under the JSON keys named in @SerializedName. Nothing here checks the status or
 * whether the list holds any entries.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The NAV service answer: scheme details under "meta", NAV history (latest first) under "data".
 */
public class Response {

    @SerializedName("meta")
    @Expose
    private SchemeDetails schemeDetails;
    /**
     * Gson leaves this null when the answer has no data key, so callers must check it before
     * reading the first entry.
     */
    @SerializedName("data")
    @Expose
    private List<DateWiseNAV> dateWiseNAV;
    @SerializedName("status")
    @Expose
    private String status;

    public SchemeDetails getSchemeDetails() {
        return schemeDetails;
    }

    public List<DateWiseNAV> getDateWiseNAV() {
        return dateWiseNAV;
    }

    public String getStatus() {
        return status;
    }
}
