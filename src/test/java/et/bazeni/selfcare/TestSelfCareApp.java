package et.bazeni.selfcare;

import android.Manifest;

import et.bazeni.selfcare.ui.Preferences;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the tests run it (robolectric.properties names it): Robolectric terminates the
 * application after each test but keeps its statics, so the static context and the Preferences
 * singleton are dropped here and the next test's application starts from its own.
 */
public class TestSelfCareApp extends SelfCareApp {
    /** The user of the tests has allowed calls; a test of the ask denies it again. */
    @Override
    public void onCreate() {
        super.onCreate();
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ReflectionHelpers.setStaticField(SelfCareApp.class, "appContext", null);
        ReflectionHelpers.setStaticField(Preferences.class, "instance", null);
    }
}
