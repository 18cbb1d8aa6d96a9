/*
 * Keys for callApi's parameter map, also used as Retrofit path names.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

public class ParameterConst {
    public static final String SchemeCode = "SchemeCode";
}
