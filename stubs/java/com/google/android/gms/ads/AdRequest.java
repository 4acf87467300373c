/*
 * Stand-in for Google Mobile Ads' AdRequest (the Mobile Ads SDK is not served here). A request
 * carries nothing; it only exists to be handed to AdView.loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
