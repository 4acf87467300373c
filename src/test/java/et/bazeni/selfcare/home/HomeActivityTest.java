/*
 * Drives HomeActivity under Robolectric from the launcher intent and checks which page of
 * PageNavigator.instance is shown. The triggers are card taps, navigation clicks, dispatched
 * actions, the settings menu item, a language restart and a permission answer. launch builds and
 * sets up the activity, then idles the main looper. Tests idle it again after each click before
 * asserting, and close destroys the activity unless the test already did. The helpers find the
 * single visible page, a home card by its title, and views in a tree by text or by type.
 */
package et.bazeni.selfcare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.HomeActivity;
import et.bazeni.selfcare.format.PageNavigator;
import et.bazeni.selfcare.ui.CacheLoader;
import et.bazeni.selfcare.ui.PagerFragment;
import et.bazeni.selfcare.ui.SettingsActivity;
import et.bazeni.selfcare.ui.ToggleListener;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * JUnit builds a new instance for each test, so this and the fields below start fresh every
     * time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    /** Starts the app as the launcher does: the manifest's launcher intent. */
    @Before
    public void launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest names HomeActivity as the launcher before building it from that
        // same intent.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        activity = controller.get();
        // Idling runs the work posted during setup, so pages and cards exist before any test looks
        // at them.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        // Some tests destroy the activity themselves; the guard keeps it from being taken through
        // the lifecycle twice.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheHomeCards() {
        assertTrue(shownPage() instanceof CacheLoader);
        ViewPager cards = shownPage().pager;
        assertEquals(4, cards.getAdapter().getCount());
        View recharge = card(R.string.page_recharge);
        // The text of hv on the recharge card must equal index 2 of recharge_tabs, and d7 must be
        // the selected navigation item.
        assertEquals(app.getResources().getStringArray(R.array.recharge_tabs)[2],
                ((TextView) recharge.findViewById(R.id.hv)).getText().toString());
        assertEquals(R.id.d7, navigation().getSelectedItemId());
        // The banner shows once its ad has loaded (CacheLoader.onAdLoaded).
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void thirdRechargeOptionShowsPage1OnItsThirdTab() {
        // Clicking hv on the recharge card must show page 1 of the navigator on tab 2 and select
        // menu item 1, the same index 2 whose title the card shows.
        card(R.string.page_recharge).findViewById(R.id.hv).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(PageNavigator.instance.getItem(1), shownPage());
        assertEquals(2, shownPage().pager.getCurrentItem());
        assertEquals(navigation().getMenu().getItem(1).getItemId(), navigation().getSelectedItemId());
    }

    @Test
    public void tapOnTheCardItselfShowsTheFirstTab() {
        card(R.string.page_recharge).findViewById(R.id.hv).performClick();
        // Dispatching d7 returns to the home cards first, so the card tap below starts from home
        // rather than from page 1.
        CacheLoader.actionDispatcher.dispatch(R.id.d7, 0);
        ShadowLooper.idleMainLooper();
        card(R.string.page_recharge).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(PageNavigator.instance.getItem(1), shownPage());
        assertEquals(0, shownPage().pager.getCurrentItem());
    }

    @Test
    public void eachNavigationItemShowsItsPageWithItsTabs() {
        for (int i = 0; i < navigation().getMenu().size(); i++) {
            activity.findViewById(navigation().getMenu().getItem(i).getItemId()).performClick();
            ShadowLooper.idleMainLooper();
            PagerFragment page = shownPage();
            assertSame("page " + i, PageNavigator.instance.getItem(i), page);
            // Only pages 1, 3 and 4 are checked for tabs: each needs at least three, and its
            // PagerTabStrip must show the title of the current tab.
            if (i == 1 || i == 3 || i == 4) {
                ViewPager tabs = page.pager;
                assertTrue(tabs.getAdapter().getCount() >= 3);
                CharSequence title = tabs.getAdapter().getPageTitle(tabs.getCurrentItem());
                assertTrue("page " + i, shows(find(tabs, PagerTabStrip.class), title.toString()));
            }
        }
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        // clickMenuItem returns true only when the activity handled the item; the started intent
        // must then name SettingsActivity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.home_settings));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeItemDispatchedFromElsewhereShowsTheCards() {
        activity.findViewById(navigation().getMenu().getItem(3).getItemId()).performClick();
        CacheLoader.actionDispatcher.dispatch(R.id.d7, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(shownPage() instanceof CacheLoader);
        // Destroying the activity must clear both statics, CacheLoader.actionDispatcher and
        // PageNavigator.instance.
        controller.pause().stop().destroy();
        assertNull(CacheLoader.actionDispatcher);
        assertNull(PageNavigator.instance);
    }

    @Test
    public void restartAfterLanguageChangeShowsThePagesAgain() {
        // The old navigator is kept to prove that the restarted screen builds its own.
        PageNavigator before = PageNavigator.instance;
        SelfCareApp.changeLanguage("en");
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // As on a device, the new screen starts before the old one is destroyed.
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class, restart).setup();
        controller.pause().stop().destroy();
        controller = second;
        activity = second.get();
        ShadowLooper.idleMainLooper();
        assertNotSame(before, PageNavigator.instance);
        assertTrue(shownPage() instanceof CacheLoader);
        activity.findViewById(navigation().getMenu().getItem(4).getItemId()).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(PageNavigator.instance.getItem(4), shownPage());
        // Page 4 must belong to the new activity, not to the one just destroyed.
        assertSame(activity, shownPage().getActivity());
    }

    @Test
    public void contactsPermissionAnswerReachesTheListener() {
        // A one-slot array lets the anonymous listener write the answer; null means it was not
        // called.
        final Boolean[] answer = {null};
        HomeActivity.requestContactsPermission(activity, navigation(), new ToggleListener() {
            @Override
            public void onToggled(boolean isOn) {
                answer[0] = isOn;
            }
        });
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The grant is answered with the same request code, and the listener must then receive
        // true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, answer[0]);
    }

    private BottomNavigationView navigation() {
        return activity.findViewById(R.id.home_navigation);
    }

    /** The one page of the navigator that is shown. */
    private PagerFragment shownPage() {
        PagerFragment shown = null;
        // Scans indices 0 to 4, so the navigator must hold at least five pages; more than one
        // visible page, or none, fails.
        for (int i = 0; i < 5; i++) {
            PagerFragment page = PageNavigator.instance.getItem(i);
            if (page.isVisible()) {
                assertNull("two pages shown", shown);
                shown = page;
            }
        }
        assertNotNull(shown);
        return shown;
    }

    /** The home card whose title is the given string. */
    private View card(int title) {
        // Only cards the ViewPager currently holds as child views are searched, each matched by
        // the text of its hm view; a missing one throws AssertionError.
        ViewPager cards = PageNavigator.instance.getItem(0).pager;
        String text = app.getString(title);
        for (int i = 0; i < cards.getChildCount(); i++)
            if (text.equals(((TextView) cards.getChildAt(i).findViewById(R.id.hm)).getText().toString()))
                return cards.getChildAt(i);
        throw new AssertionError("no card " + text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first: true at the first TextView with exactly this text, looking into every child
        // of a ViewGroup.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked first, then its children depth-first; the first match is
        // returned, or null, and HomeStart uses it too.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
