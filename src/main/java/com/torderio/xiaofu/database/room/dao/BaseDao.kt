package com.torderio.xiaofu.database.room.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Basic interface for database table manipulation.
 */

interface BaseDao<T> {

    /**
     * Insert a data.
     *
     * @param obj the data should be handled.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: T): Long

    /**
     * Insert or update if conflict occurs a data.
     *
     * @param obj the data should be handled.
     */
    fun upsert(obj: T) {
        // With OnConflictStrategy.IGNORE, a conflicting row is skipped and insert returns -1
        // instead of throwing, which is the signal to update instead.
        val id = insert(obj)
        if (id == -1L) {
            update(obj)
        }
    }

    /**
     * Update an data.
     *
     * @param obj the data should be handled.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(obj: T)

    /**
     * Delete an data.
     *
     * @param obj the data should be handled.
     */
    @Delete
    fun delete(obj: T)

    /**
     * Insert data.
     *
     * @param list the data should be handled.
     */
    fun upsert(list: List<@JvmSuppressWildcards T>) = list.forEach { upsert(it) }

    /**
     * Emits only values that differ from the previously emitted one.
     */
    fun <T> LiveData<T>.getDistinct(): LiveData<T> {
        // The first value is always forwarded, even null; after that a value is forwarded only
        // when it is not equal to the last one.
        val distinctLiveData = MediatorLiveData<T>()
        distinctLiveData.addSource(this, object : Observer<T> {
            private var initialized = false
            private var lastObj: T? = null

            override fun onChanged(obj: T) {
                if (!initialized) {
                    initialized = true
                    lastObj = obj
                    // postValue hands off to the main thread, so values posted in quick succession
                    // can collapse into only the latest.
                    distinctLiveData.postValue(obj)
                } else if ((obj == null && lastObj != null) || obj != lastObj) {
                    lastObj = obj
                    distinctLiveData.postValue(obj)
                }
            }
        })
        return distinctLiveData
    }
}
