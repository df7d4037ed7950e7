/* Stand-in for the app's interstitial ad helper (the ad SDK is not served): shows no ad. */
package com.altevan.yoga.yogaforbeginners.activity;

public final class AdsHelper {
    private AdsHelper() {
    }

    public static void showInterstitial() {
    }
}
