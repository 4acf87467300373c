package et.bazeni.selfcare;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.CacheLoader;
import et.bazeni.selfcare.ui.Preferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** Puts the app's static state back to a fresh install before each test. */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        // Activities of earlier tests stay registered with AppCompat; a night-mode change would
        // try to recreate them on their dead loopers.
        ReflectionHelpers.<ArraySet<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        ReflectionHelpers.setStaticField(Preferences.class, "instance", null);
        CacheLoader.actionDispatcher = null;
        StringDecryptor.themeIndex = 0;
        StringDecryptor.nightMode = false;
        SelfCareApp.settingsChanged = false;
        Locale.setDefault(Locale.US);
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
                .setAnalyticsCollectionEnabled(true);
        FirebaseAnalytics.SENT_EVENTS.clear();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.LOGS.clear();
        FirebaseCrashlytics.EXCEPTIONS.clear();
    }

    /** Crash reports of the given type; the first-run sync may add its own failure at any time. */
    public static int crashReports(Class<? extends Throwable> type) {
        int count = 0;
        synchronized (FirebaseCrashlytics.EXCEPTIONS) {
            for (Throwable reported : FirebaseCrashlytics.EXCEPTIONS) {
                if (type.isInstance(reported)) count++;
            }
        }
        return count;
    }
}
