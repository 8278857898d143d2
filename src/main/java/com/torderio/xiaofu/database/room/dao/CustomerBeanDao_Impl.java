/*
 * Persists CustomerBean records in the CustomerBean table of a Room database and reads them back,
 * either once on the calling thread or as LiveData that re-runs its query whenever the table
 * changes. The constructor prepares three entity adapters and one shared statement against the
 * given RoomDatabase; insert, delete, update and clear pass work to the matching one inside a
 * transaction, while both upsert overloads wrap the inherited upsert in a transaction. Rows are
 * addressed by the pair directSellerId and userid, which the delete and update statements match on
 * and the single-row queries filter by. Every query binds its arguments into a pooled
 * RoomSQLiteQuery, looks up column indexes by name and copies each cursor row field by field into
 * a new CustomerBean.
 */
package com.torderio.xiaofu.database.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torderio.xiaofu.model.CustomerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the data-access methods of CustomerBeanDao against one RoomDatabase; the
 * field-to-column mapping is written out by hand in each adapter and each query, so the column
 * lists and bind positions must be kept in step when CustomerBean gains or loses a persisted
 * field.
 */
@SuppressWarnings("unchecked")
public final class CustomerBeanDao_Impl extends CustomerBeanDao {
  /**
   * The database every statement, transaction and invalidation observer in this class runs on; the
   * adapters and the shared clear statement are built against this same instance in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose statement is INSERT OR IGNORE, so inserting a bean whose key conflicts with an
   * existing row leaves that row untouched instead of failing or replacing it.
   */
  private final EntityInsertionAdapter<CustomerBean> __insertionAdapterOfCustomerBean;

