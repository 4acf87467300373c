package et.bazeni.selfcare.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds PendingItem fields to the columns of table p: d is the id, p the provider, t the title, l
 * the loc, and i the responses stored as JSON.
 */
public final class PageDaoImpl implements PageDao {
    private final androidx.room.j_2 __db;

    private final androidx.room.c_2<PendingItem> __insertionAdapterOfPendingItem;

    public PageDaoImpl(final androidx.room.j_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPendingItem = new androidx.room.c_2<PendingItem>(__db) {
            @Override
            public String d() {
                // nullif(?, 0) binds an id of 0 as NULL, so items that were never given an id are
                // stored without a fixed key. INSERT OR REPLACE makes a row with an existing id
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `p` (`d`,`p`,`t`,`l`,`i`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void g(final c.p.a.f_2 statement, final PendingItem value) {
                statement.r0(1, value.getId());
                if (value.getProvider() == null) {
                    statement.K(2);
                } else {
                    statement.y(2, value.getProvider());
                }
                if (value.getTitle() == null) {
                    statement.K(3);
                } else {
                    statement.y(3, value.getTitle());
                }
                if (value.getLoc() == null) {
                    statement.K(4);
                } else {
                    statement.y(4, value.getLoc());
                }
                // A null from toJson, after its failure was logged, is stored as SQL NULL in
                // column 5. It is not stored as the text "null".
                final String _tmp = TypeConverters.toJson(value.getResponses());
                if (_tmp == null) {
                    statement.K(5);
                } else {
                    statement.y(5, _tmp);
                }
            }
        };
        // This delete adapter and the update adapter below are built but never kept in a field, so
        // nothing in this class can call them.
        new androidx.room.b<PendingItem>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `p` WHERE `d` = ?";
            }

            @Override
            public void g(final c.p.a.f_2 statement, final PendingItem value) {
                statement.r0(1, value.getId());
            }
        };
        new androidx.room.b<PendingItem>(__db) {
            @Override
            public String d() {
                return "UPDATE OR REPLACE `p` SET `d` = ?,`p` = ?,`t` = ?,`l` = ?,`i` = ? WHERE `d` = ?";
            }

            @Override
            public void g(final c.p.a.f_2 statement, final PendingItem value) {
                statement.r0(1, value.getId());
                if (value.getProvider() == null) {
                    statement.K(2);
                } else {
                    statement.y(2, value.getProvider());
                }
                if (value.getTitle() == null) {
                    statement.K(3);
                } else {
                    statement.y(3, value.getTitle());
                }
                if (value.getLoc() == null) {
                    statement.K(4);
                } else {
                    statement.y(4, value.getLoc());
                }
                final String _tmp = TypeConverters.toJson(value.getResponses());
                if (_tmp == null) {
                    statement.K(5);
                } else {
                    statement.y(5, _tmp);
                }
                // Parameter 6 is the WHERE key. It repeats the id from parameter 1, so a row is
                // rewritten under its own id.
                statement.r0(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.p(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM p";
                return _query;
            }
        };
    }

    @Override
    public List<PendingItem> getAll() {
        // Rows come back newest id first, because of the ORDER BY on d descending.
        final String sql = "SELECT * FROM p ORDER BY p.d DESC";
        final androidx.room.m statement = androidx.room.m.d(sql, 0);
        // b() is called before every query and write in this class, ahead of opening the cursor or
        // transaction.
        __db.b();
        final Cursor _cursor = androidx.room.s.c_2.b(__db, statement, false, null);
        try {
            final int _cursorIndexOfD = androidx.room.s.b.b(_cursor, "d");
            final int _cursorIndexOfP = androidx.room.s.b.b(_cursor, "p");
            final int _cursorIndexOfT = androidx.room.s.b.b(_cursor, "t");
            final int _cursorIndexOfL = androidx.room.s.b.b(_cursor, "l");
            final int _cursorIndexOfI = androidx.room.s.b.b(_cursor, "i");
            final List<PendingItem> _result = new ArrayList<PendingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PendingItem _item;
                _item = new PendingItem();
                final int _tmpD;
                _tmpD = _cursor.getInt(_cursorIndexOfD);
                _item.setId(_tmpD);
                final String _tmpP;
                _tmpP = _cursor.getString(_cursorIndexOfP);
                _item.setProvider(_tmpP);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfT);
                _item.setTitle(_tmpT);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfL);
                _item.setLoc(_tmpL);
                final List<et.bazeni.selfcare.ui.Response> _tmpI;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfI);
                // A NULL or unparsable column yields an empty list from fromJson, never null. Each
                // item therefore always gets a non-null responses list.
                _tmpI = TypeConverters.fromJson(_tmp);
                _item.setResponses(_tmpI);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement is released, and both happen in finally.
            // They run even when a column lookup or a JSON read throws.
            statement.h();
        }
    }

    private final androidx.room.p __preparedStmtOfDeleteAll;

    @Override
    public void deleteAll() {
        __db.b();
        // The compiled statement is borrowed and must be handed back through f() in finally, so
        // that a failed delete still returns it.
        final c.p.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            // The delete is committed only if r() is reached. If B() throws, g() ends the
            // transaction without r(), and no rows are removed.
            _stmt.B();
            __db.r();
        } finally {
            __db.g();
            __preparedStmtOfDeleteAll.f(_stmt);
        }
    }

    @Override
    public void insertAll(final List<PendingItem> item) {
        __db.b();
        // The whole list is written in one transaction, so a failure part way leaves none of the
        // batch stored.
        __db.c();
        try {
            __insertionAdapterOfPendingItem.h(item);
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public List<PendingItem> findByKeys(final String provider, final String title, final String loc) {
        // In SQL, NULL = NULL is not true. A null key is bound as NULL, so a search that passes
        // null for any key matches no rows.
        final String sql = "SELECT * FROM p WHERE p.p = ? AND p.t = ? AND p.l = ?";
        final androidx.room.m statement = androidx.room.m.d(sql, 3);
        int _argIndex = 1;
        if (provider == null) {
            statement.K(_argIndex);
        } else {
            statement.y(_argIndex, provider);
        }
        _argIndex = 2;
        if (title == null) {
            statement.K(_argIndex);
        } else {
            statement.y(_argIndex, title);
        }
        _argIndex = 3;
        if (loc == null) {
            statement.K(_argIndex);
        } else {
            statement.y(_argIndex, loc);
        }
        __db.b();
        final Cursor _cursor = androidx.room.s.c_2.b(__db, statement, false, null);
        try {
            final int _cursorIndexOfD = androidx.room.s.b.b(_cursor, "d");
            final int _cursorIndexOfP = androidx.room.s.b.b(_cursor, "p");
            final int _cursorIndexOfT = androidx.room.s.b.b(_cursor, "t");
            final int _cursorIndexOfL = androidx.room.s.b.b(_cursor, "l");
            final int _cursorIndexOfI = androidx.room.s.b.b(_cursor, "i");
            final List<PendingItem> _result = new ArrayList<PendingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PendingItem _item;
                _item = new PendingItem();
                final int _tmpD;
                _tmpD = _cursor.getInt(_cursorIndexOfD);
                _item.setId(_tmpD);
                final String _tmpP;
                _tmpP = _cursor.getString(_cursorIndexOfP);
                _item.setProvider(_tmpP);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfT);
                _item.setTitle(_tmpT);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfL);
                _item.setLoc(_tmpL);
                final List<et.bazeni.selfcare.ui.Response> _tmpI;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfI);
                _tmpI = TypeConverters.fromJson(_tmp);
                _item.setResponses(_tmpI);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.h();
        }
    }
}
