/*
 * Robolectric tests for ContactActivity that build the activity fresh after AppState.reset, click
 * an entry or menu item, and check the Intent that Robolectric records as started next. When
 * checkActivities(true) makes unresolvable starts throw ActivityNotFoundException, the tests check
 * the toast and crash logging that take the intent's place instead. The click helper pairs each
 * click with reading the next started intent, so each call consumes one recorded start.
 */
package et.bazeni.selfcare.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import et.bazeni.selfcare.AppState;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.ContactActivity;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    private ContactActivity about;

    @Before
    public void setUp() {
        // Reset runs before the build so the new activity is created against the cleared state,
        // not whatever an earlier test left behind.
        AppState.reset();
        about = Robolectric.buildActivity(ContactActivity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing; getNextStartedActivity removes the intent it
     * returns, so later calls see only later starts.
     */
    private Intent click(int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void entriesStartTheirIntents() {
        // The label must equal the format string filled with AppActions.getVersionName, so a
        // change to either the format or the version lookup fails here.
        assertEquals(String.format(about.getString(R.string.c_), AppActions.getVersionName(about)),
                ((TextView) about.findViewById(R.id.i9)).getText().toString());

        Intent website = click(R.id.hz);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(Uri.parse(about.getString(R.string.fq)), website.getData());
        assertEquals(Uri.parse(about.getString(R.string.ah)), click(R.id.as).getData());
        // For this entry the test only requires some data URI, not a particular one.
        assertNotNull(click(R.id.au).getData());
        // A containment check only: the string resource must appear somewhere in the URI.
        assertTrue(click(R.id.hh).getData().toString().contains(about.getString(R.string.ae)));

        // The email entry goes through a chooser, and the real request is the SENDTO intent nested
        // in EXTRA_INTENT. Its address must be the first EXTRA_EMAIL entry and also the
        // scheme-specific part of its data URI.
        Intent email = click(R.id.hs);
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        Intent send = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals(about.getString(R.string.ad), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(about.getString(R.string.ad), send.getData().getSchemeSpecificPart());
    }

    @Test
    public void withoutAnEmailAppTheMessageShows() {
        // With activity checking on, a start that nothing resolves throws
        // ActivityNotFoundException. The email click must catch it and show the toast, with no
        // start recorded and one Crashlytics log entry.
        shadowOf(about.getApplication()).checkActivities(true);

        about.findViewById(R.id.hs).performClick();

        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.bg), ShadowToast.getTextOfLatestToast());
        assertEquals(1, FirebaseCrashlytics.LOGS.size());
    }

    @Test
    public void withoutAPhoneAppCallUsIsReportedOnlyWithConsent() {
        // The first failure is counted while consent is on, as after reset. After consent is
        // switched off in a separate SettingsActivity, a second failure must leave the count at
        // one.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.as).performClick();
        assertEquals(1, AppState.crashReports(ActivityNotFoundException.class));

        Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.gd).performClick(); // consent off
        about.findViewById(R.id.as).performClick();
        assertEquals(1, AppState.crashReports(ActivityNotFoundException.class));
    }

    @Test
    public void shareMenuOffersTheApp() {
        // The menu item must start a chooser whose nested EXTRA_INTENT is an ACTION_SEND intent.
        shadowOf(about).clickMenuItem(R.id.y);

        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
