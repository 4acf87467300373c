package et.bazeni.selfcare.settings;

import com.google.firebase.analytics.FirebaseAnalytics;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.CacheLoader;
import et.bazeni.selfcare.ui.Preferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** Puts the app's static state back to a fresh install before each test. */
final class AppState {
    private AppState() {
    }

    static void reset() {
        ReflectionHelpers.setStaticField(Preferences.class, "instance", null);
        CacheLoader.actionDispatcher = null;
        StringDecryptor.pendingCount = 0;
        StringDecryptor.hasFailed = false;
        SelfCareApp.logEnabled = false;
        SelfCareApp.analyticsEnabled = false;
        Locale.setDefault(Locale.US);
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
                .setAnalyticsCollectionEnabled(true);
        FirebaseAnalytics.SENT_EVENTS.clear();
    }
}
