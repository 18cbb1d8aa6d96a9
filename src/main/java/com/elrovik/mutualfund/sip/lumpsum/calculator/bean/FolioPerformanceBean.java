/*
 * Serializable row holder with public numeric fields plus a String date. The accessors only read
 * or assign fields and do no rounding or formatting, so values keep full double precision until
 * something displays them.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class FolioPerformanceBean implements Serializable {
    public int srNo;
    /**
     * date is kept as text, so no parsing or format check happens here.
     */
    public String date;
    public double sipAmount;
    public double investedAmount;
    public double navPrice;
    public double unit;
    public double unitBalance;
    public double marketValue;

    public String getDate() {
        return date;
    }

    public double getInvestedAmount() {
        return investedAmount;
    }

    public double getMarketValue() {
        return marketValue;
    }

    /**
     * Accessor names differ from the field names: getNAVPrice/setNAVPrice use navPrice, and
     * getSIPAmount/setSIPAmount use sipAmount. This matters to any code or library that maps
     * properties by name.
     */
    public double getNAVPrice() {
        return navPrice;
    }

    public double getSIPAmount() {
        return sipAmount;
    }

    public int getSrNo() {
        return srNo;
    }

    public double getUnit() {
        return unit;
    }

    public double getUnitBalance() {
        return unitBalance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvestedAmount(double investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setNAVPrice(double navPrice) {
        this.navPrice = navPrice;
    }

    public void setSIPAmount(double sipAmount) {
        this.sipAmount = sipAmount;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setUnit(double unit) {
        this.unit = unit;
    }

    public void setUnitBalance(double unitBalance) {
        this.unitBalance = unitBalance;
    }
}
