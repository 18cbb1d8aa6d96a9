/*
 * Serializable holder with public fields for amounts, rates, tenure, top-up settings, a Date and
 * descriptive strings. Every accessor only reads or assigns one field. Nothing is computed,
 * validated or kept consistent here, and the fields can be used directly.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

import java.io.Serializable;
import java.util.Date;

public class SIPBean implements Serializable {
    public int id;
    /**
     * screenName, currencyType, tenureType and investmentType are free-form Strings; no set of
     * allowed values is enforced.
     */
    public String screenName;
    public String currencyType;
    public int srNo;
    public double principalAmount;
    public double interestRate;
    /**
     * tenure is a double, so fractional values are kept. This class fixes no unit for it beyond
     * the tenureType text stored beside it.
     */
    public double tenure;
    public String tenureType;
    public String investmentType;
    /**
     * date is a mutable java.util.Date, and getDate and setDate pass the same object. Changing it
     * through one reference changes it for every holder of that reference.
     */
    public Date date;
    public double futureValue;
    /**
     * totalCompoundIntrest keeps this spelling in both the field and its accessor names.
     */
    public double totalCompoundIntrest;
    public double emi;
    public double interest;
    public int year;
    public double topupAmount;
    /**
     * yearlyTopup is a separate flag from topupAmount, and neither is checked against the other.
     */
    public boolean yearlyTopup;

    /**
     * Explicit no-argument constructor; every field starts at its default: 0, 0.0, false or null.
     */
    public SIPBean() {
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public Date getDate() {
        return date;
    }

    public double getEmi() {
        return emi;
    }

    public double getFutureValue() {
        return futureValue;
    }

    public int getId() {
        return id;
    }

    public double getInterest() {
        return interest;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public double getPrincipalAmount() {
        return principalAmount;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getSrNo() {
        return srNo;
    }

    public double getTenure() {
        return tenure;
    }

    public String getTenureType() {
        return tenureType;
    }

    public double getTopupAmount() {
        return topupAmount;
    }

    public double getTotalCompoundIntrest() {
        return totalCompoundIntrest;
    }

    public int getYear() {
        return year;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style mappers see the property as
     * yearlyTopup.
     */
    public boolean isYearlyTopup() {
        return yearlyTopup;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEmi(double emi) {
        this.emi = emi;
    }

    public void setFutureValue(double futureValue) {
        this.futureValue = futureValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public void setPrincipalAmount(double principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setTenure(double tenure) {
        this.tenure = tenure;
    }

    public void setTenureType(String tenureType) {
        this.tenureType = tenureType;
    }

    public void setTopupAmount(double topupAmount) {
        this.topupAmount = topupAmount;
    }

    public void setTotalCompoundIntrest(double totalCompoundIntrest) {
        this.totalCompoundIntrest = totalCompoundIntrest;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYearlyTopup(boolean yearlyTopup) {
        this.yearlyTopup = yearlyTopup;
    }
}
