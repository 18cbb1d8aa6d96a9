/*
 * Serializable holder for a scheme row. It carries its own ids, plus fund type, fund house and
 * category ids with their names, a type string, a pinned flag and a sequence. The accessors only
 * read or assign the public fields.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class Scheme implements Serializable {
    /**
     * schemeID and schemeCode are distinct ints; neither is derived from the other.
     */
    public int schemeID;
    public int schemeCode;
    public int fundTypeID;
    /**
     * Each name field (fundType, fundHouseName, categoryName) sits beside its id, with nothing
     * keeping the pair consistent.
     */
    public String fundType;
    public int fundHouseID;
    public String fundHouseName;
    public int categoryID;
    public String categoryName;
    public String schemeType;
    public String schemeName;
    /**
     * pinned defaults to false and is only stored; nothing here orders schemes by it.
     */
    public boolean pinned;

    /**
     * sequence is accessed through getSqquence and setSqquence, so name-based property mapping
     * sees sqquence rather than sequence.
     */
    public int sequence;

    public int getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFundHouseID() {
        return fundHouseID;
    }

    public String getFundHouseName() {
        return fundHouseName;
    }

    public String getFundType() {
        return fundType;
    }

    public int getFundTypeID() {
        return fundTypeID;
    }

    public int getSchemeCode() {
        return schemeCode;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public int getSqquence() {
        return sequence;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFundHouseID(int fundHouseID) {
        this.fundHouseID = fundHouseID;
    }

    public void setFundHouseName(String fundHouseName) {
        this.fundHouseName = fundHouseName;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public void setFundTypeID(int fundTypeID) {
        this.fundTypeID = fundTypeID;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSchemeCode(int schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setSqquence(int sequence) {
        this.sequence = sequence;
    }
}
