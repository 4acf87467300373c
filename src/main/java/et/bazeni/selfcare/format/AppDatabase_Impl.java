package et.bazeni.selfcare.format;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;
import androidx.room.s.e_2;

import et.bazeni.selfcare.ui.PageDao;
import et.bazeni.selfcare.ui.PageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Table names, column names and the identity hash here must stay in step with the entity classes,
 * or opening fails validation.
 */
public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected g_2 e() {
        final HashMap<String, String>
                _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(
                0);
        // The four names must match the tables created below; there are no shadow tables or views,
        // so both maps are empty.
        return new g_2(this, _shadowTablesMap, _viewTables, "f", "p", "h", "l");
    }

    @Override
    protected c.p.a.c_2 f(final androidx.room.a config) {
        final l_2 _openCallback = new l_2(config,
                new l_2.a(2) {
                    @Override
                    public void a(
                            final c.p.a.b _db) {
                        // Table f is keyed by its text column t, so a second row with the same t
                        // collides instead of adding a row.
                        _db.x(
                                "CREATE TABLE IF NOT EXISTS `f` (`t` TEXT NOT NULL, `c` INTEGER NOT NULL, `s` TEXT, `e` INTEGER NOT NULL, `a` TEXT, `i` TEXT, PRIMARY KEY(`t`))");
                        // Tables p, h and l use an autoincrementing integer d as their key, so ids
                        // are never reused after deletes.
                        _db.x(
                                "CREATE TABLE IF NOT EXISTS `p` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p` TEXT, `t` TEXT, `l` TEXT, `i` TEXT)");
                        _db.x(
                                "CREATE TABLE IF NOT EXISTS `h` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t` TEXT, `a` TEXT, `s` INTEGER NOT NULL)");
                        _db.x(
                                "CREATE TABLE IF NOT EXISTS `l` (`d` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `a` INTEGER NOT NULL, `r` TEXT, `s` INTEGER NOT NULL, `e` INTEGER NOT NULL)");
                        _db.x(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The fixed row id 42 holds the identity hash, which must equal the first
                        // hash passed after the callback. Otherwise a schema change goes
                        // undetected.
                        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b740e73b460e2b9385bbe2516e9c8e75')");
                    }

                    @Override
                    public void b(
                            final c.p.a.b _db) {
                        // Dropping all four tables lets the create step rebuild them from scratch.
                        _db.x("DROP TABLE IF EXISTS `f`");
                        _db.x("DROP TABLE IF EXISTS `p`");
                        _db.x("DROP TABLE IF EXISTS `h`");
                        _db.x("DROP TABLE IF EXISTS `l`");
                        // Every registered callback in g is told about the drop after the tables
                        // are gone.
                        if (g != null) {
                            final int _size = g.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((j_2.b) g.get(_i)).b(_db);
                            }
                        }
                    }

                    @Override
                    protected void c(
                            final c.p.a.b _db) {
                        if (g != null) {
                            final int _size = g.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((j_2.b) g.get(_i)).a(_db);
                            }
                        }
                    }

                    @Override
                    public void d(
                            final c.p.a.b _db) {
                        // The open database is stored in a_4 before m(_db) and the callbacks run,
                        // so they can use it.
                        a_4 = _db;
                        m(_db);
                        if (g != null) {
                            final int _size = g.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((j_2.b) g.get(_i)).c(_db);
                            }
                        }
                    }

                    @Override
                    public void e(
                            final c.p.a.b _db) {
                    }

                    @Override
                    public void f(
                            final c.p.a.b _db) {
                        // This runs before migration on the raw database, before the schema is
                        // checked.
                        androidx.room.s.c_2.a(_db);
                    }

                    @Override
                    protected l_2.b g(
                            final c.p.a.b _db) {
                        // The last argument of each e_2.a column entry is the same for every
                        // column. The fourth argument is 1 only for the primary-key column and 0
                        // elsewhere.
                        final HashMap<String, e_2.a> _columnsF =
                                new HashMap<String, e_2.a>(6);
                        _columnsF.put("t",
                                new e_2.a("t", "TEXT", true, 1, null, 1));
                        _columnsF.put("c",
                                new e_2.a("c", "INTEGER", true, 0, null, 1));
                        _columnsF.put("s",
                                new e_2.a("s", "TEXT", false, 0, null, 1));
                        _columnsF.put("e",
                                new e_2.a("e", "INTEGER", true, 0, null, 1));
                        _columnsF.put("a",
                                new e_2.a("a", "TEXT", false, 0, null, 1));
                        _columnsF.put("i",
                                new e_2.a("i", "TEXT", false, 0, null, 1));
                        final HashSet<e_2.b> _foreignKeysF =
                                new HashSet<e_2.b>(0);
                        final HashSet<e_2.d_2> _indicesF = new HashSet<e_2.d_2>(0);
                        final e_2 _infoF =
                                new e_2("f", _columnsF, _foreignKeysF, _indicesF);
                        final e_2 _existingF =
                                e_2.a(_db, "f");
                        // Each table is compared in full with what the database reports. The first
                        // mismatch returns a failure naming the table and its entity class, with
                        // the expected and found layouts.
                        if (!_infoF.equals(_existingF)) {
                            // The message text only aids diagnosis; the false flag is what makes
                            // opening fail.
                            return new l_2.b(false, "f(et.bazeni.selfcare.a.Feature).\n"
                                    + " Expected:\n" + _infoF + "\n"
                                    + " Found:\n" + _existingF);
                        }
                        final HashMap<String, e_2.a> _columnsP =
                                new HashMap<String, e_2.a>(5);
                        _columnsP.put("d",
                                new e_2.a("d", "INTEGER", true, 1, null, 1));
                        _columnsP.put("p",
                                new e_2.a("p", "TEXT", false, 0, null, 1));
                        _columnsP.put("t",
                                new e_2.a("t", "TEXT", false, 0, null, 1));
                        _columnsP.put("l",
                                new e_2.a("l", "TEXT", false, 0, null, 1));
                        _columnsP.put("i",
                                new e_2.a("i", "TEXT", false, 0, null, 1));
                        final HashSet<e_2.b> _foreignKeysP =
                                new HashSet<e_2.b>(0);
                        final HashSet<e_2.d_2> _indicesP = new HashSet<e_2.d_2>(0);
                        final e_2 _infoP =
                                new e_2("p", _columnsP, _foreignKeysP, _indicesP);
                        final e_2 _existingP =
                                e_2.a(_db, "p");
                        if (!_infoP.equals(_existingP)) {
                            return new l_2.b(false, "p(et.bazeni.selfcare.b.Package).\n"
                                    + " Expected:\n" + _infoP + "\n"
                                    + " Found:\n" + _existingP);
                        }
                        final HashMap<String, e_2.a> _columnsH =
                                new HashMap<String, e_2.a>(4);
                        _columnsH.put("d",
                                new e_2.a("d", "INTEGER", true, 1, null, 1));
                        _columnsH.put("t",
                                new e_2.a("t", "TEXT", false, 0, null, 1));
                        _columnsH.put("a",
                                new e_2.a("a", "TEXT", false, 0, null, 1));
                        _columnsH.put("s",
                                new e_2.a("s", "INTEGER", true, 0, null, 1));
                        final HashSet<e_2.b> _foreignKeysH =
                                new HashSet<e_2.b>(0);
                        final HashSet<e_2.d_2> _indicesH = new HashSet<e_2.d_2>(0);
                        final e_2 _infoH =
                                new e_2("h", _columnsH, _foreignKeysH, _indicesH);
                        final e_2 _existingH =
                                e_2.a(_db, "h");
                        if (!_infoH.equals(_existingH)) {
                            return new l_2.b(false, "h(et.bazeni.selfcare.b.History).\n"
                                    + " Expected:\n" + _infoH + "\n"
                                    + " Found:\n" + _existingH);
                        }
                        final HashMap<String, e_2.a> _columnsL =
                                new HashMap<String, e_2.a>(5);
                        _columnsL.put("d",
                                new e_2.a("d", "INTEGER", true, 1, null, 1));
                        _columnsL.put("a",
                                new e_2.a("a", "INTEGER", true, 0, null, 1));
                        _columnsL.put("r",
                                new e_2.a("r", "TEXT", false, 0, null, 1));
                        _columnsL.put("s",
                                new e_2.a("s", "INTEGER", true, 0, null, 1));
                        _columnsL.put("e",
                                new e_2.a("e", "INTEGER", true, 0, null, 1));
                        final HashSet<e_2.b> _foreignKeysL =
                                new HashSet<e_2.b>(0);
                        final HashSet<e_2.d_2> _indicesL = new HashSet<e_2.d_2>(0);
                        final e_2 _infoL =
                                new e_2("l", _columnsL, _foreignKeysL, _indicesL);
                        final e_2 _existingL =
                                e_2.a(_db, "l");
                        if (!_infoL.equals(_existingL)) {
                            return new l_2.b(false, "l(et.bazeni.selfcare.a.DataPlan).\n"
                                    + " Expected:\n" + _infoL + "\n"
                                    + " Found:\n" + _existingL);
                        }
                        // Success is returned only after all four tables have matched.
                        return new l_2.b(true, null);
                    }
                }, "b740e73b460e2b9385bbe2516e9c8e75", "4e3f318791e12851ce62d90d0bff74e4");
        // The helper is built with the name and callback from config, so this open callback
        // governs every open.
        final c.p.a.c_2.b.a _sqliteConfigBuilder = c.p.a.c_2.b.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(_openCallback);
        final c.p.a.c_2.b _configuration = _sqliteConfigBuilder.a();
        final c.p.a.c_2 _sqliteOpenHelper = config.a.a(_configuration);
        return _sqliteOpenHelper;
    }

    @Override
    public Response historyDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock. The
        // second null check inside synchronized keeps two threads from each building a DAO.
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    // The historyDao accessor returns a PendingItem, not a class named after
                    // history.
                    historyDao = new PendingItem(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public PackageDao packageDao() {
        if (packageDao != null) {
            return packageDao;
        } else {
            synchronized(this) {
                if(packageDao == null) {
                    // PageRoomDao is the class that serves packageDao.
                    packageDao = new PageRoomDao(this);
                }
                return packageDao;
            }
        }
    }

    @Override
    public ItemStore featureDao() {
        if (featureDao != null) {
            return featureDao;
        } else {
            synchronized(this) {
                if(featureDao == null) {
                    // HistoryDaoImpl is the class that serves featureDao, whatever its name
                    // suggests.
                    featureDao = new HistoryDaoImpl(this);
                }
                return featureDao;
            }
        }
    }

    @Override
    public PageDao dataPlanDao() {
        if (dataPlanDao != null) {
            return dataPlanDao;
        } else {
            synchronized(this) {
                if(dataPlanDao == null) {
                    dataPlanDao = new PageDaoImpl(this);
                }
                return dataPlanDao;
            }
        }
    }

    /**
     * These fields are volatile so that a DAO published inside the lock is seen fully built by
     * threads on the unlocked fast path.
     */
    private volatile Response historyDao;

    private volatile PackageDao packageDao;

    private volatile ItemStore featureDao;

    private volatile PageDao dataPlanDao;
}
