/*
 * Serializable data holder for a systematic transfer plan. STPActivity's stp_calculation writes
 * the plan inputs into it once, then overwrites the monthly row fields on every loop pass, and the
 * activity passes the whole bean to StatisticsSTPActivity as an Intent extra. Because each pass
 * overwrites the same fields, the bean carries only the last computed month's row, not a list of
 * months.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import java.io.Serializable;

/**
 * Being Serializable lets the bean go into Intent.putExtra under the key STPBean; its fields are
 * all primitives, so default serialization covers them.
 */
public class BeanSTP implements Serializable {

    /**
     * Plan inputs; stp_calculation stores tenure as a month count, already multiplied by 12 when
     * the user entered years.
     */
    public double stpAmount, initialBalance, interestRateTransferor, interestRateTransferee, tenure;

    /**
     * Row values for one month: the starting balance, the amount moved out, the interest on what
     * remained, and the resulting ending balance.
     */
    public double interestEarned, transferredBalance, startingBalance, endingBalance;
    public int year, month;

    public double getEndinggBalance() {
        return endingBalance;
    }

    public double getInitialBalance() {
        return initialBalance;
    }

    public double getInterestEarned() {
        return interestEarned;
    }

    public double getInterestRateTransferee() {
        return interestRateTransferee;
    }

    public double getInterestRateTransferor() {
        return interestRateTransferor;
    }

    public int getMonth() {
        return month;
    }

    public double getStartingBalance() {
        return startingBalance;
    }

    public double getStpAmount() {
        return stpAmount;
    }

    public double getTenur() {
        return tenure;
    }

    public double getTransferredBalance() {
        return transferredBalance;
    }

    public int getYear() {
        return year;
    }

    public void setEndinggBalance(double endingBalance) {
        this.endingBalance = endingBalance;
    }

    public void setInitialBalance(double initialBalance) {
        this.initialBalance = initialBalance;
    }

    public void setInterestEarned(double interestEarned) {
        this.interestEarned = interestEarned;
    }

    public void setInterestRateTransferee(double interestRateTransferee) {
        this.interestRateTransferee = interestRateTransferee;
    }

    public void setInterestRateTransferor(double interestRateTransferor) {
        this.interestRateTransferor = interestRateTransferor;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setStartingBalance(double startingBalance) {
        this.startingBalance = startingBalance;
    }

    public void setStpAmount(double stpAmount) {
        this.stpAmount = stpAmount;
    }

    public void setTenur(double tenure) {
        this.tenure = tenure;
    }

    public void setTransferredBalance(double transferredBalance) {
        this.transferredBalance = transferredBalance;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
