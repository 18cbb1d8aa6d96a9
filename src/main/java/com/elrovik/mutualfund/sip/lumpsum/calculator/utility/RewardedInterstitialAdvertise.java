/*
 * Wraps one rewarded interstitial for an activity: the constructor starts the load at once, and
 * the callback fills or clears the field that the show method checks. Loading is asynchronous, so
 * a show call made before the callback arrives does nothing. The reward listener is empty, so
 * finishing the ad changes nothing in the app.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.utility;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Loads one rewarded interstitial when created; showrewardedInterstitialAd shows it only if it
 * loaded.
 */
public class RewardedInterstitialAdvertise {
    public final Activity activity;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public RewardedInterstitialAdvertise(Activity activity, String adUnitId) {
        this.activity = activity;
        RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the field null, so later show calls do nothing instead of
                // throwing.
                rewardedInterstitialAd = null;
            }
        });
    }

    public void showrewardedInterstitialAd() {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(activity, rewardItem -> {
            });
        }
    }
}
