/*
 * Stand-in for Firebase's FirebaseApp (the Firebase SDK is not served here). It only records that
 * the app was initialised; no service is contacted.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /** Initialises the default app once and returns it; later calls return the same instance. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
