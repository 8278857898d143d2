/*
 * Keeps the data of one failed skin test: the customer, the full-face result, photos, device
 * details and upload-task state, all Serializable. checkDate tells whether the record belongs to
 * today. The upload-task info is stored as JSON text and turned back into an object with Gson.
 * toTestRecordBeanV3 maps the record onto a TestRecordsBeanV3, with a status that shows how far
 * the test got.
 */
package com.torderio.xiaofu.model

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.mk.upload.data.MKCFileUploadTaskInfo
import java.io.Serializable

/**
 * 肌肤检测失败记录
 */
class SkinAnalysisFailBean : Serializable {
    /**
     * Read from the logged-in user when the object is built, not when it is saved or read later.
     */
    var userId: String = LoginUserInfoBean.loginUserInfoBean.direct_seller_id
    var createTime: Long = System.currentTimeMillis()
    /**
     * Zero means unset, and checkDate then falls back to createTime.
     */
    var createDate: Long = 0L
    /**
     * Worked out again on every read, so the same record turns false once the day has passed.
     */
    val checkDate: Boolean get() = checkDate()
    var recordId: String = ""
    var recordNo: String = ""
    var customer: CustomerBean? = null
    var picPathFullFace: String = "" // 全脸附加结果：原始图片本地路径
    var uploadTaskIdFullFace: String = "" //全脸附加结果：上传任务id
    var resultFullFace: String =  "" //全脸附加结果：json
    var originalImageUrl: String =  "" //全脸附加结果：图片网络路径
    var fullFaceScore: String = "0"  //全脸附加结果：中文显示分数
    var deductions: String =  "" //全脸附加结果：json
    var bindFullFaceResult: Boolean = false


    var photoPaths: String = ""
    var deviceId: String = ""
    var lng: String = ""
    var lat: String = ""
    var distinguishId: String = ""
    var uploadTaskId: String = ""
    /**
     * Holds the MKCFileUploadTaskInfo as JSON text; the two methods below convert it.
     */
    var mKCFileUploadTaskInfo: String = ""
    var equipmentPhotoBeans: EquipmentPhotoBeans = EquipmentPhotoBeans()
    var cable: Boolean = false
    var kernelVersion: String = ""
    var bleVersion: String = ""
    var deviceName = ""
    var deviceBindId = ""
    var appVersion = ""
    var versionTest = ""
    var memo = "APP_FACE"
    /**
     * Parses the stored JSON again on every call, so each call returns a new object.
     */
    fun getMKCFileUploadTaskInfoBean(): MKCFileUploadTaskInfo {
        val list: MKCFileUploadTaskInfo = Gson().fromJson(this.mKCFileUploadTaskInfo,
                MKCFileUploadTaskInfo::class.java)
        return list
    }

    /**
     * Only serializes the given bean and returns the text; the caller must assign the result to
     * mKCFileUploadTaskInfo itself.
     */
    fun setMKCFileUploadTaskInfoBean(bean: MKCFileUploadTaskInfo): String {
        return Gson().toJson(bean)
    }

    /**
     * Any memo other than the default APP_FACE returns false.
     */
    fun isAppTest(): Boolean {
        return this.memo == "APP_FACE"
    }

    /**
     * Example: if createDate is 0 and createTime is from yesterday, this returns false.
     */
    private fun checkDate(): Boolean {
        val result: Boolean = if (createDate == 0L) {
            TimeUtils.isToday(createTime)
        } else {
            TimeUtils.isToday(createDate)
        }
        Log.i(
            "SkinAnalysisFailBean",
            "checkDate -> result -> $result "
        )
        return result
    }

    fun toTestRecordBeanV3(): TestRecordsBeanV3 {
        val testRecordsBeanV3 = TestRecordsBeanV3(this.recordId)
        testRecordsBeanV3.type = "AISKIN"
        // If customer is null, userId and userName become empty strings.
        testRecordsBeanV3.userId = this.customer?.userid ?: ""
        testRecordsBeanV3.userName = this.customer?.name ?: ""
        testRecordsBeanV3.createTime = this.createTime
        testRecordsBeanV3.version = this.versionTest
        // Without a bound full-face result the status is AISKIN_TO_PRIMARY_TEST. With a bound
        // result it is AISKIN_TO_DEEP_TEST when photoPaths is non-empty, otherwise
        // AISKIN_FINISH_PRIMARY_TEST.
        val status = if (bindFullFaceResult) {
            if (photoPaths.isNotEmpty()) {
                "AISKIN_TO_DEEP_TEST"
            } else {
                "AISKIN_FINISH_PRIMARY_TEST"
            }
        } else {
            "AISKIN_TO_PRIMARY_TEST"
        }
        testRecordsBeanV3.status = status
        testRecordsBeanV3.memo = this.memo
        return testRecordsBeanV3
    }

    /**
     * Leaves out deductions, memo and versionTest.
     */
    override fun toString(): String {
        return "SkinAnalysisFailBean(userId='$userId', createTime=$createTime, createDate=$createDate, " +
                "recordId='$recordId', recordNo='$recordNo', customer=$customer, picPathFullFace='$picPathFullFace', " +
                "uploadTaskIdFullFace='$uploadTaskIdFullFace', resultFullFace='$resultFullFace', originalImageUrl='$originalImageUrl', " +
                "fullFaceScore=$fullFaceScore, bindFullFaceResult=$bindFullFaceResult, photoPaths='$photoPaths', " +
                "deviceId='$deviceId', lng='$lng', lat='$lat', " +
                "distinguishId='$distinguishId', uploadTaskId='$uploadTaskId', mKCFileUploadTaskInfo=$mKCFileUploadTaskInfo, " +
                "equipmentPhotoBeans=$equipmentPhotoBeans, cable=$cable, kernelVersion='$kernelVersion', " +
                "bleVersion='$bleVersion', deviceName='$deviceName', deviceBindId='$deviceBindId', " +
                "appVersion='$appVersion')"
    }

    /**
     * Wraps the equipment photo list so it is serialized with the record; the list defaults to
     * empty.
     */
    data class EquipmentPhotoBeans(
        val data: List<EquipmentPhotoBean> = mutableListOf()
    ) : Serializable
}
