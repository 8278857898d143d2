/*
 * Holds the report state, source, version and list-type constants, and the test record bean used
 * in a multi-type RecyclerView list. The type string picks the adapter view type. That view type
 * and status decide whether a record counts as completed. toTestRecordBean uses that result to
 * build the older TestRecordsBean.
 */
package com.torderio.xiaofu.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torderio.xiaofu.config.CountryConfig
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Advanced测试状态
 */
const val STATE_AISKIN_TO_PRIMARY_TEST = "AISKIN_TO_PRIMARY_TEST"
const val STATE_AISKIN_FINISH_PRIMARY_TEST = "AISKIN_FINISH_PRIMARY_TEST"
const val STATE_AISKIN_TO_DEEP_TEST = "AISKIN_TO_DEEP_TEST"
const val STATE_FINISH = "FINISH"

const val SOURCE_APP = "APP" //来自App检测
const val SOURCE_ONLY_HET = "APP_FACE" //只含有HET
const val SOURCE_H5 = "H5" //来自H5导入

const val OLD_VERSION = "1" //旧报告

/**
 * 报告版本2
 */
const val VERSION_2 = "2"

/**
 * 报告版本3
 */
const val VERSION_3 = "3"

/**
 * NEW_VERSION equals VERSION_2, so records marked VERSION_3 do not match it.
 */
const val NEW_VERSION = VERSION_2

const val TYPE_AI_SKIN = 1
const val TYPE_AR = 2
const val TYPE_INVITATION = 3
const val TYPE_OFFLINE_SALE = 4

/**
 * Only id is in the primary constructor, so the generated equals, hashCode and toString use id
 * alone. copy keeps only id and leaves every other field at its default.
 */
data class TestRecordsBeanV3(
    val id: String, //检测id
) : MultiItemEntity, Serializable {
    var status: String? = "" //状态
    var userId: String = "" //用户ID
    var userName: String = "" //用户名
    var projectName: String = "" //项目描述
    /**
     * 用于显示多种状态 tag
     * OFFLINE_SALE
     * INVITATION 邀请
     * AISKIN AI检测
     */
    var type: String = "" //AISKIN代表检测
    var createTime: Long = 0 //创建时间，毫秒
    var updateTime: Long = 0 //更新时间，毫秒
    var useHisNo: String = ""
    var version: String = "" //报告版本
    var creator: String = "" //用于判断报告权限
    var score: Int = 0 //肌肤健康度
    var memo: String = "" //检测来源
    var notice: Int = 0 //表示生成报告状态
    var isDeleted: Boolean = false //是否删除
    var failBeanRowId: String = ""//标志同一条记录不同的数据库

    /**
     * 格式化后的创建时间字串，拉美地区为dd/MM/yyyy，其余地区为yyyy/MM/dd
     */
    fun formatCreateTime(): String {
        // A new SimpleDateFormat is built on each call and uses the device's default time zone, so
        // one createTime can show different days in different zones.
        return if (CountryConfig.Config.isLa()) {
            SimpleDateFormat("dd/MM/yyyy").format(Date(createTime))
        } else {
            SimpleDateFormat("yyyy/MM/dd").format(Date(createTime))
        }
    }

    /**
     * 提供RecycleView adapter使用的type
     * 1 is AI SKIN
     * 2 is AR
     * 3 is INVITATION
     * 4 is OFFLINE_SALE
     */
    override fun getItemType(): Int {
        // Matching is exact and case-sensitive; any other value, including the empty default,
        // gives -1.
        return when (type) {
            "AISKIN" -> TYPE_AI_SKIN
            "AR" -> TYPE_AR
            "INVITATION" -> TYPE_INVITATION
            "OFFLINE_SALE" -> TYPE_OFFLINE_SALE
            else -> -1
        }
    }

    /**
     * 转化为TestRecordsBean
     */
    fun toTestRecordBean(): TestRecordsBean {
        return TestRecordsBean().apply {
            this.distinguish_id = id
            this.created_date = createTime
            this.updated_date = updateTime
            this.status = convertState()
            this.customer = CustomerBean().apply {
                this.name = userName
                this.userid = userId
            }
        }
    }

    //App检测
    val isAppTest: Boolean
        get() = memo == SOURCE_APP

    //App只检测HET
    val isAppFaceTest: Boolean
        get() = memo == SOURCE_ONLY_HET

    private fun convertState(): Int {
        return when {
            // INVITATION is checked first, so it maps to 3 even though isConpleted is also true
            // for it. isConpleted counts every item that is not AISKIN as done, even an unknown
            // type (-1). So "AR" gives 1 whatever the status, and "AISKIN" gives 1 only when
            // status is FINISH, otherwise -1.
            type == "INVITATION" -> 3
            isConpleted -> 1
            else -> -1
        }
    }

    //是否完成
    val isConpleted: Boolean
        get() = getItemType() != TYPE_AI_SKIN || status == STATE_FINISH

    companion object {
        fun sort(list: MutableList<TestRecordsBeanV3>) {
            // Sorts in place, oldest first; sortBy is stable, so records with equal createTime
            // keep their order.
            list.sortBy { it.createTime }
        }
    }
}
