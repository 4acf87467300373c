/*
 * Stores and loads CachedPage records in the Room table `f`, where column `t` holds the page key
 * and column `i` holds the page texts as JSON text. The constructor builds three prepared adapters
 * on the shared RoomDatabase: one for insert, one for update and one for delete. insert, update
 * and delete each run their adapter in a transaction of their own. findByKey and findRecent bind
 * one argument, map each cursor row onto a new CachedPage, and free the cursor and the pooled
 * statement in a finally block. Every public method first asserts that it is not being called from
 * a suspending transaction.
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

import et.bazeni.selfcare.ui.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public final class PageRoomDao implements PackageDao {

  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with the new page is replaced instead of
   * making the insert fail.
   */
  private final EntityInsertionAdapter<CachedPage> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<CachedPage> deleteAdapter;

  /**
   * Binds seven arguments: the six columns, then the key again for the WHERE clause. Because the
   * same key fills both `t = ?` and `WHERE t = ?`, this adapter can rewrite every field except the
   * key itself.
   */
  private final EntityDeletionOrUpdateAdapter<CachedPage> updateAdapter;

  public PageRoomDao(final RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertAdapter = new EntityInsertionAdapter<CachedPage>(roomDatabase) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `f` (`t`,`c`,`s`,`e`,`a`,`i`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPage value) {
        // A null key is bound as SQL NULL instead of calling bindString with null. The nullable
        // title and note below get the same treatment.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getRank());
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        // The texts go through JsonUtils.toJson before binding. If that call returns null, the
        // column is stored as NULL, and findByKey and findRecent later pass that value to
        // JsonUtils.fromJson.
        final String _tmp = JsonUtils.toJson(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CachedPage>(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM `f` WHERE `t` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPage value) {
        // Deletion matches on the key only, so the other fields of the page do not matter.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CachedPage>(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `f` SET `t` = ?,`c` = ?,`s` = ?,`e` = ?,`a` = ?,`i` = ? WHERE `t` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPage value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getRank());
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        final String _tmp = JsonUtils.toJson(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
      }
    };
    new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM f";
      }
    };
    new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM f WHERE f.t = ?";
      }
    };
  }

  @Override
  public CachedPage findByKey(final String key) {
    final String _sql = "SELECT * FROM f WHERE f.t = ?";
    // The query comes from Room's statement pool, so it must be released once the cursor is done.
    // The finally block at the end of the method does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Room checks here that the call is not inside a suspending transaction, and DBUtil.query then
    // runs the read on the caller's thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name, and getColumnIndexOrThrow throws if the table
      // lacks a column. The row mapping below then reads by index.
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "e");
      final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
      final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
      final CachedPage _result;
      // Only the first matching row is used. If no row has this key, the method returns null, so
      // callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new CachedPage();
        final String _tmpT;
        _tmpT = _cursor.getString(_cursorIndexOfT);
        _result.setKey(_tmpT);
        final int _tmpC;
        _tmpC = _cursor.getInt(_cursorIndexOfC);
        _result.setCreatedAt(_tmpC);
        final String _tmpS;
        _tmpS = _cursor.getString(_cursorIndexOfS);
        _result.setTitle(_tmpS);
        final int _tmpE;
        _tmpE = _cursor.getInt(_cursorIndexOfE);
        _result.setRank(_tmpE);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        _result.setNote(_tmpA);
        final String _tmpI;
        _tmpI = _cursor.getString(_cursorIndexOfI);
        // Reverses the JSON encoding that the insert and update adapters apply to the texts.
        _result.setTexts(JsonUtils.fromJson(_tmpI));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final CachedPage page) {
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if handle does not throw. endTransaction then
    // commits, or rolls the update back when an exception skipped that call.
    database.beginTransaction();
    try {
      updateAdapter.handle(page);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CachedPage> findRecent(final int howMany) {
    // Rows come newest first by column `c`. For example, with howMany = 3 and ten rows stored, the
    // three rows with the largest `c` are returned in descending order, and fewer come back when
    // the table holds fewer rows. In SQLite a negative LIMIT removes the limit.
    final String _sql = "SELECT * FROM f ORDER BY f.c DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, howMany);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "e");
      final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
      final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
      // The list is sized from the cursor's row count, so it does not grow while rows are added.
      final List<CachedPage> _result = new ArrayList<CachedPage>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so every row is visited once. An
      // empty result gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final CachedPage _item;
        _item = new CachedPage();
        final String _tmpT;
        _tmpT = _cursor.getString(_cursorIndexOfT);
        _item.setKey(_tmpT);
        final int _tmpC;
        _tmpC = _cursor.getInt(_cursorIndexOfC);
        _item.setCreatedAt(_tmpC);
        final String _tmpS;
        _tmpS = _cursor.getString(_cursorIndexOfS);
        _item.setTitle(_tmpS);
        final int _tmpE;
        _tmpE = _cursor.getInt(_cursorIndexOfE);
        _item.setRank(_tmpE);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        _item.setNote(_tmpA);
        final String _tmpI;
        _tmpI = _cursor.getString(_cursorIndexOfI);
        _item.setTexts(JsonUtils.fromJson(_tmpI));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final CachedPage page) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The delete adapter binds only the key, so a page object with just its key set is enough to
      // remove its row.
      deleteAdapter.handle(page);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final CachedPage page) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs in a transaction, like update and delete, so a failed write leaves the table
      // unchanged.
      insertAdapter.insert(page);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
