/*
 * Checks that SelfCareApp.logEvent adds to FirebaseAnalytics.SENT_EVENTS according to two consent
 * flags: the stored preference and the collection flag set through
 * SelfCareApp.setCollectionEnabled. An event is sent with both flags on, and none is sent with
 * both off or with only the stored flag off. SENT_EVENTS is static, so it is cleared before each
 * test, and both flags are set back on afterward so later tests start with consent.
 */
package et.bazeni.selfcare.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SelfCareApp.logEvent sends through the Firebase Analytics stand-in only with consent. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {
    @Before
    public void clearSentEvents() {
        FirebaseAnalytics.SENT_EVENTS.clear();
    }

    @After
    public void restoreConsent() {
        setConsent(true, true);
    }

    /** Consent as the settings switch stores it: the saved flag and the collection flag. */
    private static void setConsent(boolean stored, boolean collection) {
        // Stored as 1 or 0, the int form that setUsageDataShared takes.
        Preferences.getInstance().setUsageDataShared(stored ? 1 : 0);
        SelfCareApp.setCollectionEnabled(collection);
    }

    private static List<String> sentNames() {
        List<String> names = new ArrayList<>();
        // Only the event names are compared; the Bundle parameters are dropped.
        for (Pair<String, Bundle> event : FirebaseAnalytics.SENT_EVENTS) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void eventIsSentWithConsentAndNotWithout() {
        setConsent(true, true);
        SelfCareApp.logEvent("screen_opened");
        assertEquals(Collections.singletonList("screen_opened"), sentNames());

        // Cleared between the two halves so the second check sees only what the call without
        // consent sent.
        FirebaseAnalytics.SENT_EVENTS.clear();
        setConsent(false, false);
        SelfCareApp.logEvent("screen_opened");
        assertTrue(sentNames().isEmpty());
    }

    @Test
    public void storedConsentOffBlocksEventsWhileCollectionIsOn() {
        // The stored flag alone must block the event, even while collection is on.
        setConsent(false, true);
        SelfCareApp.logEvent("screen_opened");
        assertTrue(sentNames().isEmpty());
    }
}
