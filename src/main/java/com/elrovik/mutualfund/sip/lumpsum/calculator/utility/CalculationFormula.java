/*
 * Monthly compounding for SIP figures through one shared instance; sip_calculator calls
 * interestofOneMonth once per month, so both take the rate as a yearly percent.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.utility;

public class CalculationFormula {

    public static CalculationFormula instance = new CalculationFormula();

    private CalculationFormula() {
    }

    public static CalculationFormula getInstance() {
        if (instance == null)
            instance = new CalculationFormula();
        return instance;
    }

    // One month's interest at an annual rate in percent
    public double interestofOneMonth(double amount, double annualRatePercent) {
        return amount * annualRatePercent / 1200;
    }

    /**
     * Maturity value of a monthly deposit: each month's deposit earns interest in the month it
     * arrives, the same steps as the transferee schedule, so both reach the same balance.
     */
    public double sip_calculator(double monthlyAmount, double annualRatePercent, double months) {
        double balance = 0;
        // For 1,000 a month at 12%: month 1 gives 1,010, month 2 gives 2,010 × 1.01 = 2,030.10;
        // 2.5 months runs two months, and zero months returns 0.
        for (int i = 1; i <= months; i++) {
            double interest = interestofOneMonth(balance + monthlyAmount, annualRatePercent);
            balance = balance + interest + monthlyAmount;
        }
        return balance;
    }
}
