/*
 * Serializable holder for one folio entry, combining scheme, fund house and SIP figures in public
 * fields. Every getter and setter only reads or assigns one field. Values such as marketValue are
 * stored as given and never derived here from unitBalance and unitPrice.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;

public class PortFolioBean implements Serializable {
    public int folioID;
    /**
     * folioNumber is a long, unlike the int ids around it, so values above Integer.MAX_VALUE
     * (2147483647) fit.
     */
    public long folioNumber;
    /**
     * schemeCode and schemeID are separate values, and neither is filled from the other.
     */
    public int schemeCode;
    public String schemeName;
    public double sipAmount;
    public double unitBalance;
    /**
     * deductionDate is an int while sipStartingDate is a String; nothing here checks either for
     * range or format.
     */
    public int deductionDate;
    public String sipStartingDate;
    public double investmentValue;
    /**
     * installmentCompleted is a plain stored count; this class never increments it.
     */
    public int installmentCompleted;
    public double marketValue;
    public double unitPrice;
    public int schemeID;
    public int fundHouseID;
    /**
     * fundHouseName is stored beside fundHouseID with no lookup tying the two together.
     */
    public String fundHouseName;

    public int getDeductionDate() {
        return deductionDate;
    }

    public int getFolioID() {
        return folioID;
    }

    public long getFolioNumber() {
        return folioNumber;
    }

    public int getFundHouseID() {
        return fundHouseID;
    }

    public String getFundHouseName() {
        return fundHouseName;
    }

    public int getInstallmentCompleted() {
        return installmentCompleted;
    }

    public double getInvestmentValue() {
        return investmentValue;
    }

    public double getMarketValue() {
        return marketValue;
    }

    /**
     * getSIPAmount/setSIPAmount and getSIPStartingDate/setSIPStartingDate spell SIP in upper case,
     * while the fields are sipAmount and sipStartingDate.
     */
    public double getSIPAmount() {
        return sipAmount;
    }

    public String getSIPStartingDate() {
        return sipStartingDate;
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

    public double getUnitBalance() {
        return unitBalance;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setDeductionDate(int deductionDate) {
        this.deductionDate = deductionDate;
    }

    public void setFolioID(int folioID) {
        this.folioID = folioID;
    }

    public void setFolioNumber(long folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setFundHouseID(int fundHouseID) {
        this.fundHouseID = fundHouseID;
    }

    public void setFundHouseName(String fundHouseName) {
        this.fundHouseName = fundHouseName;
    }

    public void setInstallmentCompleted(int installmentCompleted) {
        this.installmentCompleted = installmentCompleted;
    }

    public void setInvestmentValue(double investmentValue) {
        this.investmentValue = investmentValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setSIPAmount(double sipAmount) {
        this.sipAmount = sipAmount;
    }

    public void setSIPStartingDate(String sipStartingDate) {
        this.sipStartingDate = sipStartingDate;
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

    public void setUnitBalance(double unitBalance) {
        this.unitBalance = unitBalance;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
