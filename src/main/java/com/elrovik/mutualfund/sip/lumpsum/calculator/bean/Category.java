/*
 * Serializable holder for a category record with four public fields. Each getter and setter only
 * reads or assigns one field, so direct field access and the accessors are interchangeable.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class Category implements Serializable {
    public int categoryID;
    public String categoryName;
    public int fundTypeID;
    /**
     * sequence is only stored; nothing in this class sorts or checks it.
     */
    public int sequence;

    public int getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFundTypeID() {
        return fundTypeID;
    }

    public int getSequence() {
        return sequence;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFundTypeID(int fundTypeID) {
        this.fundTypeID = fundTypeID;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
