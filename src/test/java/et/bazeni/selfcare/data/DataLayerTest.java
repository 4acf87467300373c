/*
 * Checks two things: the first-run sync that SelfCareApp.onCreate runs against an ApiServer
 * serving the JSON files in stubs/server, and the DAOs of AppDatabase used directly. setUp makes
 * each test start like a fresh install. It waits for queued disk work, drops the cached database
 * and preferences singletons, and clears the preferences file and every table. It also switches
 * crash reporting on and empties the recorded exceptions. Direct table access here goes through
 * onDiskIo on the app's diskIo executor, and tearDown stops any server and turns reporting off.
 */
package et.bazeni.selfcare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.CachedPage;
import et.bazeni.selfcare.format.RemoteResponse;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.format.TimedEntry;
import et.bazeni.selfcare.ui.Announcement;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.Preferences;
import et.bazeni.selfcare.ui.SelfCareException;
import et.bazeni.selfcare.ui.Submission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import selfcareserver.ApiServer;

/** The data layer: the first-run sync with the stand-in server and the stores of AppDatabase. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Resolved against the working directory; the server serves these files and the tests parse
     * the same p.json, r.json and v.json to get their expected counts and values.
     */
    private static final File DATA = new File("stubs/server");

    private SelfCareApp app;
    /**
     * Stays null unless a test calls startServer, which is why tearDown checks it before stopping.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = (SelfCareApp) RuntimeEnvironment.getApplication();
        // A new install: the start Robolectric ran has finished, and no state of an earlier test
        // is cached in a static.
        onDiskIo(null);
        // Runs only after the queued disk work has drained, so closing the database here cannot
        // cut off a sync still using it.
        newProcess();
        // commit writes synchronously, so the preferences are empty before any onCreate below
        // reads them.
        app.getSharedPreferences(StringDecryptor.preferencesName, Context.MODE_PRIVATE).edit().clear().commit();
        onDiskIo(new Callable<Object>() {
            @Override
            public Object call() {
                // Room does not allow clearing tables on the main thread, so this goes through the
                // disk executor like every other table access here.
                AppDatabase.getDatabase(app).clearAllTables();
                return null;
            }
        });
        StringDecryptor.crashReportingEnabled = true;
        // Reporting is switched on and the recorded list emptied so that logged sees only what
        // this test's sync reported.
        FirebaseCrashlytics.EXCEPTIONS.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Reset so that later test classes in the same run do not inherit crash reporting.
        StringDecryptor.crashReportingEnabled = false;
    }

    @Test
    public void firstStartFillsTablesFromServerAndSecondStartDoesNotFetch() throws Exception {
        startServer(DATA);
        RemoteResponse served = read("p.json");

        // onCreate starts the sync; packageRows and recordRows queue behind it on the disk
        // executor, so the counts are read once it has finished.
        app.onCreate();
        assertEquals(served.getPackages().size(), packageRows().size());
        assertEquals(read("r.json").getRecords().size(), recordRows().size());
        // The version parsed from v.json is expected to become the last version stored in
        // preferences.
        assertEquals(new Gson().fromJson(new FileReader(new File(DATA, "v.json")),
                et.bazeni.selfcare.ui.ValuePair.class).getVersion(), Preferences.getInstance().getLastVersion());

        // A second sync would add every package row again.
        newProcess();
        app.onCreate();
        assertEquals(served.getPackages().size(), packageRows().size());
    }

    @Test
    public void serverDownSyncFailsAndStoresNothing() throws Exception {
        // No server is started, so nothing answers on the base_url port: the sync must log an
        // IOException, store no rows and leave the last version at 0.
        app.onCreate();

        assertTrue(packageRows().isEmpty());
        assertTrue(recordRows().isEmpty());
        assertEquals(0, Preferences.getInstance().getLastVersion());
        assertTrue(logged(java.io.IOException.class));
    }

    @Test
    public void failedAnswerRaisesSelfCareExceptionBeforeAnythingIsStored() throws Exception {
        Path dir = Files.createTempDirectory("api");
        Files.copy(new File(DATA, "p.json").toPath(), dir.resolve("p.json"));
        Files.copy(new File(DATA, "r.json").toPath(), dir.resolve("r.json"));
        // The directory holds p.json and r.json but not v.json; the failed answer that follows
        // must raise SelfCareException with both tables still empty.
        startServer(dir.toFile());

        app.onCreate();

        assertTrue(packageRows().isEmpty());
        assertTrue(recordRows().isEmpty());
        assertTrue(logged(SelfCareException.class));
    }

    @Test
    public void findByKeysFindsThePackagesOfACategoryAndPeriod() throws Exception {
        startServer(DATA);
        app.onCreate();

        List<Announcement> rows = onDiskIo(new Callable<List<Announcement>>() {
            @Override
            public List<Announcement> call() {
                return AppDatabase.getDatabase(app).announcementDao().findByKeys("v", "n", "en");
            }
        });

        // Exactly one row must match category v, period n and en; the loop below keeps the last
        // package in p.json with that category and period, and if none exists served stays null
        // and the next line fails with NullPointerException.
        assertEquals(1, rows.size());
        Announcement served = null;
        for (Announcement a : read("p.json").getPackages()) {
            if (a.getCategory().equals("v") && a.getPeriod().equals("n")) served = a;
        }
        assertEquals(served.getOptions().get(0).getCodeTemplate(), rows.get(0).getOptions().get(0).getCodeTemplate());
        assertEquals(served.getOptions().get(0).getName(), rows.get(0).getOptions().get(0).getName());
    }

    @Test
    public void dialledHistoryComesBackNewestFirstAndClearEmptiesIt() throws Exception {
        Submission older = new Submission("dp", Arrays.asList("d", "w"));
        older.setCreatedAt(1000L);
        Submission newer = new Submission("vp", Arrays.asList("v", "m"));
        newer.setCreatedAt(2000L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // older is dialled first and carries createdAt 1000, newer 2000; the read below must still
        // return newer at index 0.
        AppActions.dialNumber(activity, "*999*1*1", "test", older);
        AppActions.dialNumber(activity, "*999*2*1", "test", newer);

        List<Submission> items = onDiskIo(new Callable<List<Submission>>() {
            @Override
            public List<Submission> call() {
                return AppDatabase.getDatabase(app).submissionDao().getItems();
            }
        });
        assertEquals(2, items.size());
        assertEquals("vp", items.get(0).getRequestType());
        // The tag list must come back in the order it was stored, d before w.
        assertEquals(Arrays.asList("d", "w"), items.get(1).getTags());

        List<Submission> cleared = onDiskIo(new Callable<List<Submission>>() {
            @Override
            public List<Submission> call() {
                // Clearing and reading in one task means nothing else queued on the executor can
                // run between them.
                AppDatabase.getDatabase(app).submissionDao().clear();
                return AppDatabase.getDatabase(app).submissionDao().getItems();
            }
        });
        assertTrue(cleared.isEmpty());
    }

    @Test
    public void timedEntryAddedThroughHistoryDaoComesBack() throws Exception {
        List<TimedEntry> entries = onDiskIo(new Callable<List<TimedEntry>>() {
            @Override
            public List<TimedEntry> call() {
                for (long end : new long[]{100L, 300L}) {
                    TimedEntry entry = new TimedEntry();
                    entry.setTitle("w");
                    entry.setStartTime(end - 50);
                    entry.setEndTime(end);
                    // Worked values for end 300: start 250, duration 307; the entry ending at 300
                    // is expected first, ahead of the one ending at 100.
                    entry.setDuration(end + 7);
                    AppDatabase.getDatabase(app).timedEntryDao().add(entry);
                }
                return AppDatabase.getDatabase(app).timedEntryDao().getEntries();
            }
        });

        assertEquals(2, entries.size());
        assertEquals(300L, entries.get(0).getEndTime());
        assertEquals("w", entries.get(0).getTitle());
        assertEquals(307L, entries.get(0).getDuration());
        assertEquals(250L, entries.get(0).getStartTime());
    }

    @Test
    public void aRecordStoredWithoutTextsComesBackWithNone() throws Exception {
        // The JSON carries no texts, yet the row read back must give an empty list rather than
        // null, since isEmpty is called on it.
        final CachedPage plain = new Gson().fromJson("{\"t\":\"r9\",\"c\":1,\"s\":\"Plain\"}", CachedPage.class);
        CachedPage back = onDiskIo(new Callable<CachedPage>() {
            @Override
            public CachedPage call() {
                AppDatabase.getDatabase(app).cachedPageDao().insert(plain);
                return AppDatabase.getDatabase(app).cachedPageDao().findByKey("r9");
            }
        });
        assertTrue(back.getTexts().isEmpty());
    }

    @Test
    public void recordsAreKeyedSoAnInsertReplacesAndDeleteRemoves() throws Exception {
        startServer(DATA);
        app.onCreate();
        final CachedPage first = read("r.json").getRecords().get(0);

        List<CachedPage> recent = onDiskIo(new Callable<List<CachedPage>>() {
            @Override
            public List<CachedPage> call() {
                // Appending 2 to the title and inserting under the same key must replace the row:
                // findRecent(1) returns it with the new title and its first text, and the row
                // count still equals that of r.json.
                first.setTitle(first.getTitle() + "2");
                AppDatabase.getDatabase(app).cachedPageDao().insert(first);
                return AppDatabase.getDatabase(app).cachedPageDao().findRecent(1);
            }
        });
        assertEquals(1, recent.size());
        assertEquals(first.getTitle(), recent.get(0).getTitle());
        assertEquals(first.getTexts().get(0).getDescription(), recent.get(0).getTexts().get(0).getDescription());
        assertEquals(read("r.json").getRecords().size(), recordRows().size());

        CachedPage gone = onDiskIo(new Callable<CachedPage>() {
            @Override
            public CachedPage call() {
                AppDatabase.getDatabase(app).cachedPageDao().delete(first);
                return AppDatabase.getDatabase(app).cachedPageDao().findByKey(first.getKey());
            }
        });
        assertNull(gone);
        // The deleted key is gone while other records remain, which needs r.json to hold more than
        // one record.
        assertFalse(recordRows().isEmpty());
    }

    /**
     * isInstance also matches subclasses of the given type among all throwables recorded since
     * setUp.
     */
    private static boolean logged(Class<?> type) {
        for (Throwable t : FirebaseCrashlytics.EXCEPTIONS) {
            if (type.isInstance(t)) return true;
        }
        return false;
    }

    private void startServer(File dir) throws Exception {
        // The port comes from base_url so that the app's requests reach this server; Uri.getPort
        // gives -1 when the string names no port.
        int port = Uri.parse(app.getString(R.string.base_url)).getPort();
        server = new ApiServer(port, dir);
        server.start();
    }

    private static RemoteResponse read(String name) throws Exception {
        try (Reader reader = new FileReader(new File(DATA, name))) {
            return new Gson().fromJson(reader, RemoteResponse.class);
        }
    }

    private List<Announcement> packageRows() throws Exception {
        return onDiskIo(new Callable<List<Announcement>>() {
            @Override
            public List<Announcement> call() {
                return AppDatabase.getDatabase(app).announcementDao().getAll();
            }
        });
    }

    private List<CachedPage> recordRows() throws Exception {
        return onDiskIo(new Callable<List<CachedPage>>() {
            @Override
            public List<CachedPage> call() {
                // Called with -1 to get every record, since the counts are compared with the whole
                // of r.json.
                return AppDatabase.getDatabase(app).cachedPageDao().findRecent(-1);
            }
        });
    }

    /**
     * Runs the work on the app's disk thread, after whatever the app queued there (the sync), and
     * waits for it.
     */
    private static <T> T onDiskIo(Callable<T> work) throws Exception {
        // A null work becomes an empty callable, so setUp can wait for the queue alone.
        FutureTask<T> task = new FutureTask<>(work != null ? work : new Callable<T>() {
            @Override
            public T call() {
                return null;
            }
        });
        ReflectionHelpers.<Executor>getStaticField(AppActions.class, "diskIo").execute(task);
        // get waits at most 30 seconds, throwing TimeoutException after that and
        // ExecutionException when the work itself throws.
        return task.get(30, TimeUnit.SECONDS);
    }

    /** What a new process starts with: no database or preferences object built yet. */
    private static void newProcess() {
        AppDatabase db = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (db != null) {
            // The old database is closed before the field is cleared, so its connection does not
            // stay open once the next getDatabase builds another.
            db.close();
        }
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(Preferences.class, "instance", null);
    }
}
