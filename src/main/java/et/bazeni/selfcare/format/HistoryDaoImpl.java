/*
 * Stores Submission objects in table h through Room adapters and a shared delete statement. Each
 * write runs in its own transaction: add inserts or replaces by id, remove deletes by id, and
 * clear empties the table. getItems reads every row newest first by s, rebuilding each Submission
 * and turning the JSON in a back into a list through StringListConverter. Every method asserts
 * that it is not inside a suspending transaction before touching the database.
 */
package et.bazeni.selfcare.format;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import et.bazeni.selfcare.ui.StringListConverter;
import et.bazeni.selfcare.ui.Submission;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style store for table h. Column d holds the id and acts as the key, t holds the
 * request type, a holds the tags as JSON, and s holds the creation time.
 */
public final class HistoryDaoImpl implements ItemStore {
    /**
     * The database is shared by all adapters and statements, and it supplies the transactions each
     * write runs in.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Submission> __insertionAdapterOfSubmission;

    private final EntityDeletionOrUpdateAdapter<Submission> __deletionAdapterOfSubmission;

    /**
     * One delete statement is reused across clear calls. Each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * The constructor only builds the adapters and the statement. No SQL runs until a method is
     * called.
     */
    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubmission = new EntityInsertionAdapter<Submission>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the database picks the key for
                // that row. A row with an existing nonzero id replaces the stored row.
                return "INSERT OR REPLACE INTO `h` (`d`,`t`,`a`,`s`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Submission value) {
                statement.bindLong(1, value.getId());
                // A null request type is bound as SQL NULL, because binding a null string directly
                // is not allowed.
                if (value.getRequestType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRequestType());
                }
                // Tags go through the converter to a JSON string, and a null result is stored as
                // SQL NULL.
                final String _tmp = StringListConverter.toJson(value.getTags());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // createdAt is bound as a long, and getItems reads it back with getLong, so no
                // precision is lost.
                statement.bindLong(4, value.getCreatedAt());
            }
        };
        this.__deletionAdapterOfSubmission = new EntityDeletionOrUpdateAdapter<Submission>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only on d, so a Submission deletes whatever row shares its
                // id, even if the other fields differ.
                return "DELETE FROM `h` WHERE `d` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Submission value) {
                statement.bindLong(1, value.getId());
            }
        };
        // The update adapter is built but not kept.
        new EntityDeletionOrUpdateAdapter<Submission>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE lets an update whose new d collides with an existing row
                // replace that row instead of failing.
                return "UPDATE OR REPLACE `h` SET `d` = ?,`t` = ?,`a` = ?,`s` = ? WHERE `d` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Submission value) {
                statement.bindLong(1, value.getId());
                if (value.getRequestType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRequestType());
                }
                final String _tmp = StringListConverter.toJson(value.getTags());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, value.getCreatedAt());
                // Parameter 5 is the WHERE key, so the row is matched by the same id that
                // is written to parameter 1.
                statement.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM h";
            }
        };
    }

    @Override
    public void add(Submission submission) {
        // endTransaction sits in finally, so if insert throws, setTransactionSuccessful is skipped
        // and the write rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSubmission.insert(submission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(Submission submission) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows that handle returns is dropped, so removing an id that is
            // not stored does nothing and raises nothing.
            __deletionAdapterOfSubmission.handle(submission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Submission> getItems() {
        // Rows come back by s, newest first. For example, rows with s 200 and 100 come back as 200
        // then 100.
        final String _sql = "SELECT * FROM h ORDER BY h.s DESC";
        // The query has no bind arguments, hence the count of 0. The statement is released in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
            // The list is sized from the row count up front, so an empty table gives an empty
            // list, never null.
            final List<Submission> _result = new ArrayList<Submission>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Submission _item;
                _item = new Submission();
                final int _tmpId;
                // The id is read with getInt, so the stored key must fit in an int for the
                // Submission to match its row.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpRequestType;
                _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
                _item.setRequestType(_tmpRequestType);
                final List<String> _tmpTags;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTags);
                // The JSON text in a is turned back into the tag list, and a NULL column passes
                // null to the converter.
                _tmpTags = StringListConverter.fromJson(_tmp);
                _item.setTags(_tmpTags);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if building a Submission throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, both in
        // finally, so it returns to the shared slot even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
