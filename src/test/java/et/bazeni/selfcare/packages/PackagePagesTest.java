/*
 * Drives the packages page of HomeActivity against a Room database that setUp seeds with one
 * announcement row per category page, plus a week row for the day category. Each test opens a page
 * through the category grid and waits until the expected option titles appear. It then clicks
 * segments or buy buttons and checks the dial intent, the field error, or the Submission and
 * TimedEntry rows written. Lists and stored rows arrive asynchronously, so checks go through
 * waitForTitles or waitForRows, which idle the main looper and poll with short sleeps up to a
 * fixed count.
 */
package et.bazeni.selfcare.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import et.bazeni.selfcare.OffMain;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.HomeActivity;
import et.bazeni.selfcare.format.TabController;
import et.bazeni.selfcare.format.TimedEntry;
import et.bazeni.selfcare.ui.Announcement;
import et.bazeni.selfcare.ui.DateRanges;
import et.bazeni.selfcare.ui.GridFragment;
import et.bazeni.selfcare.ui.DPackagesFragment;
import et.bazeni.selfcare.ui.Submission;

/** Home page 2: the package categories, their lists from the database, and buying an option. */
@RunWith(RobolectricTestRunner.class)
public class PackagePagesTest {
    /** Category and period of each page in TabController's order; "a" where a page has none. */
    private static final String[][] PAGES = {
            {"c", "d"}, {"p", "a"}, {"d", "d"}, {"v", "d"}, {"s", "d"}, {"f", "d"}, {"i", "d"}, {"r", "a"}};