  /**
   * Adapter that deletes the row matching a bean's directSellerId and userid; no other field of
   * the bean is consulted.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerBean> __deletionAdapterOfCustomerBean;

  /**
   * Adapter that rewrites all 21 columns of the row matching the bean's directSellerId and userid,
   * with ABORT as the conflict policy.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerBean> __updateAdapterOfCustomerBean;

  /**
   * Reusable statement that empties the whole table; it is acquired and released around each use
   * in clear().
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CustomerBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerBean = new EntityInsertionAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders are numbered by their position in this column list, and bind() below
        // must fill them in exactly this order; the update statement repeats the same order for
        // its SET clause.
        return "INSERT OR IGNORE INTO `CustomerBean` (`directSellerId`,`userid`,`name`,`sex`,`mobile`,`nationcode`,`remark`,`salesperson_id`,`birthDate`,`birthday`,`photo`,`baby`,`red_dot`,`age`,`career_level_code`,`updated_date`,`pinyin`,`headerWord`,`email`,`bc`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBean value) {
        // Each nullable String field is checked first, so a null becomes an SQL NULL through
        // bindNull instead of being handed to bindString.
        if (value.directSellerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.directSellerId);
        }
        if (value.userid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Primitive int and long fields cannot be null, so they are bound straight through
        // bindLong, with ints widened to long.
        stmt.bindLong(4, value.sex);
        if (value.mobile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mobile);
        }
        stmt.bindLong(6, value.nationcode);
        if (value.remark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remark);
        }
        stmt.bindLong(8, value.salesperson_id);
        if (value.birthDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.birthDate);
        }
        if (value.birthday == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.birthday);
        }
        if (value.photo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.photo);
        }
        if (value.baby == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.baby);
        }
        stmt.bindLong(13, value.red_dot);
        stmt.bindLong(14, value.age);
        stmt.bindLong(15, value.career_level_code);
        stmt.bindLong(16, value.updated_date);
        // pinyin and headerWord are read through their getters while the other fields are read
        // directly, matching how the query code writes them back through setters.
        if (value.getPinyin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPinyin());
        }
        if (value.getHeaderWord() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHeaderWord());
        }
        if (value.email == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.email);
        }
        // The boolean bc is stored as the integer 1 for true and 0 for false; the queries turn it
        // back into a boolean by testing for non-zero.
        final int _tmp;
        _tmp = value.bc ? 1 : 0;
        stmt.bindLong(20, _tmp);
        if (value.address == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.address);
        }
      }
    };
    // Only the two key columns are bound, so the same delete works for a bean whose other fields
    // are stale or empty; a null key binds NULL, and since "= NULL" is never true in SQL no row is
    // deleted.
    this.__deletionAdapterOfCustomerBean = new EntityDeletionOrUpdateAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerBean` WHERE `directSellerId` = ? AND `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBean value) {
        if (value.directSellerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.directSellerId);
        }
        if (value.userid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userid);
        }
      }
    };
    this.__updateAdapterOfCustomerBean = new EntityDeletionOrUpdateAdapter<CustomerBean>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes the key columns as well, taking positions 1 and 2, and the WHERE
        // clause uses positions 22 and 23, 23 placeholders in all.
        return "UPDATE OR ABORT `CustomerBean` SET `directSellerId` = ?,`userid` = ?,`name` = ?,`sex` = ?,`mobile` = ?,`nationcode` = ?,`remark` = ?,`salesperson_id` = ?,`birthDate` = ?,`birthday` = ?,`photo` = ?,`baby` = ?,`red_dot` = ?,`age` = ?,`career_level_code` = ?,`updated_date` = ?,`pinyin` = ?,`headerWord` = ?,`email` = ?,`bc` = ?,`address` = ? WHERE `directSellerId` = ? AND `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBean value) {
        // Positions 1 to 21 are bound exactly as in the insert adapter, so the two bind bodies
        // must change together.
        if (value.directSellerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.directSellerId);
        }
        if (value.userid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.sex);
        if (value.mobile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mobile);
        }
        stmt.bindLong(6, value.nationcode);
        if (value.remark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remark);
        }
        stmt.bindLong(8, value.salesperson_id);
        if (value.birthDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.birthDate);
        }
        if (value.birthday == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.birthday);
        }
        if (value.photo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.photo);
        }
        if (value.baby == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.baby);
        }
        stmt.bindLong(13, value.red_dot);
        stmt.bindLong(14, value.age);
        stmt.bindLong(15, value.career_level_code);
        stmt.bindLong(16, value.updated_date);
        if (value.getPinyin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPinyin());
        }
        if (value.getHeaderWord() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHeaderWord());
        }
        if (value.email == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.email);
        }
        final int _tmp;
        _tmp = value.bc ? 1 : 0;
        stmt.bindLong(20, _tmp);
        if (value.address == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.address);
        }
        // The WHERE keys come from the same bean fields as positions 1 and 2, so the keys are
        // rewritten to their own values and a row cannot be moved to new keys this way; for a bean
        // with directSellerId "A" and userid "7" the row A/7 gets every column overwritten and
        // nothing else is touched.
        if (value.directSellerId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.directSellerId);
        }
        if (value.userid == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.userid);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, whatever its directSellerId.
        final String _query = "delete from CustomerBean";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the new row id; when INSERT OR IGNORE skips
   * the row because of a conflict, the framework's insert call reports -1 rather than throwing.
   */
  @Override
  public long insert(final CustomerBean obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction, which
    // it would otherwise interleave with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only when the insert returns normally; if it throws,
      // endTransaction in the finally block rolls the insert back.
      long _result = __insertionAdapterOfCustomerBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this bean's key pair inside a transaction; the count returned by handle
   * is discarded, so a bean with no matching row is silently a no-op.
   */
  @Override
  public void delete(final CustomerBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomerBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with this bean's field values inside a transaction; as with delete,
   * no matching row means nothing changes and no error is raised.
   */
  @Override
  public void update(final CustomerBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomerBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited single-bean upsert in one transaction, so whatever statements it runs
   * commit together or, if it throws, are all rolled back; unlike the other writes this does not
   * assert against a suspending transaction.
   */
  @Override
  public void upsert(final CustomerBean obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is upserted in one transaction: an exception on any element rolls back the
   * elements already written, and an empty list commits an empty transaction.
   */
  @Override
  public void upsert(final List<CustomerBean> list) {
    __db.beginTransaction();
    try {
      super.upsert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction and ignores the number of rows deleted.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so it returns to the pool even when the delete throws.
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

  /**
   * Returns LiveData over every customer of one directSellerId in ROWID order; the argument is
   * bound once here, and the query itself runs later, on the callable below, each time the
   * LiveData needs fresh data.
   */
  @Override
  public LiveData<List<CustomerBean>> queryAll(final String directSellerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? order by ROWID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null directSellerId binds NULL, and since "directSellerId = NULL" matches nothing, the
    // LiveData then always delivers an empty list.
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    // Registers the callable with the invalidation tracker for the CustomerBean table only, so
    // writes through this class or any other to that table re-run the query; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomerBean"}, false, new Callable<List<CustomerBean>>() {
      @Override
      public List<CustomerBean> call() throws Exception {
        // Runs the already-bound statement again on every invalidation; false asks for the cursor
        // as is rather than a copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name and throw if a column is missing, so the mapping
          // does not depend on the column order SELECT * produces.
          final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
          final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // The list is presized to the cursor's row count, and a directSellerId with no rows
          // gives an empty list, not null.
          final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerBean _item;
            _item = new CustomerBean();
            // Nullable text columns are tested with isNull before reading, so an SQL NULL becomes
            // a Java null field.
            if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
              _item.directSellerId = null;
            } else {
              _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _item.userid = null;
            } else {
              _item.userid = _cursor.getString(_cursorIndexOfUserid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            // sex, nationcode, red_dot, age and career_level_code are read with getInt, while
            // salesperson_id and updated_date are read with getLong, mirroring the widths the
            // adapters write.
            _item.sex = _cursor.getInt(_cursorIndexOfSex);
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _item.mobile = null;
            } else {
              _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _item.birthDate = null;
            } else {
              _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _item.birthday = null;
            } else {
              _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _item.photo = null;
            } else {
              _item.photo = _cursor.getString(_cursorIndexOfPhoto);
            }
            if (_cursor.isNull(_cursorIndexOfBaby)) {
              _item.baby = null;
            } else {
              _item.baby = _cursor.getString(_cursorIndexOfBaby);
            }
            _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
            _item.age = _cursor.getInt(_cursorIndexOfAge);
            _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
            _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
            // pinyin and headerWord pass through a local and a setter, mirroring the getters used
            // when binding.
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            _item.setPinyin(_tmpPinyin);
            final String _tmpHeaderWord;
            if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
              _tmpHeaderWord = null;
            } else {
              _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
            }
            _item.setHeaderWord(_tmpHeaderWord);
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(_cursorIndexOfEmail);
            }
            // Any non-zero stored value maps to true, so a stored 2 would read back as true and
            // only 0 reads as false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBc);
            _item.bc = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _item.address = null;
            } else {
              _item.address = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused by every re-run of this callable, so it is released only
      // when the callable itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Substring search by name within one directSellerId, run once on the calling thread; the name
   * is wrapped in '%' on both sides, so "an" matches both "Dan" and "Anna", since SQLite's LIKE
   * ignores ASCII case by default.
   */
  @Override
  public List<CustomerBean> queryBySearch(final String directSellerId, final String name) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // A null name makes "'%' || NULL || '%'" evaluate to NULL, so LIKE never matches and the
    // result is empty; a % or _ inside name acts as a LIKE wildcard because nothing escapes it.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The check runs after binding but before the query, so the blocking read is refused inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Rows come back in whatever order SQLite chooses, since this query has no ORDER BY.
      final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerBean _item;
        _item = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _item.directSellerId = null;
        } else {
          _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _item.userid = null;
        } else {
          _item.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.photo = null;
        } else {
          _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _item.baby = null;
        } else {
          _item.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _item.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _item.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, this statement runs only once, so the cursor is closed and
      // the statement released in the same finally block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData over the single customer with this key pair, re-run whenever the CustomerBean
   * table is invalidated; it emits null while no such row exists.
   */
  @Override
  public LiveData<CustomerBean> queryByCustomerId(final String directSellerId,
      final String customerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    // A null customerId or directSellerId binds NULL, which matches no row, so the LiveData then
    // only ever emits null.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomerBean"}, false, new Callable<CustomerBean>() {
      @Override
      public CustomerBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
          final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final CustomerBean _result;
          // Only the first row is mapped; any further rows with the same key pair are ignored.
          if (_cursor.moveToFirst()) {
            _result = new CustomerBean();
            if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
              _result.directSellerId = null;
            } else {
              _result.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _result.userid = null;
            } else {
              _result.userid = _cursor.getString(_cursorIndexOfUserid);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.sex = _cursor.getInt(_cursorIndexOfSex);
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _result.mobile = null;
            } else {
              _result.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _result.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _result.birthDate = null;
            } else {
              _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _result.birthday = null;
            } else {
              _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _result.photo = null;
            } else {
              _result.photo = _cursor.getString(_cursorIndexOfPhoto);
            }
            if (_cursor.isNull(_cursorIndexOfBaby)) {
              _result.baby = null;
            } else {
              _result.baby = _cursor.getString(_cursorIndexOfBaby);
            }
            _result.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            _result.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
            _result.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            _result.setPinyin(_tmpPinyin);
            final String _tmpHeaderWord;
            if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
              _tmpHeaderWord = null;
            } else {
              _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
            }
            _result.setHeaderWord(_tmpHeaderWord);
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBc);
            _result.bc = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _result.address = null;
            } else {
              _result.address = _cursor.getString(_cursorIndexOfAddress);
            }
          } else {
            // An empty cursor yields null rather than an empty bean, so observers must handle a
            // null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization for the same reason as in queryAll: every invalidation re-runs
      // this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of queryByCustomerId: runs the same lookup once on the calling thread and
   * returns the first matching bean, or null when there is none.
   */
  @Override
  public CustomerBean queryByCustomerIdSync(final String directSellerId, final String customerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? AND userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Asserted before the cursor is opened, so a misuse fails without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final CustomerBean _result;
      // moveToFirst is false for an empty result, which takes the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _result.directSellerId = null;
        } else {
          _result.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _result.userid = null;
        } else {
          _result.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _result.birthDate = null;
        } else {
          _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _result.birthday = null;
        } else {
          _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.photo = null;
        } else {
          _result.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _result.baby = null;
        } else {
          _result.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _result.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _result.age = _cursor.getInt(_cursorIndexOfAge);
        _result.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _result.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _result.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _result.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _result.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed here, on success or exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of queryAll: same SQL and ROWID ordering, but it runs once on the calling
   * thread, returns a plain list, and does not follow later changes.
   */
  @Override
  public List<CustomerBean> queryAllSync(final String directSellerId) {
    final String _sql = "SELECT * FROM CustomerBean WHERE directSellerId =? order by ROWID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (directSellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, directSellerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "directSellerId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNationcode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationcode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSalespersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesperson_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "baby");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "red_dot");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCareerLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "career_level_code");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfHeaderWord = CursorUtil.getColumnIndexOrThrow(_cursor, "headerWord");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBc = CursorUtil.getColumnIndexOrThrow(_cursor, "bc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // As in queryAll, no matching rows produce an empty list rather than null.
      final List<CustomerBean> _result = new ArrayList<CustomerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerBean _item;
        _item = new CustomerBean();
        if (_cursor.isNull(_cursorIndexOfDirectSellerId)) {
          _item.directSellerId = null;
        } else {
          _item.directSellerId = _cursor.getString(_cursorIndexOfDirectSellerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _item.userid = null;
        } else {
          _item.userid = _cursor.getString(_cursorIndexOfUserid);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.nationcode = _cursor.getInt(_cursorIndexOfNationcode);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.salesperson_id = _cursor.getLong(_cursorIndexOfSalespersonId);
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.photo = null;
        } else {
          _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBaby)) {
          _item.baby = null;
        } else {
          _item.baby = _cursor.getString(_cursorIndexOfBaby);
        }
        _item.red_dot = _cursor.getInt(_cursorIndexOfRedDot);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.career_level_code = _cursor.getInt(_cursorIndexOfCareerLevelCode);
        _item.updated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpHeaderWord;
        if (_cursor.isNull(_cursorIndexOfHeaderWord)) {
          _tmpHeaderWord = null;
        } else {
          _tmpHeaderWord = _cursor.getString(_cursorIndexOfHeaderWord);
        }
        _item.setHeaderWord(_tmpHeaderWord);
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBc);
        _item.bc = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that these mappings use no type converters: every field is a String, int or long bound
   * directly, and the boolean bc is converted inline to 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
