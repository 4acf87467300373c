/*
 * Drives the account screens under Robolectric: most tests host a fragment in a freshly built
 * AppCompatActivity, feed it data through the Room database or the shadow usage-stats service,
 * then step the main looper and poll with waitFor until the views show the expected rows. Database
 * calls go through OffMain so they run on a worker thread. setUp empties the submission and
 * timed-entry tables first, so rows left by earlier tests are never counted. The host helpers
 * commit the fragment synchronously and idle the looper before its view is read, and waitFor is
 * also used by ContactPagesTest.
 */
package et.bazeni.selfcare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.SectionAdapter;

import com.google.gson.Gson;

import et.bazeni.selfcare.OffMain;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.CachedPage;
import et.bazeni.selfcare.format.TimedEntry;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.DashboardFragment;
import et.bazeni.selfcare.ui.InvoicesFragment;
import et.bazeni.selfcare.ui.ItemAdapter;
import et.bazeni.selfcare.ui.Preferences;
import et.bazeni.selfcare.ui.Submission;
import et.bazeni.selfcare.ui.TabbedListFragment;
import et.bazeni.selfcare.ui.TabsFragment;
import et.bazeni.selfcare.ui.UsageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The account lists: usage, dashboard, history and records. */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {
    private Context context;
    /**
     * Shared by setUp and the tests; the same database the fragments read, so rows added here show
     * up in their lists.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(context);
        // The Callable returns null only because OffMain.call needs a result; waiting on it means
        // both tables are empty before the test body starts.
        OffMain.call(() -> {
            db.submissionDao().clear();
            db.timedEntryDao().clear();
            return null;
        });
    }

    @Test
    public void usageListsAppsByTimeWithTheirShare() {
        // The shadow lets the test plant usage records that the fragment then reads back from the
        // UsageStatsManager service.
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        String[] apps = {"org.example.chat", "org.example.maps", "org.example.news"};
        // Minutes in the foreground: 20 + 50 + 30 = 100, so each app's share in percent equals its
        // minutes.
        long[] times = {20 * 60_000L, 50 * 60_000L, 30 * 60_000L};
        for (int i = 0; i < 3; i++) {
            // Each record covers only the last minute before now, so it belongs to the current day
            // and also to the week and month.
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(apps[i]).setFirstTimeStamp(now - 60_000L).setLastTimeStamp(now)
                    .setTotalTimeInForeground(times[i]).build());
        }
        View root = host(new UsageFragment());
        ViewGroup sections = root.findViewById(R.id.usage_sections);
        assertEquals(3, sections.getChildCount());   // day, week, month
        RecyclerView day = sections.getChildAt(0).findViewById(R.id.section_list);
        assertEquals(3, day.getChildCount());
        // Rows are expected by time, largest first: maps 50 of 100 minutes gives 50, news 30, chat
        // 20, read from each row's ProgressBar.
        String[] expected = {"org.example.maps", "org.example.news", "org.example.chat"};
        int[] shares = {50, 30, 20};
        for (int i = 0; i < 3; i++) {
            View row = day.getChildAt(i);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.aa)).getText().toString());
            assertEquals(shares[i], ((ProgressBar) row.findViewById(R.id.eh)).getProgress());
        }
    }

    @Test
    public void todayFromSixStillListsTheUsageOfTheHoursBeforeSix() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone in which it is now about 03:00, whatever the hour of the machine.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Milliseconds since UTC midnight, to the minute; at 14:20 UTC this is 14 × 3,600,000
            // + 20 × 60,000 = 51,600,000.
            long sinceMidnight = utc.get(Calendar.HOUR_OF_DAY) * 3_600_000L + utc.get(Calendar.MINUTE) * 60_000L;
            // The offset is 3 h minus that time, so local time reads 03:00 plus the current
            // seconds; at 14:20 UTC it is 10,800,000 − 51,600,000 = −40,800,000 ms, a zone of
            // UTC−11:20.
            TimeZone.setDefault(new SimpleTimeZone((int) (3 * 3_600_000L - sinceMidnight), "Three"));
            // TestSelfCareApp drops the Preferences singleton when each test's application
            // terminates, so this mode does not carry into later tests.
            Preferences.getInstance().setDayStartMode(1); // days run from 06:00
            long now = System.currentTimeMillis();
            shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                    UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                            .setPackageName("org.example.chat").setFirstTimeStamp(now - 60_000L).setLastTimeStamp(now)
                            .setTotalTimeInForeground(20 * 60_000L).build());

            View root = host(new UsageFragment());

            ViewGroup sections = root.findViewById(R.id.usage_sections);
            // At local 03:00 with days from 06:00, the current day began at 06:00 the previous
            // calendar day; the record from the last minute must still fall inside it and give the
            // first section one row.
            assertEquals(1, ((RecyclerView) sections.getChildAt(0).findViewById(R.id.section_list)).getChildCount());
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails, or
            // later tests would run in the shifted zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dashboardShowsOneSectionPerBoughtPlan() throws Exception {
        // One day in milliseconds; plan d runs from day 10 to 11 after the epoch and plan w from
        // day 12 to 19.
        long day = 86_400_000L;
        OffMain.call(() -> {
            db.timedEntryDao().add(plan("d", 10 * day, 11 * day));
            db.timedEntryDao().add(plan("w", 12 * day, 19 * day));
            return null;
        });
        View root = host(new DashboardFragment());
        SectionAdapter<?> sections = (SectionAdapter<?>) ((ViewGroup) root.findViewById(R.id.dashboard_sections)).getChildAt(0);
        // The sections may appear only after hosting returns, so the count is polled instead of
        // read at once.
        waitFor(() -> sections.getSectionCount() == 2);
        // Newest validity first: the week plan.
        View first = sections.getSectionHolder(0).getItemView();
        String dates = ((TextView) first.findViewById(R.id.plan_dates)).getText().toString();
        // Both ends of the week plan must be in the first section's date text, formatted with
        // AppActions.formatDate as the test expects the screen to do.
        assertTrue(dates.contains(AppActions.formatDate(12 * day)));
        assertTrue(dates.contains(AppActions.formatDate(19 * day)));
    }

    @Test
    public void dashboardListsAPlanBoughtAfterItWasBuiltWhenItsTabIsOpened() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabsFragment account = new TabsFragment();
        // Hosting the tabs builds their pages, the dashboard among them, while the database still
        // holds no plan.
        host(activity, account);
        // Index 1 assumes the dashboard is the second fragment in the tabs' child manager.
        DashboardFragment dashboard = (DashboardFragment) account.getChildFragmentManager().getFragments().get(1);
        SectionAdapter<?> sections = (SectionAdapter<?>) ((ViewGroup) dashboard.requireView()
                .findViewById(R.id.dashboard_sections)).getChildAt(0);
        // Zero at this point: setUp cleared the table and the plan is added only below.
        assertEquals(0, sections.getSectionCount());

        long day = 86_400_000L;
        OffMain.call(() -> {
            db.timedEntryDao().add(plan("d", 10 * day, 11 * day));
            return null;
        });
        // Away to another page and back, as the navigation hides and shows pages.
        activity.getSupportFragmentManager().beginTransaction().hide(account).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(account).commitNow();
        // Selects the dashboard page without animation; after the hide and show, this must lead
        // the dashboard to list the plan it did not have when built.
        account.pager.setCurrentItem(1, false);
        waitFor(() -> sections.getSectionCount() == 1);
    }

    @Test
    public void historyShowsDialsNewestFirstAndTheActionRemovesOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dial stores a Submission in the database, possibly after this call returns, so the
        // row count is polled rather than read.
        AppActions.dialNumber(activity, "*1#", "t", new Submission("cf", Arrays.asList("0911000001")));
        waitFor(() -> OffMain.call(() -> db.submissionDao().getItems().size()) == 1);
        // The second dial is made later: the history is ordered by the dial's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both the looper's clock and real time move forward before the second dial, so its time
        // is later than the first's by either clock.
        Thread.sleep(5);
        AppActions.dialNumber(activity, "*2#", "t", new Submission("cf", Arrays.asList("0911000002")));
        waitFor(() -> OffMain.call(() -> db.submissionDao().getItems().size()) == 2);

        // The cast relies on the InvoicesFragment root view being the RecyclerView itself.
        RecyclerView list = (RecyclerView) host(activity, new InvoicesFragment());
        waitFor(() -> list.getChildCount() == 2);
        // The expected texts come from AppActions.buildMessage with each dial's type and number,
        // so the test does not fix the wording.
        String newer = AppActions.buildMessage(activity, "cf", Arrays.asList("0911000002"));
        String older = AppActions.buildMessage(activity, "cf", Arrays.asList("0911000001"));
        assertEquals(newer, subtitle(list, 0));
        assertEquals(older, subtitle(list, 1));

        // After this click in the first row, the test expects the newer dial gone: one row left,
        // showing the older dial.
        list.getChildAt(0).findViewById(R.id.ao).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(older, subtitle(list, 0));
        // The database row count may lag the list, so it is polled on its own.
        waitFor(() -> OffMain.call(() -> db.submissionDao().getItems().size()) == 1);
    }

    @Test
    public void recordsExpandAndCollapseOnTaps() throws Exception {
        // The page is built from JSON through Gson and holds the title row and the one text the
        // test looks for after expanding.
        CachedPage page = new Gson().fromJson(
                "{\"t\":\"r1\",\"c\":5,\"s\":\"Weekly offers\",\"i\":[{\"l\":\"Night\",\"p\":\"Half price after 10\"}]}",
                CachedPage.class);
        OffMain.call(() -> {
            db.cachedPageDao().insert(page);
            return null;
        });
        View root = host(new TabbedListFragment());
        RecyclerView titles = root.findViewById(R.id.record_titles);
        ViewGroup texts = root.findViewById(R.id.record_texts);
        // Titles load after hosting, so the row is polled for by its text.
        waitFor(() -> rowWithText(titles, "Weekly offers") != null);
        // Texts stay hidden until a title is tapped.
        assertEquals(View.GONE, texts.getVisibility());

        rowWithText(titles, "Weekly offers").findViewById(R.id.b_).performClick();
        waitFor(() -> texts.getVisibility() == View.VISIBLE);
        assertEquals("Half price after 10",
                ((TextView) texts.getChildAt(0).findViewById(R.id.record_text_body)).getText().toString());

        // A second tap on the same title must collapse the texts again.
        rowWithText(titles, "Weekly offers").findViewById(R.id.b_).performClick();
        waitFor(() -> texts.getVisibility() == View.GONE);
    }

    @Test
    public void aHistoryRowBoundAgainShowsNothingOfTheItemBefore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Submission dial = new Submission("cf", Arrays.asList("0911000001"));
        List<Integer> clicked = new ArrayList<>();
        // Three items: a dial with a type and a number, a dial with a type but no tags, and one
        // with neither; every click callback value is collected in clicked.
        ItemAdapter adapter = new ItemAdapter(
                Arrays.asList(dial, new Submission("dp", null), new Submission(null, null)), activity, clicked::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder is bound three times, as recycling does, so each bind must overwrite what the
        // previous item set.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(AppActions.buildMessage(activity, "cf", dial.getTags()), text(row.itemView, R.id.hl));

        adapter.onBindViewHolder(row, 1); // a package dial without its tags has no subtitle
        assertEquals("", text(row.itemView, R.id.hl));

        adapter.onBindViewHolder(row, 2); // a row without a token shows nothing
        assertEquals("", text(row.itemView, R.id.i5));
        row.itemView.findViewById(R.id.ao).performClick();
        // For the item without a token, the click must not reach the callback.
        assertTrue(clicked.isEmpty());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A TimedEntry titled with the period letter, valid from start to end in epoch milliseconds.
     */
    private static TimedEntry plan(String period, long from, long to) {
        TimedEntry entry = new TimedEntry();
        entry.setTitle(period);
        entry.setStartTime(from);
        entry.setEndTime(to);
        return entry;
    }

    private static String subtitle(RecyclerView list, int row) {
        return text(list.getChildAt(row), R.id.hl);
    }

    /**
     * Scans only the attached children, so a row not laid out returns null; compares the title
     * view's text exactly.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.hj);
            if (title != null && text.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Builds a new activity per call, so each hosted fragment gets its own.
     */
    private static View host(Fragment fragment) {
        return host(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), fragment);
    }

    private static View host(AppCompatActivity activity, Fragment fragment) {
        // commitNow attaches the fragment and creates its view before returning; the 100 ms idle
        // then runs messages posted while it started, before requireView is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return fragment.requireView();
    }

    /**
     * Like a boolean supplier but allowed to throw, so a condition can wrap OffMain.call.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    /** Lets background work and the main looper run until the condition holds, for at most 5 s. */
    static void waitFor(Condition condition) throws Exception {
        // Up to 250 rounds of a 20 ms real sleep, for worker threads, plus 50 ms of looper time,
        // for main-thread messages; 250 × 20 ms gives the 5 s real-time bound.
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checks once more after the loop, so a condition that never held fails the test here.
        assertTrue(condition.holds());
    }
}
