package com.torderio.xiaofu.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.database.room.dao.CustomerBeanDao
import com.torderio.xiaofu.model.CustomerBean

/**
 * The device database file name | 数据库文件名
 */
const val DATABASE_NAME = "mk_skin_analyzer"

/**
 * The application level database
 *
 * Room is a support library which is a part of Jetpack
 * and abstracts the old sqlite db implementation to reduce
 * boilerplate code and provide additional features such as,
 * observable queries returning LiveData or Flowable objects
 *
 */

@Database(
    entities = [
        CustomerBean::class
    ],
    version = 3
)
/**
 * Because of fallbackToDestructiveMigration, raising this version without a migration drops every
 * stored customer row.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun customerDao(): CustomerBeanDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Double-checked locking: @Volatile makes the published instance visible to all
            // threads, so only one database is ever built.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(BaseApplication.getInstance()).also { instance = it }
            }
        }

        /**
         * 获取数据库的创建或者版本升级的构造器
         */
        private fun buildDatabase(context: Context): AppDatabase {
            // allowMainThreadQueries lets the non-LiveData DAO calls run on the main thread
            // without Room throwing.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build()
        }
    }
}
