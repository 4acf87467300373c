/*
 * Stand-in for Google Mobile Ads' AdView (the Mobile Ads SDK and its ad service are not served
 * here). A plain banner view, usable from a layout, that shows no ad. loadAd, like the real
 * view, reports its result later on the main thread: it calls onAdLoaded on the listener set at
 * that time.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Starts a load; onAdLoaded follows once the main looper runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
