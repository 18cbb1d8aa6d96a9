// Stand-in for the Google Mobile Ads SDK interface of the same name.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
