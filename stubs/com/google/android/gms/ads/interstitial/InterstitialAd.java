/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. It shows no
 * ad and loads nothing: show() only logs, under the tag "InterstitialAd", that an interstitial is shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Interstitial shown over " + activity.getClass().getSimpleName());
    }
}
