/*
 * Holds display labels for four environments, fixed serialVersionUID numbers for the app's beans,
 * and static helpers that keep the chosen environment and the last known location in SPUtil stores
 * named "Environment" and "location". The location is kept as two separate float entries, lng and
 * lat, which getLocation reads back in the same order that setLocation takes them.
 */
package com.torderio.xiaofu.base;

import android.util.Log;

import com.torderio.xiaofu.utils.SPUtil;

public class BaseConfig {
    private static final String TAG = "BaseConfig";

    /**
     * These labels are display strings only; nothing in this class maps them to the int that
     * setEnvironment stores.
     */
    public static final String STR_ENVIRONMENT_DEV = "DEV 环境";
    public static final String STR_ENVIRONMENT_QA = "QA 环境";
    public static final String STR_ENVIRONMENT_UAT = "UAT 环境";
    public static final String STR_ENVIRONMENT_PROD = "PROD 环境";

    // 序列化版本号
    public static final long serialVersionUID_LoginBean = 1000001L;
    /**
     * The values form one sequence starting at 1000001L, so a new bean takes the next unused
     * number after 1000034L; if a bean uses one of these as its serialVersionUID, changing it
     * makes earlier serialized copies of that bean fail to deserialize.
     */
    public static final long serialVersionUID_HttpErrorBean = 1000002L;
    public static final long serialVersionUID_RefreshTokenBean = 1000003L;
    public static final long serialVersionUID_LoginUserInfoBean = 1000004L;
    public static final long serialVersionUID_SelectControlBean = 1000005L;
    public static final long serialVersionUID_EquipmentPhotoBean = 1000006L;
    public static final long serialVersionUID_AuthorzationBean = 1000007L;
    public static final long serialVersionUID_AuthorzationFileKeyBean = 1000008L;
    public static final long serialVersionUID_AuthorzationLocalBean = 1000009L;
    public static final long serialVersionUID_TestRecordsBean = 1000010L;
    public static final long serialVersionUID_AnalyticalResultBean = 1000011L;
    public static final long serialVersionUID_UserBean = 1000012L;
    public static final long serialVersionUID_AnalyticalDistinguishResultBean = 1000013L;
    public static final long serialVersionUID_AnalyticalDistinguishPhotoBean = 1000014L;
    public static final long serialVersionUID_AnalyticalPhotoBean = 1000015L;
    public static final long serialVersionUID_AnalyticalDistinguishDataBean = 1000016L;
    public static final long serialVersionUID_BannerBean = 1000017L;
    public static final long serialVersionUID_SubProductBean = 1000018L;
    public static final long serialVersionUID_ProductBean = 1000019L;
    public static final long serialVersionUID_AnalyticalUploadFailBean = 1000020L;
    public static final long serialVersionUID_CustmnerDetailRecordsBean = 1000021L;
    public static final long serialVersionUID_UploadProductBean = 1000022L;
    public static final long serialVersionUID_SelectProductBean = 1000023L;
    public static final long serialVersionUID_CompareImageBean = 1000024L;
    public static final long serialVersionUID_AppBean = 1000025L;
    public static final long serialVersionUID_AppVersionBean = 1000026L;
    public static final long serialVersionUID_SendInvitationBean = 1000027L;
    public static final long serialVersionUID_SendInvitationPosterBean = 1000028L;
    public static final long serialVersionUID_MonthlyReportBean = 1000029L;
    public static final long serialVersionUID_AnalyticalDistinguishPoreItemBean = 1000030L;
    public static final long serialVersionUID_AlbumImageBean = 1000031L;
    public static final long serialVersionUID_AlbumDirectoryBean = 1000032L;
    public static final long serialVersionUID_BindIdPrefixBean = 1000033L;
    public static final long serialVersionUID_SkinAnalysisFailBean = 1000034L;

    /**
     * 保存当前环境
     * @param environment
     */
    public static void setEnvironment(int environment) {
        // The int is stored under key "environment" in the "Environment" store; this class has no
        // matching getter, so readers must use the same store name and key.
        SPUtil.getInstance("Environment").put("environment", environment);
    }

    /**
     * 设置当前位置坐标
     * @param lng
     * @param lat
     */
    public static void setLocation(float lng, float lat) {
        Log.i(TAG, "BaseConfig -> setLocation ->  lng : " + lng + " , lat : " + lat);
        // Both coordinates go into the same "location" store under separate keys, with lng written
        // before lat.
        SPUtil.getInstance("location").put("lng", lng);
        SPUtil.getInstance("location").put("lat", lat);
    }

    /**
     * Returns a new two-element array in {lng, lat} order, matching setLocation's parameter order,
     * so index 0 is longitude and 1 is latitude; for keys never written, the values are whatever
     * SPUtil.getFloat gives as its default.
     */
    public static float[] getLocation() {
        float lng = SPUtil.getInstance("location").getFloat("lng");
        float lat = SPUtil.getInstance("location").getFloat("lat");
        Log.i(TAG, "BaseConfig -> getLocation ->  lng : " + lng + " , lat : " + lat);
        return new float[] {lng, lat};
    }
}
