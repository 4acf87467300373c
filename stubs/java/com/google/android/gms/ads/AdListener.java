/*
 * Stand-in for Google Mobile Ads' AdListener (the Mobile Ads SDK is not served here): the
 * callbacks an AdView reports to; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
