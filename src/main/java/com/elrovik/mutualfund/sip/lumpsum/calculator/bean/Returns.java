/*
 * Holds low, high and average figures, each as a bare value plus a matching PR value. All six are
 * float, so they keep only about seven significant digits. Unlike the other holders in this
 * package, the class is not Serializable.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.bean;

public class Returns {
    public float lowReturnPR;
    public float low;
    public float highReturnPR;
    public float high;
    public float avgReturnPR;
    public float avg;

    /**
     * Getter and setter names add Price to the bare fields: getAvgPrice/setAvgPrice use avg, and
     * high and low follow the same pattern.
     */
    public float getAvgPrice() {
        return avg;
    }

    public float getAvgReturnPR() {
        return avgReturnPR;
    }

    public float getHighPrice() {
        return high;
    }

    public float getHighReturnPR() {
        return highReturnPR;
    }

    public float getLowPrice() {
        return low;
    }

    public float getLowReturnPR() {
        return lowReturnPR;
    }

    public void setAvgPrice(float avg) {
        this.avg = avg;
    }

    public void setAvgReturnPR(float avgReturnPR) {
        this.avgReturnPR = avgReturnPR;
    }

    public void setHighPrice(float high) {
        this.high = high;
    }

    public void setHighReturnPR(float highReturnPR) {
        this.highReturnPR = highReturnPR;
    }

    public void setLowPrice(float low) {
        this.low = low;
    }

    public void setLowReturnPR(float lowReturnPR) {
        this.lowReturnPR = lowReturnPR;
    }
}
