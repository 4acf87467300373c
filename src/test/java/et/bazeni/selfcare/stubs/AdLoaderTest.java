/*
 * Tests AdLoader.loadAd with an AdView whose load posts onAdLoaded to the main looper. Each load
 * is followed by idling that looper, and the Refreshable counter records how often the loader
 * passed a loaded ad on. The language comes from the shared Preferences singleton, so it is put
 * back to en after each test, and Crashlytics exceptions are cleared before each test.
 */
package et.bazeni.selfcare.stubs;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import et.bazeni.selfcare.AppState;
import et.bazeni.selfcare.format.AdLoader;
import et.bazeni.selfcare.format.Refreshable;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** AdLoader.loadAd with the Mobile Ads stand-in's banner. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * Counts onAdLoaded calls over all loads in one test; JUnit creates a new instance per test,
     * so it starts at zero.
     */
    private int refreshes;
    private final Refreshable counter = new Refreshable() {
        @Override
        public void onAdLoaded() {
            refreshes++;
        }
    };

    @Before
    public void setUp() {
        FirebaseCrashlytics.EXCEPTIONS.clear();
    }

    @After
    public void restoreLanguage() {
        Preferences.getInstance().setLanguage("en");
    }

    private int loadWithLanguage(String language) {
        Preferences.getInstance().setLanguage(language);
        AdLoader.loadAd(new AdView(RuntimeEnvironment.getApplication()), counter);
        // Without idling, the posted load result never runs and the count cannot move.
        ShadowLooper.idleMainLooper();
        return refreshes;
    }

    @Test
    public void loadedAdRefreshesOnlyForEnglish() {
        // The count is cumulative: 1 after the en load, and still 1 after the am load, which means
        // am gave no refresh.
        assertEquals(1, loadWithLanguage("en"));
        assertEquals(1, loadWithLanguage("am"));
    }

    @Test
    public void failedLoadIsLoggedNotThrown() {
        Preferences.getInstance().setLanguage("en");
        // The flag is static, so its old value is saved and restored in finally even if loadAd
        // throws.
        boolean reporting = StringDecryptor.crashReportingEnabled;
        StringDecryptor.crashReportingEnabled = true;
        try {
            // A null view makes the load fail with a NullPointerException, which must be reported
            // once rather than reach the test.
            AdLoader.loadAd(null, counter);
        } finally {
            StringDecryptor.crashReportingEnabled = reporting;
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, refreshes);
        assertEquals(1, AppState.crashReports(NullPointerException.class));
    }
}
