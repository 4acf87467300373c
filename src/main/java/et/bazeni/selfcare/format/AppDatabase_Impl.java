/*
 * Implements the Room database declared by AppDatabase: four tables, f, p, h and l, at schema
 * version 2, plus lazily built data-access objects. createOpenHelper wires a RoomOpenHelper
 * delegate into the SQLite open helper, so the factory's helper calls back into it to create,
 * drop, validate and open the schema. The identity hash written into room_master_table must equal
 * the one passed to RoomOpenHelper, and the table definitions in createAllTables must match those
 * rebuilt in onValidateSchema. Each DAO accessor creates its object at most once, caching it in a
 * volatile field behind double-checked locking.
 */
package et.bazeni.selfcare.format;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import et.bazeni.selfcare.ui.PageDao;
import et.bazeni.selfcare.ui.PageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow (full-text) tables or views, so both maps stay empty; the four names
        // passed after them are the tables watched for change notifications and must match those
        // created in createAllTables.
        final HashMap<String, String>
                _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(
                0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "f", "p", "h", "l");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(
                            final SupportSQLiteDatabase _db) {
                        // Table f is keyed by its text column t rather than an autoincrement id,
                        // so a second row with the same t conflicts with the first.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `f` (`t` TEXT NOT NULL, `c` INTEGER NOT NULL, `s` TEXT, `e` INTEGER NOT NULL, `a` TEXT, `i` TEXT, PRIMARY KEY(`t`))");
                        // In p, h and l the AUTOINCREMENT key d makes SQLite hand out ids that are
                        // never reused, even after rows are deleted.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `p` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p` TEXT, `t` TEXT, `l` TEXT, `i` TEXT)");
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `h` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t` TEXT, `a` TEXT, `s` INTEGER NOT NULL)");
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `l` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `a` INTEGER NOT NULL, `r` TEXT, `s` INTEGER NOT NULL, `e` INTEGER NOT NULL)");
                        // room_master_table holds a single row with id 42 whose identity_hash Room
                        // checks on each open; INSERT OR REPLACE overwrites that row instead of
                        // adding a second when tables are recreated.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b740e73b460e2b9385bbe2516e9c8e75')");
                    }

                    @Override
                    public void dropAllTables(
                            final SupportSQLiteDatabase _db) {
                        // No table declares foreign keys, so the drop order does not matter.
                        _db.execSQL("DROP TABLE IF EXISTS `f`");
                        _db.execSQL("DROP TABLE IF EXISTS `p`");
                        _db.execSQL("DROP TABLE IF EXISTS `h`");
                        _db.execSQL("DROP TABLE IF EXISTS `l`");
                        // Every registered callback in mCallbacks is told about the drop after the
                        // tables are gone.
                        if (mCallbacks != null) {
                            final int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(
                            final SupportSQLiteDatabase _db) {
                        // Runs after createAllTables, so each registered callback sees a freshly
                        // created database with all four tables present.
                        if (mCallbacks != null) {
                            final int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(
                            final SupportSQLiteDatabase _db) {
                        // The open database is stored in mDatabase before the tracker and the callbacks
                        // run, so they can use it.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        // Callbacks run only after the tracker is set up, so changes they make are
                        // seen by observers.
                        if (mCallbacks != null) {
                            final int _size = mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(
                            final SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPreMigrate(
                            final SupportSQLiteDatabase _db) {
                        // Removes Room's full-text sync triggers before a migration runs so they
                        // do not interfere with table changes.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    // For each table in the order f, p, h, l, builds the expected column set,
                    // reads the real one with TableInfo.read and compares them; the first mismatch
                    // returns false with an Expected/Found message, and Room then refuses to use
                    // the database. For example, if column s of h were stored as TEXT, the
                    // expected INTEGER would differ and the message would name h.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            final SupportSQLiteDatabase _db) {
                        // The last argument of each TableInfo.Column entry is the same for every
                        // column. The fourth argument is 1 only for the primary-key column and 0
                        // elsewhere.
                        final HashMap<String, TableInfo.Column> _columnsF =
                                new HashMap<String, TableInfo.Column>(6);
                        _columnsF.put("t",
                                new TableInfo.Column("t", "TEXT", true, 1, null, 1));
                        _columnsF.put("c",
                                new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
                        // The third argument is the not-null flag and must mirror NOT NULL in the
                        // CREATE statement: s in f is declared without NOT NULL, so it is false
                        // here.
                        _columnsF.put("s",
                                new TableInfo.Column("s", "TEXT", false, 0, null, 1));
                        _columnsF.put("e",
                                new TableInfo.Column("e", "INTEGER", true, 0, null, 1));
                        _columnsF.put("a",
                                new TableInfo.Column("a", "TEXT", false, 0, null, 1));
                        _columnsF.put("i",
                                new TableInfo.Column("i", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysF =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesF = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoF =
                                new TableInfo("f", _columnsF, _foreignKeysF, _indicesF);
                        final TableInfo _existingF =
                                TableInfo.read(_db, "f");
                        // Any column added to a CREATE statement must also be added to the
                        // matching map, or every open fails here.
                        if (!_infoF.equals(_existingF)) {
                            return new RoomOpenHelper.ValidationResult(false, "f(et.bazeni.selfcare.a.Feature).\n"
                                    + " Expected:\n" + _infoF + "\n"
                                    + " Found:\n" + _existingF);
                        }
                        final HashMap<String, TableInfo.Column> _columnsP =
                                new HashMap<String, TableInfo.Column>(5);
                        // The key column d is declared INTEGER NOT NULL, so it is not-null here
                        // with primary-key position 1.
                        _columnsP.put("d",
                                new TableInfo.Column("d", "INTEGER", true, 1, null, 1));
                        _columnsP.put("p",
                                new TableInfo.Column("p", "TEXT", false, 0, null, 1));
                        _columnsP.put("t",
                                new TableInfo.Column("t", "TEXT", false, 0, null, 1));
                        _columnsP.put("l",
                                new TableInfo.Column("l", "TEXT", false, 0, null, 1));
                        _columnsP.put("i",
                                new TableInfo.Column("i", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysP =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesP = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoP =
                                new TableInfo("p", _columnsP, _foreignKeysP, _indicesP);
                        final TableInfo _existingP =
                                TableInfo.read(_db, "p");
                        if (!_infoP.equals(_existingP)) {
                            return new RoomOpenHelper.ValidationResult(false, "p(et.bazeni.selfcare.b.Package).\n"
                                    + " Expected:\n" + _infoP + "\n"
                                    + " Found:\n" + _existingP);
                        }
                        final HashMap<String, TableInfo.Column> _columnsH =
                                new HashMap<String, TableInfo.Column>(4);
                        _columnsH.put("d",
                                new TableInfo.Column("d", "INTEGER", true, 1, null, 1));
                        _columnsH.put("t",
                                new TableInfo.Column("t", "TEXT", false, 0, null, 1));
                        _columnsH.put("a",
                                new TableInfo.Column("a", "TEXT", false, 0, null, 1));
                        _columnsH.put("s",
                                new TableInfo.Column("s", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysH =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesH = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoH =
                                new TableInfo("h", _columnsH, _foreignKeysH, _indicesH);
                        final TableInfo _existingH =
                                TableInfo.read(_db, "h");
                        if (!_infoH.equals(_existingH)) {
                            return new RoomOpenHelper.ValidationResult(false, "h(et.bazeni.selfcare.b.History).\n"
                                    + " Expected:\n" + _infoH + "\n"
                                    + " Found:\n" + _existingH);
                        }
                        final HashMap<String, TableInfo.Column> _columnsL =
                                new HashMap<String, TableInfo.Column>(5);
                        _columnsL.put("d",
                                new TableInfo.Column("d", "INTEGER", true, 1, null, 1));
                        _columnsL.put("a",
                                new TableInfo.Column("a", "INTEGER", true, 0, null, 1));
                        _columnsL.put("r",
                                new TableInfo.Column("r", "TEXT", false, 0, null, 1));
                        _columnsL.put("s",
                                new TableInfo.Column("s", "INTEGER", true, 0, null, 1));
                        _columnsL.put("e",
                                new TableInfo.Column("e", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysL =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesL = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoL =
                                new TableInfo("l", _columnsL, _foreignKeysL, _indicesL);
                        final TableInfo _existingL =
                                TableInfo.read(_db, "l");
                        if (!_infoL.equals(_existingL)) {
                            return new RoomOpenHelper.ValidationResult(false, "l(et.bazeni.selfcare.a.DataPlan).\n"
                                    + " Expected:\n" + _infoL + "\n"
                                    + " Found:\n" + _existingL);
                        }
                        // Reached only when all four tables match their expected definitions.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "b740e73b460e2b9385bbe2516e9c8e75", "4e3f318791e12851ce62d90d0bff74e4");
        // Takes the file name from the DatabaseConfiguration, which carries the name given to the
        // builder in AppDatabase, and registers the RoomOpenHelper as the callback that the helper
        // invokes on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _configuration = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_configuration);
        return _sqliteOpenHelper;
    }

    /** Empties the four tables in one transaction. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the builder in AppDatabase does not allow
        // main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so no table is
            // left half cleared.
            beginTransaction();
            _db.execSQL("DELETE FROM `f`");
            _db.execSQL("DELETE FROM `p`");
            _db.execSQL("DELETE FROM `h`");
            _db.execSQL("DELETE FROM `l`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked locking: the first unsynchronized read avoids locking once the object exists,
     * and the second check inside the lock keeps two threads from each building a RoomRecordDao.
     */
    @Override
    public TimedEntryStore timedEntryDao() {
        if (timedEntryDao != null) {
            return timedEntryDao;
        } else {
            synchronized(this) {
                if(timedEntryDao == null) {
                    timedEntryDao = new RoomRecordDao(this);
                }
                return timedEntryDao;
            }
        }
    }

    @Override
    public PackageDao cachedPageDao() {
        // Same pattern as timedEntryDao; the PageRoomDao is built once per database.
        if (cachedPageDao != null) {
            return cachedPageDao;
        } else {
            synchronized(this) {
                if(cachedPageDao == null) {
                    cachedPageDao = new PageRoomDao(this);
                }
                return cachedPageDao;
            }
        }
    }

    @Override
    public ItemStore submissionDao() {
        // Same pattern; HistoryDaoImpl is built once and then reused.
        if (submissionDao != null) {
            return submissionDao;
        } else {
            synchronized(this) {
                if(submissionDao == null) {
                    submissionDao = new HistoryDaoImpl(this);
                }
                return submissionDao;
            }
        }
    }

    @Override
    public PageDao announcementDao() {
        // Same pattern; PageDaoImpl is built once and then reused.
        if (announcementDao != null) {
            return announcementDao;
        } else {
            synchronized(this) {
                if(announcementDao == null) {
                    announcementDao = new PageDaoImpl(this);
                }
                return announcementDao;
            }
        }
    }

    /**
     * Volatile, so a reference stored under the lock is seen by threads taking the unsynchronized
     * fast path in the accessor.
     */
    private volatile TimedEntryStore timedEntryDao;

    private volatile PackageDao cachedPageDao;

    private volatile ItemStore submissionDao;

    private volatile PageDao announcementDao;
}
