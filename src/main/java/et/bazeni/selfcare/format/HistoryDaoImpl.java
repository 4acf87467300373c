package et.bazeni.selfcare.format;

import android.database.Cursor;

import androidx.room.b;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.p;

import c.p.a.f_2;

import et.bazeni.selfcare.ui.JsonUtils2;
import et.bazeni.selfcare.ui.Submission;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style store for table h. Column d holds the status code and acts as the key, t holds the
 * session token, a holds the tags as JSON, and s holds the creation time.
 */
public final class HistoryDaoImpl implements ItemStore {
    private final j_2 __db;

    private final c_2<Submission> __insertionAdapterOfSubmission;

    private final b<Submission> __deletionAdapterOfSubmission;

    private final p __preparedStmtOfClear;

    public HistoryDaoImpl(j_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubmission = new c_2<Submission>(__db) {
            @Override
            public String d() {
                // nullif turns a status code of 0 into NULL, so the database picks the key for
                // that row. A row with an existing nonzero code replaces the stored row.
                return "INSERT OR REPLACE INTO `h` (`d`,`t`,`a`,`s`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void g(f_2 statement, Submission value) {
                statement.r0(1, value.getStatusCode());
                // A null token is bound as SQL NULL, because binding a null string directly is not
                // allowed.
                if (value.getSessionToken() == null) {
                    statement.K(2);
                } else {
                    statement.y(2, value.getSessionToken());
                }
                // Tags are stored as a single JSON text column. If the conversion gives null, the
                // column is set to NULL, and reading it back passes that null to fromJson.
                final String _tmp = JsonUtils2.toJson(value.getTags());
                if (_tmp == null) {
                    statement.K(3);
                } else {
                    statement.y(3, _tmp);
                }
                statement.r0(4, value.getCreatedAt());
            }
        };
        this.__deletionAdapterOfSubmission = new b<Submission>(__db) {
            @Override
            public String d() {
                // Rows are matched only on d, so a Submission deletes whatever row shares its
                // status code, even if the other fields differ.
                return "DELETE FROM `h` WHERE `d` = ?";
            }

            @Override
            public void g(f_2 statement, Submission value) {
                statement.r0(1, value.getStatusCode());
            }
        };
        // The update adapter is built but not kept.
        new b<Submission>(__db) {
            @Override
            public String d() {
                return "UPDATE OR REPLACE `h` SET `d` = ?,`t` = ?,`a` = ?,`s` = ? WHERE `d` = ?";
            }

            @Override
            public void g(f_2 statement, Submission value) {
                statement.r0(1, value.getStatusCode());
                if (value.getSessionToken() == null) {
                    statement.K(2);
                } else {
                    statement.y(2, value.getSessionToken());
                }
                final String _tmp = JsonUtils2.toJson(value.getTags());
                if (_tmp == null) {
                    statement.K(3);
                } else {
                    statement.y(3, _tmp);
                }
                statement.r0(4, value.getCreatedAt());
                // Parameter 5 is the WHERE key, so the row is matched by the same status code that
                // is written to parameter 1.
                statement.r0(5, value.getStatusCode());
            }
        };
        this.__preparedStmtOfClear = new p(__db) {
            @Override
            public String d() {
                return "DELETE FROM h";
            }
        };
    }

    @Override
    public void add(Submission visit) {
        __db.b();
        __db.c();
        // The commit call only runs after a successful insert; the finally block always ends the
        // transaction, so a failed insert leaves nothing committed.
        try {
            __insertionAdapterOfSubmission.i(visit);
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public void remove(Submission visit) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfSubmission.h(visit);
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public List<Submission> getItems() {
        // Results come newest first by s; rows with equal s have no defined order between them.
        final String _sql = "SELECT * FROM h ORDER BY h.s DESC";
        final m _statement = m.d(_sql, 0);
        __db.b();
        final Cursor _cursor = androidx.room.s.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatusCode = androidx.room.s.b.b(_cursor, "d");
            final int _cursorIndexOfSessionToken = androidx.room.s.b.b(_cursor, "t");
            final int _cursorIndexOfTags = androidx.room.s.b.b(_cursor, "a");
            final int _cursorIndexOfCreatedAt = androidx.room.s.b.b(_cursor, "s");
            // The list is sized from the row count, and an empty table gives an empty list, never
            // null.
            final List<Submission> _result = new ArrayList<Submission>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Submission _item;
                _item = new Submission();
                final int _tmpStatusCode;
                _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
                _item.setStatusCode(_tmpStatusCode);
                final String _tmpSessionToken;
                _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
                _item.setSessionToken(_tmpSessionToken);
                final List<String> _tmpTags;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTags);
                _tmpTags = JsonUtils2.fromJson(_tmp);
                _item.setTags(_tmpTags);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if building an item throws.
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public void clear() {
        __db.b();
        // The statement is acquired before the transaction and always released in finally, so it
        // goes back for reuse even if the delete fails.
        final f_2 _stmt = __preparedStmtOfClear.a();
        __db.c();
        try {
            _stmt.B();
            __db.r();
        } finally {
            __db.g();
            __preparedStmtOfClear.f(_stmt);
        }
    }
}
