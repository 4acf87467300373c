/*
 * Robolectric tests for SettingsActivity that click a switch, dialog entry or picker item and
 * check the stored Preferences value. For settings that change the look or language, the tests
 * follow the restart intent into a newly created HomeActivity and check what it applied. The tests
 * share the Preferences singleton, AppCompat's default night mode and the default Locale. So setUp
 * resets AppState, and tearDown destroys any HomeActivity and puts night mode and locale back.
 * Some effects of a click are posted, so tests idle the main looper, sometimes for a set time,
 * before checking.
 */
package et.bazeni.selfcare.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import et.bazeni.selfcare.AppState;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.ContactActivity;
import et.bazeni.selfcare.format.HomeActivity;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.ItemPickerDialog;
import et.bazeni.selfcare.ui.Preferences;
import et.bazeni.selfcare.ui.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Kept in a field so tearDown can destroy the HomeActivity that followRestart created; it
     * stays null in tests that restart nothing.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        AppState.reset();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.destroy();
        }
        // Night mode and the default Locale are process-wide, so a test that switched them would
        // otherwise carry the change into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Locale.setDefault(Locale.US);
    }

    private ActivityController<SettingsActivity> openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    /**
     * Follows the restart that the app asks for: HomeActivity in a new task that clears the old
     * one, so the settings screen goes and HomeActivity is created from the intent.
     */
    private HomeActivity followRestart(ActivityController<SettingsActivity> settings) {
        // This is null if the change started nothing, so assertNotNull catches a setting that
        // skipped its restart.
        Intent restart = shadowOf(settings.get()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Only the clear-task bit is tested, through the mask; the other flags are not asserted.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Settings is destroyed as the cleared task would be, and HomeActivity gets the restart
        // intent. create() runs onCreate only, without start or resume.
        settings.destroy();
        home = Robolectric.buildActivity(HomeActivity.class, restart).create();
        return home.get();
    }

    private GridView openThemePicker(SettingsActivity settings) {
        // The picker is a dialog fragment, so the looper is idled to let its pending transaction
        // run before the fragment manager is searched.
        settings.findViewById(R.id.at).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemPickerDialog) {
                return ((ItemPickerDialog) f).getDialog().findViewById(R.id.bk);
            }
        }
        // Reached when the click left no ItemPickerDialog among the fragments.
        throw new AssertionError("no theme picker");
    }

    private static View checkMark(GridView grid, int position) {
        // Asks the adapter for a new view, with nothing to recycle, so the mark reflects the
        // adapter's current state rather than whichever children the grid happens to hold.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.bj);
    }

    @Test
    public void nightModeOnRestartsOnANightTheme() {
        ActivityController<SettingsActivity> settings = openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        settings.get().findViewById(R.id.gc).performClick();
        // Advances 200 ms of main-looper time so delayed work from the click runs before the
        // preference and the restart are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(Preferences.getInstance().isNightMode());
        followRestart(settings);
        // Robolectric cannot re-base an AppCompat context on a night configuration, so the night
        // mode that the restarted activity puts in force is what shows here.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void amharicInTheLanguageDialogRestartsHomeInAmharic() {
        ActivityController<SettingsActivity> settings = openSettings();

        settings.get().findViewById(R.id.aq).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        // Choosing the entry must dismiss the dialog, store "am" and restart. The restarted
        // activity's first configuration locale must then be "am".
        languages.findViewById(R.id.ep).performClick();

        assertFalse(languages.isShowing());
        assertEquals("am", Preferences.getInstance().getLanguage());
        HomeActivity restarted = followRestart(settings);
        assertEquals("am", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void thirdPaletteRestartsWithTheThirdThemeAndThePickerMarksIt() {
        ActivityController<SettingsActivity> settings = openSettings();
        GridView grid = openThemePicker(settings.get());

        // Position and id are both 2, so the grid's item click listener sees the same call a tap
        // on the third item would give.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);

        assertEquals(2, Preferences.getInstance().getThemeIndex());
        HomeActivity restarted = followRestart(settings);
        assertEquals(AppActions.styleIds[2], (int) shadowOf(restarted).callGetThemeResId());
        // A second settings screen checks that the picker reads the stored index: the mark at
        // position 2 is visible and the one at position 0 is gone.
        GridView again = openThemePicker(openSettings().get());
        assertEquals(View.VISIBLE, checkMark(again, 2).getVisibility());
        assertEquals(View.GONE, checkMark(again, 0).getVisibility());
    }

    @Test
    public void keepingTheStyleWithUsageDataSharedRestartsOnTheStoredStyle() {
        // The third style stored, as the app's start loads it.
        Preferences.getInstance().setThemeIndex(2);
        // Set together with the preference so both hold 2, as they would after the app's start.
        StringDecryptor.themeIndex = 2;
        ActivityController<SettingsActivity> settings = openSettings();
        assertTrue(Preferences.getInstance().isUsageDataShared());

        // Passing -1 keeps the style: the index stays 2 and the restart still applies styleIds[2].
        settings.get().onIndex(-1);

        assertEquals(2, Preferences.getInstance().getThemeIndex());
        HomeActivity restarted = followRestart(settings);
        assertEquals(AppActions.styleIds[2], (int) shadowOf(restarted).callGetThemeResId());
    }

    @Test
    public void consentOffStopsAnalyticsEvents() {
        SettingsActivity settings = openSettings().get();
        View alarm = settings.findViewById(R.id.gb);
        alarm.performClick(); // alarm off with consent on: one event
        assertEquals(1, FirebaseAnalytics.SENT_EVENTS.size());
        // Neither this click nor the one after consent goes off may add an event, so the count
        // must still be one at the end.
        alarm.performClick();

        settings.findViewById(R.id.gd).performClick(); // consent off
        alarm.performClick();

        assertFalse(Preferences.getInstance().isUsageDataShared());
        assertEquals(1, FirebaseAnalytics.SENT_EVENTS.size());
    }

    @Test
    public void storedSettingsShowOnTheSwitchesWithoutARestart() {
        // Night and day-start are stored as 1 and sharing as 0, which the switches must show as
        // on, on and off as soon as the screen is created.
        Preferences.getInstance().setNightMode(1);
        Preferences.getInstance().setDayStartMode(1);
        Preferences.getInstance().setUsageDataShared(0);
        Preferences.getInstance().setLanguage("so");
        SettingsActivity settings = openSettings().get();

        assertTrue(((Checkable) settings.findViewById(R.id.gc)).isChecked());
        assertTrue(((Checkable) settings.findViewById(R.id.ge)).isChecked());
        assertFalse(((Checkable) settings.findViewById(R.id.gd)).isChecked());
        settings.findViewById(R.id.aq).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        // The dialog entry for the stored code "so" must be the checked one.
        assertTrue(((Checkable) languages.findViewById(R.id.eu)).isChecked());
        // After a full second of looper time no activity may have been started, so showing stored
        // values must not trigger a restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void menuOpensAboutAndBackFinishesWithOk() {
        SettingsActivity settings = openSettings().get();

        shadowOf(settings).clickMenuItem(R.id.g);
        assertEquals(ContactActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Back does not finish at once; only after 100 ms of looper time must the activity be
        // finishing with RESULT_OK.
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
