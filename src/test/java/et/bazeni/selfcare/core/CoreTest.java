/*
 * Checks app-wide behaviour under Robolectric. It covers stored theme, night mode and language
 * reaching the static fields of StringDecryptor and new activities, and a language change
 * restarting HomeActivity. It also covers dialling that both starts a call and stores a
 * Submission, consent gating analytics events, and the phone-number and history-text helpers of
 * AppActions. Before each test AppState.reset runs and the Robolectric application is taken as
 * SelfCareApp; database reads go off the main thread through readHistory.
 */
package et.bazeni.selfcare.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import et.bazeni.selfcare.AppState;
import et.bazeni.selfcare.OffMain;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.ContactActivity;
import et.bazeni.selfcare.format.HomeActivity;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.Preferences;
import et.bazeni.selfcare.ui.Submission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private SelfCareApp app;

    @Before
    public void setUp() {
        AppState.reset();
        // The cast holds only while Robolectric builds SelfCareApp as the manifest's application;
        // any other class fails setUp with ClassCastException.
        app = (SelfCareApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startingTheAppLoadsThemeIndexAndNightFlag() {
        Preferences.getInstance().setThemeIndex(3);
        Preferences.getInstance().setNightMode(1);
        // onCreate is called again after the two preferences are written, so it reads index 3 and
        // night mode 1; both theme fields are expected to be 3 and the stored 1 to turn into a
        // true nightMode.
        app.onCreate();
        assertEquals(3, StringDecryptor.themeIndex);
        assertEquals(3, StringDecryptor.startThemeIndex);
        assertTrue(StringDecryptor.nightMode);
    }

    @Test
    public void storedLanguageLocalisesNewActivity() {
        Preferences.getInstance().setLanguage("am");
        // The language is stored before the activity is built, so the activity's resources must
        // already carry am as their first locale.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertEquals("am", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void changeLanguageRestartsHome() {
        SelfCareApp.changeLanguage("or");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with AND compares only the two task flags, so other flags the intent carries do
        // not fail the check.
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void dialNumberCallsAndStoresTheSubmission() throws Exception {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The table is not emptied here, so the count taken first lets the check below ask for
        // exactly one new row.
        int before = readHistory().size();
        List<String> tags = Arrays.asList("0911223344");
        AppActions.dialNumber(activity, "*806*0911223344#", "tag", new Submission("rc", tags));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:*806*0911223344#"), call.getData());
        // The row is written on a background thread: poll for it, for at most ten seconds.
        List<Submission> items = readHistory();
        for (int i = 0; i < 200 && items.size() == before; i++) {
            Thread.sleep(50);
            items = readHistory();
        }
        assertEquals(before + 1, items.size());
        boolean stored = false;
        for (Submission item : items) {
            // The OR keeps stored true once any row matches both the request type and the tag
            // list, whatever other rows the table holds.
            stored |= "rc".equals(item.getRequestType()) && tags.equals(item.getTags());
        }
        assertTrue(stored);
    }

    /** Room refuses the main thread: read the history table on another one. */
    private List<Submission> readHistory() throws Exception {
        return OffMain.call(() -> AppDatabase.getDatabase(app).submissionDao().getItems());
    }

    @Test
    public void analyticsConsentGatesEvents() {
        // With the flag at 0 the tab selection must record no event; switching it to 1 must let
        // the same call record exactly one.
        Preferences.getInstance().setUsageDataShared(0);
        AppActions.onTabSelected("dn");
        assertTrue(FirebaseAnalytics.SENT_EVENTS.isEmpty());
        Preferences.getInstance().setUsageDataShared(1);
        AppActions.onTabSelected("dn");
        assertEquals(1, FirebaseAnalytics.SENT_EVENTS.size());
    }

    @Test
    public void activityTakesThemeAndNightModeFromState() {
        StringDecryptor.themeIndex = 2;
        StringDecryptor.nightMode = true;
        // The static fields are set directly, skipping preferences, before the activity is built;
        // its colorPrimary must then equal the left colour of palette 2 and the default night mode
        // be MODE_NIGHT_YES.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(et.bazeni.selfcare.R.attr.colorPrimary, value, true);
        assertEquals(ContextCompat.getColor(app, AppActions.palettes[2].getLeftColor()), value.data);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void phoneNumbersAreNormalisedAndLengthChecked() {
        // Example: +251 911-223-344 loses its spaces and dashes and its 251 prefix becomes a
        // leading 0, giving 0911223344; an 8-character number is expected to be flagged, a
        // 9-character one not, and a 19-character code flagged.
        assertEquals("0911223344", AppActions.formatPhoneNumber("+251 911-223-344"));
        assertEquals("0911223344", AppActions.formatPhoneNumber("0911 223 344"));
        assertTrue(AppActions.isBadPhoneLength("09112233"));
        assertFalse(AppActions.isBadPhoneLength("091122334"));
        assertTrue(AppActions.isBadCodeLength("1234567890123456789"));
    }

    @Test
    public void historyTextsFollowTheToken() {
        assertEquals(app.getString(et.bazeni.selfcare.R.string.history_unit_rc), AppActions.getUnitLabel(app, "rc"));
        // An unknown token such as zz must give null from both the label lookup and the message
        // builder rather than a default text.
        assertNull(AppActions.getUnitLabel(app, "zz"));
        assertNull(AppActions.buildMessage(app, "zz", Arrays.asList("1")));
    }
}
