/*
 * Room queries over the customer_info table; every query except clear is scoped to one
 * directSellerId. The LiveData variants re-emit when the table changes, while the Sync variants
 * run once on the calling thread. Insert, update and delete come from BaseDao.
 */
package com.torderio.xiaofu.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.torderio.xiaofu.model.CustomerBean

/**
 * The accessing object | 用户表数据访问对象
 */
@Dao
abstract class CustomerBeanDao : BaseDao<CustomerBean> {

    @Query("SELECT * FROM customer_info where directSellerId = :directSellerId  ORDER BY update_time DESC")
    abstract fun queryAll(directSellerId: String): LiveData<List<CustomerBean>>

    /**
     * Matches name as a substring of nickname, pinyin name or telephone, with no ordering. With an
     * empty name, '%%' matches any non-null value.
     */
    @Query(
        "SELECT * FROM customer_info WHERE ('' || member_nickname LIKE '%'||:name||'%' OR name_for_pinyin LIKE '%'|| :name || '%' OR telephone LIKE '%' || :name || '%') and directSellerId = :directSellerId "
    )
    abstract fun queryBySearch(directSellerId: String, name: String): List<CustomerBean>

    @Query("SELECT * FROM customer_info WHERE customerId = :customerId and directSellerId = :directSellerId")
    abstract fun queryByCustomerId(directSellerId: String, customerId: String): LiveData<CustomerBean>

    /**
     * Returns null when no row matches, unlike the LiveData form above.
     */
    @Query("SELECT * FROM customer_info WHERE customerId = :customerId and directSellerId = :directSellerId")
    abstract fun queryByCustomerIdSync(directSellerId: String, customerId: String): CustomerBean?

    @Query("delete from customer_info")
    abstract fun clear()

    @Query("SELECT * FROM customer_info where directSellerId = :directSellerId  ORDER BY update_time DESC")
    abstract fun queryAllSync(directSellerId: String): List<CustomerBean>
}
