/*
 * Integer ids that ApiExecutor.callApi switches on to choose an endpoint.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

public class ApiNameConst {
    public static final int GetMFScheme = 1;
}
