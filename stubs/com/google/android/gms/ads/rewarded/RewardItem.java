// Stand-in for the Google Mobile Ads SDK interface of the same name.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
