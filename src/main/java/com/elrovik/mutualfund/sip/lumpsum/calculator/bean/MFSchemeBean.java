/*
 * Serializable holder for scheme data: an int scheme code plus four String fields, each with a
 * getter and setter that only read or assign it.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class MFSchemeBean implements Serializable {
    public int schemeCode;
    public String schemeName;
    /**
     * The accessors for this field and the next spell ISIN in upper case
     * (getISINDivPayoutISINGrowth, getISINDivReinvestment) while the fields do not. Name-based
     * mapping therefore sees different property names.
     */
    public String isinDivPayoutIsinGrowth;
    public String isinDivReinvestment;
    /**
     * resentDate is a String, so no date parsing or validation happens here.
     */
    public String resentDate;

    public String getISINDivPayoutISINGrowth() {
        return isinDivPayoutIsinGrowth;
    }

    public String getISINDivReinvestment() {
        return isinDivReinvestment;
    }

    public String getResentDate() {
        return resentDate;
    }

    public int getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setISINDivPayoutISINGrowth(String isinDivPayoutIsinGrowth) {
        this.isinDivPayoutIsinGrowth = isinDivPayoutIsinGrowth;
    }

    public void setISINDivReinvestment(String isinDivReinvestment) {
        this.isinDivReinvestment = isinDivReinvestment;
    }

    public void setResentDate(String resentDate) {
        this.resentDate = resentDate;
    }

    public void setSchemeCode(int schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
}
