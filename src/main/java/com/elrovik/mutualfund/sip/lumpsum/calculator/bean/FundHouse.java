/*
 * Serializable holder for a fund house record with four public fields and matching getters and
 * setters that only read or assign them.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class FundHouse implements Serializable {
    public int fundHouseID;
    public String fundHouseName;
    public int sequence;
    /**
     * count is only stored; nothing in this class keeps it in step with any collection or
     * recomputes it.
     */
    public int count;

    public int getCount() {
        return count;
    }

    public int getFundHouseID() {
        return fundHouseID;
    }

    public String getFundHouseName() {
        return fundHouseName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFundHouseID(int fundHouseID) {
        this.fundHouseID = fundHouseID;
    }

    public void setFundHouseName(String fundHouseName) {
        this.fundHouseName = fundHouseName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
