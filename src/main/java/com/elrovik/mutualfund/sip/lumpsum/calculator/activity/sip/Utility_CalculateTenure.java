/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

public class Utility_CalculateTenure {}
