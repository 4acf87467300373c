/*
 * Stand-in for Firebase Analytics (the Firebase SDK is not served here). Nothing is sent anywhere:
 * each event logged while collection is enabled is kept in the static list SENT_EVENTS (name and
 * parameters, oldest first), so a run or a test can read back which events were sent. Events
 * logged while collection is disabled are dropped, as the real SDK drops them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** The events sent so far: first is the event name, second its parameters (may be null). */
    public static final List<Pair<String, Bundle>> SENT_EVENTS =
            Collections.synchronizedList(new ArrayList<Pair<String, Bundle>>());

    private static FirebaseAnalytics instance;

    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** Returns the one analytics instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Turns collection on or off; while off, logEvent keeps nothing. On by default. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Records the event when collection is on. */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            SENT_EVENTS.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        }
    }
}
