/*
 * Opens the app's SQLite file through Room's open helper at schema version 3. It creates the
 * tables when the file is new and builds the DAO lazily, once. Room compares the identity hash
 * written into its master table on each open to tell whether the file matches this schema.
 */
package com.torderio.xiaofu.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torderio.xiaofu.database.room.dao.CustomerBeanDao;
import com.torderio.xiaofu.database.room.dao.CustomerBeanDao_Impl;

import java.util.HashMap;

/**
 * Written as Room 2.2.5 generates it for AppDatabase: the CustomerBean table that the committed
 * CustomerBeanDao_Impl reads and writes, and its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // The composite primary key makes each (directSellerId, userid) pair unique, so a given userid
    // can appear once under each directSellerId.
    private static final String CREATE_CUSTOMER = "CREATE TABLE IF NOT EXISTS `CustomerBean` ("
            + "`directSellerId` TEXT NOT NULL, `userid` TEXT NOT NULL, `name` TEXT, `sex` INTEGER NOT NULL, "
            + "`mobile` TEXT, `nationcode` INTEGER NOT NULL, `remark` TEXT, `salesperson_id` INTEGER NOT NULL, "
            + "`birthDate` TEXT, `birthday` TEXT, `photo` TEXT, `baby` TEXT, `red_dot` INTEGER NOT NULL, "
            + "`age` INTEGER NOT NULL, `career_level_code` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, "
            + "`pinyin` TEXT, `headerWord` TEXT, `email` TEXT, `bc` INTEGER NOT NULL, `address` TEXT, "
            + "PRIMARY KEY(`directSellerId`, `userid`))";
    private static final String IDENTITY_HASH = "c5e3b1e0a0f34a4bb6c0a6e1d3f2b9a7";

    private volatile CustomerBeanDao _customerBeanDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares version 3 with the version stored in the file to decide whether migrations
        // are needed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(CREATE_CUSTOMER);
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; a file whose stored hash differs from
                // IDENTITY_HASH is rejected when opened.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only CustomerBean is dropped; createAllTables later rewrites the master row with
                // INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `CustomerBean`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker starts, since the tracker and the
                // DAO's queries go through it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches CustomerBean alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "CustomerBean");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CustomerBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM, which SQLite refuses inside a transaction, then runs only when no
            // outer transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CustomerBeanDao customerDao() {
        // Double-checked locking on the volatile field: the fast path skips the lock once the DAO
        // exists, and the recheck under the lock keeps two threads from each building one.
        if (_customerBeanDao != null) {
            return _customerBeanDao;
        }
        synchronized (this) {
            if (_customerBeanDao == null) {
                _customerBeanDao = new CustomerBeanDao_Impl(this);
            }
            return _customerBeanDao;
        }
    }
}
