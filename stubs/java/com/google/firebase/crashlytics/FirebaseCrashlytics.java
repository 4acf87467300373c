/*
 * Stand-in for Firebase Crashlytics (the Firebase SDK is not served here). Nothing is sent: log
 * messages and recorded exceptions are kept in the static lists LOGS and EXCEPTIONS while
 * collection is enabled (the default), so a run can read back what would have been reported.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    /** Messages given to log, oldest first. */
    public static final List<String> LOGS = Collections.synchronizedList(new ArrayList<String>());
    /** Exceptions given to recordException, oldest first. */
    public static final List<Throwable> EXCEPTIONS =
            Collections.synchronizedList(new ArrayList<Throwable>());

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (collectionEnabled) {
            LOGS.add(message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            EXCEPTIONS.add(throwable);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