    private Application app;
    private AppDatabase db;
    /**
     * Found in setUp among HomeActivity's fragments; every package test starts from it.
     */
    private GridFragment grid;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // Builds the JSON array by hand; for page {"v","d"} the two option titles are vd1 and vd2,
        // the titles the tests later wait for.
        StringBuilder json = new StringBuilder("[");
        for (String[] page : PAGES) {
            json.append(row(page[0], page[1], page[0] + page[1] + "1", "*1*_*1", page[0] + page[1] + "2", "*1*_*2")).append(',');
        }
        // The extra d/w row closes the array, so there is no trailing comma; its titles w1 and w2
        // appear only once the week segment is chosen, and its second value 200 is the duration
        // the buying test expects on the TimedEntry.
        json.append(row("d", "w", "w1", "*7*_*1", "w2", "*7*_*2")).append(']');
        // The anonymous TypeToken keeps the List element type, which a plain class literal would
        // lose to erasure.
        final List<Announcement> rows = new Gson().fromJson(json.toString(), new TypeToken<List<Announcement>>() {}.getType());
        OffMain.call(new Callable<Void>() {
            @Override
            public Void call() {
                // All three tables are emptied before the insert, so a row left by an earlier test
                // can't be the first row waitForRows returns.
                db.announcementDao().deleteAll();
                db.submissionDao().clear();
                db.timedEntryDao().clear();
                db.announcementDao().insertAll(rows);
                return null;
            }
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.home_nav_packages).performClick();
        ShadowLooper.idleMainLooper();
        // The loop keeps the last GridFragment it meets; with none, grid stays null and the
        // assertion below fails with a NullPointerException.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof GridFragment) {
                grid = (GridFragment) page;
            }
        }
        assertFalse(grid.isHidden());
    }

    /**
     * Quotes in the arguments are not escaped, so they must hold no quote or backslash; each row
     * gets two options, the first with 5 and 100, the second with 9 and 200.
     */
    private static String row(String category, String period, String title1, String code1, String title2, String code2) {
        return "{\"p\":\"" + category + "\",\"t\":\"" + period + "\",\"l\":\"en\",\"i\":["
                + "{\"i\":\"" + title1 + "\",\"p\":\"5\",\"s\":100,\"u\":\"" + code1 + "\"},"
                + "{\"i\":\"" + title2 + "\",\"p\":\"9\",\"s\":200,\"u\":\"" + code2 + "\"}]}";
    }

    @Test
    public void tappingDayPackagesListsTheDayRows() {
        RecyclerView categories = grid.getView().findViewById(R.id.categories);
        // Position 2 of the category list matches the {"d","d"} entry of PAGES, so the day page,
        // getItem(2), should show and page 0 should be hidden.
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();

        Fragment page = TabController.cachedInstance.getItem(2);
        assertTrue(page instanceof DPackagesFragment);
        assertFalse(page.isHidden());
        assertTrue(TabController.cachedInstance.getItem(0).isHidden());
        assertEquals("[dd1, dd2]", waitForTitles(page, "dd1").toString());
    }

    @Test
    public void weekSegmentListsTheWeekRows() {
        Fragment page = openDayPackages();
        // The test waits for w1, not just any list, because the day list dd1, dd2 can still be
        // shown until the week rows load.
        segment(page, 1).performClick();
        assertEquals("[w1, w2]", waitForTitles(page, "w1").toString());
    }

    @Test
    public void buyingTheSecondWeekOptionDialsItAndRecordsIt() throws Exception {
        Fragment page = openDayPackages();
        segment(page, 1).performClick();
        waitForTitles(page, "w1");

        // The second child of options is w2, whose code *7*_*2 the test expects dialled as *7*1*2.
        option(page, 1).findViewById(R.id.buy).performClick();

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().getSchemeSpecificPart().startsWith("*7*1*2"));
        List<Submission> history = waitForRows(new Callable<List<Submission>>() {
            @Override
            public List<Submission> call() {
                return db.submissionDao().getItems();
            }
        });
        assertEquals("dp", history.get(0).getRequestType());
        assertEquals("[d, w, 1]", history.get(0).getTags().toString());
        List<TimedEntry> entries = waitForRows(new Callable<List<TimedEntry>>() {
            @Override
            public List<TimedEntry> call() {
                return db.timedEntryDao().getEntries();
            }
        });
        // The TimedEntry title is the period w, its duration is the second option's 200 from
        // row(), and its end lies one DateRanges week after its start.
        assertEquals("w", entries.get(0).getTitle());
        assertEquals(200, entries.get(0).getDuration());
        assertEquals(DateRanges.instance.addWeek(entries.get(0).getStartTime()), entries.get(0).getEndTime());
    }

    @Test
    public void loadingDotsStopWhenRemovedInTheirFirstCycleAndStartAgainWhenShownAgain() {
        // Frames come as the clock moves, so that idling ends while the dots bounce.
        ShadowChoreographer.setPaused(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout loading = new FrameLayout(activity);
        activity.setContentView(loading);
        LayoutInflater.from(activity).inflate(R.layout.loading_dots, loading, true);
        View dots = loading.getChildAt(0);
        // 100 ms of clock gives the dots their first frames; the animators array is read by
        // reflection so later steps can compare it by identity.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ObjectAnimator[] cycle = ReflectionHelpers.getField(dots, "animators");
        assertTrue(cycle[0].isRunning());

        // Removed while the last dot still waits out its start delay, as after a quick fetch.
        loading.removeAllViews();
        // Three seconds lets any pending start delay run out; the same array with no animator
        // started means the removal stopped this cycle without building a new one.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertSame(cycle, ReflectionHelpers.getField(dots, "animators"));
        for (ObjectAnimator dot : cycle) assertFalse(dot.isStarted());

        loading.addView(dots);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Attaching the view again should build a fresh array and start its first dot within 100
        // ms.
        ObjectAnimator[] again = ReflectionHelpers.getField(dots, "animators");
        assertNotSame(cycle, again);
        assertTrue(again[0].isRunning());
    }

    @Test
    public void buyingForAnEmptyNumberDialsNothing() {
        Fragment page = openDayPackages();

        // buy_other with other_number left empty should set an error on that field and start no
        // activity.
        option(page, 0).findViewById(R.id.buy_other).performClick();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(((EditText) page.getView().findViewById(R.id.other_number)).getError());
    }

    @Test
    public void buyingForATypedNumberDialsTheOtherLineForm() {
        Fragment page = openDayPackages();
        ((EditText) page.getView().findViewById(R.id.other_number)).setText("0911223344");

        option(page, 0).findViewById(R.id.buy_other).performClick();

        Intent call = shadowOf(app).getNextStartedActivity();
        // dd1's code is *1*_*1; the other-line form is expected to start with *1*2*1 and to carry
        // the typed number.
        assertTrue(call.getData().getSchemeSpecificPart().startsWith("*1*2*1"));
        assertTrue(call.getData().getSchemeSpecificPart().contains("0911223344"));
    }

    @Test
    public void eachCategoryOpensAndListsItsPackages() {
        for (int n = 0; n < PAGES.length; n++) {
            grid.onPageSelected(n);
            ShadowLooper.idleMainLooper();
            Fragment page = TabController.cachedInstance.getItem(n);
            assertFalse("page " + n, page.isHidden());
            // For example, page 1 is {"p","a"}, so pa1 must be listed first; page 7 must list ra1.
            String first = PAGES[n][0] + PAGES[n][1] + "1";
            assertEquals(first, waitForTitles(page, first).get(0));
        }
    }

    private Fragment openDayPackages() {
        // Selects the day page and waits for dd1, so callers start from a loaded day list.
        grid.onPageSelected(2);
        ShadowLooper.idleMainLooper();
        Fragment page = TabController.cachedInstance.getItem(2);
        waitForTitles(page, "dd1");
        return page;
    }

    private static View segment(Fragment page, int index) {
        // Children are taken by position; in these tests index 1 brings up the week rows.
        return ((ViewGroup) page.getView().findViewById(R.id.period_segments)).getChildAt(index);
    }

    private static View option(Fragment page, int index) {
        return ((ViewGroup) page.getView().findViewById(R.id.options)).getChildAt(index);
    }

    /** Waits, bounded, until the page lists first as its first option, and returns the titles. */
    private static List<String> waitForTitles(Fragment page, String first) {
        // Up to 500 passes with a 10 ms pause, about five seconds plus idling; the list is rebuilt
        // from the current views on each pass.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            titles.clear();
            ViewGroup options = page.getView().findViewById(R.id.options);
            for (int k = 0; k < options.getChildCount(); k++) {
                titles.add(((TextView) options.getChildAt(k).findViewById(R.id.option_title)).getText().toString());
            }
            // Matching the first title, not just a non-empty list, stops a stale list from
            // passing: after the week segment is chosen, dd1 may still be shown while w1 is
            // awaited.
            if (!titles.isEmpty() && titles.get(0).equals(first)) {
                return titles;
            }
            pause();
        }
        // The message includes the last titles seen, so a timeout shows which list was on screen.
        throw new AssertionError("not listed: " + first + ", shown: " + titles);
    }

    /** Waits, bounded, for the background store to hold a row, and returns the rows. */
    private static <T> List<T> waitForRows(Callable<List<T>> query) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Same bound as waitForTitles; the main looper is idled first so any work posted there
            // can run before the query.
            ShadowLooper.idleMainLooper();
            List<T> rows = OffMain.call(query);
            if (!rows.isEmpty()) {
                return rows;
            }
            pause();
        }
        throw new AssertionError("nothing stored");
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for the
            // caller's thread.
            Thread.currentThread().interrupt();
        }
    }
}
