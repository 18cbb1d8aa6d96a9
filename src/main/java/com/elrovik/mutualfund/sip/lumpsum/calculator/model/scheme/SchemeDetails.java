/*
 * A Gson model of a scheme's descriptive fields, each mapped from a snake_case JSON key such as
 * fund_house to a camelCase field. It has only getters, so its values come from deserialization
 * alone, and a key missing from the JSON leaves its field null.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "meta" part of the NAV service answer.
 */
public class SchemeDetails {

    @SerializedName("fund_house")
    @Expose
    private String fundHouse;
    @SerializedName("scheme_type")
    @Expose
    private String schemeType;
    @SerializedName("scheme_category")
    @Expose
    private String schemeCategory;
    @SerializedName("scheme_name")
    @Expose
    private String schemeName;

    public String getFundHouse() {
        return fundHouse;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public String getSchemeCategory() {
        return schemeCategory;
    }

    public String getSchemeName() {
        return schemeName;
    }
}
