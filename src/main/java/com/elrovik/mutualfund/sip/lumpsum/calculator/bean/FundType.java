/*
 * Serializable holder pairing text with a numeric id and a sequence value; its accessors only read
 * or assign the public fields.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class FundType implements Serializable {
    /**
     * fundType and fundTypeID are set independently, so nothing here keeps them consistent.
     */
    public String fundType;
    public int fundTypeID;
    public int sequence;

    public String getFundType() {
        return fundType;
    }

    public int getFundTypeID() {
        return fundTypeID;
    }

    public int getSequence() {
        return sequence;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public void setFundTypeID(int fundTypeID) {
        this.fundTypeID = fundTypeID;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
