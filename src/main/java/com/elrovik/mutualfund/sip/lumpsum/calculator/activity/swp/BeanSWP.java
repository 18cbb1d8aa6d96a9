/*
 * Plain data holder for a systematic withdrawal plan, with fields for balances, amounts, rate,
 * tenure, year, month and a flag. It implements Serializable, so instances can be written with
 * Java serialization, for example as an Intent extra. Every field is public and also has a plain
 * getter and setter.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import java.io.Serializable;

public class BeanSWP implements Serializable {
	public boolean inflection;
	public double startingBalance;
	public double swpAmount;
	public double interestRate;
	public double withdrawal;
	/**
	 * Stored as a double, unlike the int year and month, so a fractional tenure is kept as given.
	 */
	public double tenur;
	public int year;
	public int month;
	public double endingBalance;
	public double initialBalance;
	public double interestEarned;

	public boolean isInflection() {
		return inflection;
	}

	public void setInflection(boolean inflection) {
		this.inflection = inflection;
	}

	/**
	 * The accessor pair for endingBalance is spelled getEndinggBalance and setEndinggBalance, the
	 * same names the STP adapter calls on BeanSTP.
	 */
	public double getEndinggBalance() {
		return endingBalance;
	}

	public void setEndinggBalance(double endingBalance) {
		this.endingBalance = endingBalance;
	}

	public double getInitialBalance() {
		return initialBalance;
	}

	public void setInitialBalance(double initialBalance) {
		this.initialBalance = initialBalance;
	}

	public double getInterestEarned() {
		return interestEarned;
	}

	public void setInterestEarned(double interestEarned) {
		this.interestEarned = interestEarned;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public double getStartingBalance() {
		return startingBalance;
	}

	public void setStartingBalance(double startingBalance) {
		this.startingBalance = startingBalance;
	}

	public double getSwpAmount() {
		return swpAmount;
	}

	public void setSwpAmount(double swpAmount) {
		this.swpAmount = swpAmount;
	}

	public double getTenur() {
		return tenur;
	}

	public void setTenur(double tenur) {
		this.tenur = tenur;
	}

	public double getWithdrawal() {
		return withdrawal;
	}

	public void setWithdrawal(double withdrawal) {
		this.withdrawal = withdrawal;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
}
