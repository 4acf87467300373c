/*
 * Stores and reads TimedEntry rows through the TimedEntryStore interface on top of a Room
 * database. The constructor prepares a reusable insert adapter and a shared delete-all statement,
 * both tied to the database passed in. add and clear each run their statement between
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls the write
 * back. getEntries runs a one-off query and maps each cursor row back into a TimedEntry, latest
 * end time first. Every public method first asserts it is not inside a suspending transaction.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room DAO for the `l` table, whose columns are `d` id, `a` duration, `r` title, `s`
 * start time and `e` end time. Every write runs in its own transaction.
 */
public final class RoomRecordDao implements TimedEntryStore {
    private final RoomDatabase database;
    /**
     * Reused by every add call; its bind order must match the column list in createQuery.
     */
    private final EntityInsertionAdapter<TimedEntry> insertionAdapter;
    /**
     * Shared between clear calls; each use must pair acquire with release.
     */
    private final SharedSQLiteStatement clearStatement;

    public RoomRecordDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<TimedEntry>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into SQL NULL, so an unsaved entry leaves the id to the
                // column's own key rules, while an existing nonzero id replaces that row because
                // of OR REPLACE.
                return "INSERT OR REPLACE INTO `l` (`d`,`a`,`r`,`s`,`e`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimedEntry entry) {
                // Positions follow the column order above: 1 d, 2 a, 3 r, 4 s, 5 e.
                statement.bindLong(1, entry.getId());
                statement.bindLong(2, entry.getDuration());
                // bindString does not take null, so a missing title is bound as SQL NULL instead.
                if (entry.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.getTitle());
                }
                statement.bindLong(4, entry.getStartTime());
                statement.bindLong(5, entry.getEndTime());
            }
        };
        // The deletion and update adapters are built but not kept
        new EntityDeletionOrUpdateAdapter<TimedEntry>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `l` WHERE `d` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimedEntry entry) {
                statement.bindLong(1, entry.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<TimedEntry>(database) {
            @Override
            public String createQuery() {
                // The id is bound twice: position 1 sets the new value and position 6 selects the
                // row in the WHERE clause.
                return "UPDATE OR REPLACE `l` SET `d` = ?,`a` = ?,`r` = ?,`s` = ?,`e` = ? WHERE `d` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimedEntry entry) {
                statement.bindLong(1, entry.getId());
                statement.bindLong(2, entry.getDuration());
                if (entry.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.getTitle());
                }
                statement.bindLong(4, entry.getStartTime());
                statement.bindLong(5, entry.getEndTime());
                // Binding the same id at 1 and 6 means the row keeps its id.
                statement.bindLong(6, entry.getId());
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM l";
            }
        };
    }

    @Override
    public List<TimedEntry> getEntries() {
        // A query with zero arguments taken from Room's pool; the finally block must release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM l ORDER BY l.e DESC", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory and null means no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<TimedEntry> list;
        try {
            // Column indexes are resolved once before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "d");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "a");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "r");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "e");
            // Presized from the row count, so no resizing happens while filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TimedEntry entry = new TimedEntry();
                // The id is read as an int although add binds it as a long, so ids beyond the int
                // range would not survive a round trip.
                entry.setId(cursor.getInt(idIndex));
                entry.setDuration(cursor.getLong(durationIndex));
                // getString returns null for a NULL title, which matches how bind stores a missing
                // title.
                entry.setTitle(cursor.getString(titleIndex));
                entry.setStartTime(cursor.getLong(startTimeIndex));
                entry.setEndTime(cursor.getLong(endTimeIndex));
                list.add(entry);
            }
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
        // An empty table gives an empty list, never null.
        return list;
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released only after it ends.
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            // The number of deleted rows is ignored.
            statement.executeUpdateDelete();
            // Without this call, endTransaction would roll the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public void add(TimedEntry entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            insertionAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
