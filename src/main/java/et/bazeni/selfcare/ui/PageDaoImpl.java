/*
 * Implements PageDao on a Room database, reading, bulk-inserting and bulk-deleting Announcement
 * rows in table p. Each read binds its arguments into a pooled RoomSQLiteQuery, opens a cursor,
 * builds one new Announcement per row, and then closes the cursor and releases the query. Each
 * write runs inside a transaction on __db and commits only if every statement in it succeeds. The
 * options list goes through TypeConverters both ways: toJson when writing and fromJson when
 * reading. All three fields are set in the constructor and reused by every later call.
 */
package et.bazeni.selfcare.ui;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds Announcement fields to the columns of table p: d is the id, p the category, t the period,
 * l the language, and i the options stored as JSON.
 */
public final class PageDaoImpl implements PageDao {
    /**
     * Shared by every method, which uses it for queries, transactions and the main-thread and
     * transaction checks.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; insertAll reuses it, so the INSERT text from createQuery is
     * compiled by Room rather than rebuilt on each call.
     */
    private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

    public PageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL and passes any other id through, so 7 is
                // written as 7 and 0 as NULL. OR REPLACE makes a row that breaks a uniqueness
                // constraint delete the old row and take its place, rather than abort the insert.
                return "INSERT OR REPLACE INTO `p` (`d`,`p`,`t`,`l`,`i`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Announcement value) {
                // The int id is widened to long for SQLite; placeholder 1 feeds the nullif above.
                statement.bindLong(1, value.getId());
                // A null field is bound as SQL NULL, not an empty string, so it reads back as null
                // through getString.
                if (value.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategory());
                }
                if (value.getPeriod() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPeriod());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLanguage());
                }
                // toJson gives null only when serializing throws, and then column i gets SQL NULL;
                // a null options list becomes the JSON text null instead.
                final String _tmp = TypeConverters.toJson(value.getOptions());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `p` WHERE `d` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Announcement value) {
                statement.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `p` SET `d` = ?,`p` = ?,`t` = ?,`l` = ?,`i` = ? WHERE `d` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Announcement value) {
                statement.bindLong(1, value.getId());
                if (value.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategory());
                }
                if (value.getPeriod() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPeriod());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLanguage());
                }
                final String _tmp = TypeConverters.toJson(value.getOptions());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                statement.bindLong(6, value.getId());
            }
        };
        // Compiled once and shared; acquire and release in deleteAll lend it out per call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE, so every row in p is removed whatever its keys.
                final String _query = "DELETE FROM p";
                return _query;
            }
        };
    }

    @Override
    public List<Announcement> getAll() {
        // Newest id first: ids 3, 1 and 2 come back as 3, 2, 1.
        final String sql = "SELECT * FROM p ORDER BY p.d DESC";
        // Zero bound arguments. The query object comes from a pool and goes back through release
        // in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // assertNotSuspendingTransaction() is called before every query and write in this class,
        // ahead of opening the cursor or transaction.
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned, without copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. A missing column throws here,
            // before any row is read, so a schema mismatch fails fast.
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
            final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
            final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
            final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Announcement _item;
                _item = new Announcement();
                final int _tmpD;
                // Reads d as an int to match the int id that bind writes with bindLong.
                _tmpD = _cursor.getInt(_cursorIndexOfD);
                _item.setId(_tmpD);
                final String _tmpP;
                _tmpP = _cursor.getString(_cursorIndexOfP);
                _item.setCategory(_tmpP);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfT);
                _item.setPeriod(_tmpT);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfL);
                _item.setLanguage(_tmpL);
                final List<MediaFile> _tmpI;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfI);
                // An unparsable column yields an empty list from fromJson, a NULL column yields null.
                _tmpI = TypeConverters.fromJson(_tmp);
                _item.setOptions(_tmpI);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if mapping a
            // row throws.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Holds the DELETE statement built in the constructor; it is assigned there, although it is
     * declared below.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed and must be handed back through release() in finally,
        // so that a failed delete still returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The delete is committed only if setTransactionSuccessful() is reached. If
            // executeUpdateDelete() throws, endTransaction() ends it without that call, and no
            // rows are removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<Announcement> items) {
        __db.assertNotSuspendingTransaction();
        // All items share one transaction: if any insert throws, endTransaction rolls back every
        // row of that call.
        __db.beginTransaction();
        try {
            // The adapter binds and runs its INSERT OR REPLACE for each list element in turn,
            // through the bind method above.
            __insertionAdapterOfAnnouncement.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            // It runs whether or not the insert succeeded, so a failure never leaves the
            // transaction open on __db.
            __db.endTransaction();
        }
    }

    @Override
    public List<Announcement> findByKeys(final String category, final String period, final String language) {
        // No ORDER BY, so the result order is whatever SQLite returns, unlike getAll.
        final String sql = "SELECT * FROM p WHERE p.p = ? AND p.t = ? AND p.l = ?";
        // Three placeholders, filled by 1-based index below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        // A null key is bound as NULL, and in SQL NULL = NULL is never true, so findByKeys("news",
        // null, "en") returns an empty list even if rows with a NULL period exist.
        if (category == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        if (period == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, period);
        }
        _argIndex = 3;
        if (language == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, language);
        }
        __db.assertNotSuspendingTransaction();
        // Runs only after all three arguments are bound, with the same cursor options as getAll.
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
            final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
            final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
            final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
            // Several rows can match the same three keys, and all of them are returned; no match
            // gives an empty list.
            final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Announcement _item;
                _item = new Announcement();
                final int _tmpD;
                _tmpD = _cursor.getInt(_cursorIndexOfD);
                _item.setId(_tmpD);
                final String _tmpP;
                _tmpP = _cursor.getString(_cursorIndexOfP);
                _item.setCategory(_tmpP);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfT);
                _item.setPeriod(_tmpT);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfL);
                _item.setLanguage(_tmpL);
                final List<MediaFile> _tmpI;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfI);
                _tmpI = TypeConverters.fromJson(_tmp);
                _item.setOptions(_tmpI);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup mirrors getAll: the cursor closes, then the pooled query is returned.
            _cursor.close();
            statement.release();
        }
    }
}
