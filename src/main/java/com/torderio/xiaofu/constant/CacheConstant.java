/*
 * Holds string keys for cached values, plus two helpers that scope a key by adding an underscore
 * and a runtime suffix: either the logged-in contact or the current environment code. The fields
 * declared without final can be reassigned by any code at runtime. They are also not compile-time
 * constants, so unlike the final ones they cannot serve as switch case labels.
 */
package com.torderio.xiaofu.constant;

import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.model.LoginUserInfoBean;

public class CacheConstant {
    public static String LIST_PRODUCTS = "list_products";
    public static String LIST_CUSTOMER = "list_customer";
    public static String LIST_LEVEL_RANGES = "list_level_ranges";
    public static String LONG_GET_CONTACT_LIST_SUCCESS_LAST_TIME = "long_get_contact_list_success_last_time";
    public static String LIST_CONTACT = "list_contact";
    public static String LIST_UPLOAD_PHOTO_TASKS_SUCCESS = "list_upload_photo_tasks_success";
    public static String LIST_UPLOAD_PHOTO_TASKS_FAIL = "list_upload_photo_tasks_fail";
    public static String LIST_UPLOAD_PHOTO_TASKS_STOP = "list_upload_photo_tasks_stop";

    public static String LIST_SAMPLE_IMAGES_BLUE_SEA = "list_sample_images_blue_sea";
    public static String LIST_SAMPLE_IMAGES = "list_sample_images";
    public static String LIST_SAMPLE_IMAGES_BLUE_DEVICE = "list_sample_images_blue_device";
    public static String LIST_SAMPLE_IMAGES_BLUE_DEVICE_COLOR_LEVEL = "list_sample_images_blue_device_color_level";

    public static String MAP_UPLOAD_PHOTO_TASKS = "map_upload_photo_tasks";

    public static final String STRING_PUSH_DEVICE_ID = "string_push_device_id"; //推送设备ID

    public static final String OBJECT_TEST_RESULT_H5 = "h5_nanlytical_result"; //本地检测分析结果页面H5
    public static final String OBJECT_TEST_TRACKER = "test_tracker"; //肌肤检测tracker

    public static final String STRING_AP_MODE_SSID = "ap_mode_ssid"; //获取的WiFi热点SSID

    public static final String OBJECT_APP_INDEX_UNBOXING = "app_index_unboxing"; //拆箱保存相关接口数据

    public static final String BOOLEAN_IS_CHECK_NOTIFICATION = "string_is_check_notification"; //是否已检测推送通知

    //深度检测指导文案配置key
    public static final String OBJECT_TEST_PREPARATION_TIPS = "test_preparation_tips";

    //深度检测指导-打开h5失败页面配置key
    public static final String OBJECT_TEST_PREPARATION_H5_CANNOT_CONNECT = "h5_cannot_connect";


    //绑定用户
    public static String getBindUserKey(String key) {
        // Reads the current login on every call, so the same base key maps to a different entry
        // after another user logs in; e.g. "list_customer" with contact_id 42 becomes
        // "list_customer_42".
        return key + "_" + LoginUserInfoBean.get().contact_id;
    }


    //环境
    public static String getEnvKey(String key) {
        // Example: "list_products" with an environment code of qa yields "list_products_qa", which
        // keeps each environment's cache entries apart.
        return key + "_" + EnvironmentConfig.Config.getCurrentEnvCode();
    }

    public static final String BOOLEAN_FLAG_PRODUCT_RECOMMEND = "flag_product_recommend";

    public static final String TEST_VERSION_CODE = "1";

}
