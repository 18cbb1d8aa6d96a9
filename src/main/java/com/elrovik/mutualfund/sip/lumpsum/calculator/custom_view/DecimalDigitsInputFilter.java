/*
 * An input filter that tests every edit against the whole text it would leave, so the field holds
 * at most three integer digits and two decimals; an empty field or a lone dot still passes.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts a rate of at most 3 integer digits and 2 decimals, such as "12.75".
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern pattern = Pattern.compile("[0-9]{0,3}(\\.[0-9]{0,2})?");

    public DecimalDigitsInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the edit into the current text: typing "5" after "12.7" gives "12.75", which
        // matches, while "1234" has four integer digits and is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit, "" rejects it
        return pattern.matcher(result).matches() ? null : "";
    }
}
