// Stand-in for the Google Mobile Ads SDK class of the same name.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code every load reports here: no ad network, so no ad fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
