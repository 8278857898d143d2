/*
 * Collects app-wide constants of mixed kinds: string keys and names, int request, result and
 * status codes, byte login types, regular expressions, size strings and fixed URLs. Nothing is
 * computed; each field is read wherever it is needed. Most fields are final, but
 * CN_REGULAR_EXPRESSION, CN_NUM_REGULAR_EXPRESSION, both filter patterns, mMaxENCharLength and
 * IS_JUMP_MAKEUPACTIVITY_NOW are not, so any code can change them for the whole process. Some
 * values repeat others in this class and in IntentExtra.
 */
package com.torderio.xiaofu.constant;

public class Marco {
    public static final String DATA = "data";
    public static final String REQUEST_START = "0";
    public static final String VIDEO_COVER_URL = "VIDEO_COVER_URL";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String VIDEO_LAND = "VIDEO_LAND";//是否为横向录制视频
    /**
     * Together with 0x1000, 0x1001 and the 0x1201–0x1300 result codes below, every code is
     * distinct. All fit in the lower 16 bits that androidx fragments require of a request code.
     */
    public static final int request_code_bind_customer = 0x2000;
    public static final int request_code_play_video = 0x3000;
    public static final int request_code_scan = 0x1000;
    public static final int request_code_search = 0x1001;
    public static final String SKU_IDS = "sku_ids";
    public static final String SKU_NAME = "sku_name";
    public static final int PRODUCT_ADD = 0;
    public static final int PRODUCT_DELETE = 1;
    public static final String PRODUCT_AMOUNTS = "product_amounts";
    //AR图层 保存图片
    public static final String AR_ORIGIN_IMAGE = "AR_ORIGIN_IMAGE";
    public static final String AR_LOOK_KEY = "look";
    public static final String AR_PRODUCT_KEY = "product";
    public static final String AR_LOOK_DOWNLOAD = "download_look";
    public static final String AR_LOOK_DOWNLOAD_COMPLETE = "download_look_complete";
    public static final String FILE_DURATION = "file_duration";
    /**
     * Same name as Constant.FILE_PATH ("TordeRio") but a different value, so check which class is
     * imported.
     */
    public static final String FILE_PATH = "file_path";
    public static final String FILE_PATHS = "file_paths";
    public static final String PID = "p_id";
    /**
     * Uses + so at least one character is needed; with String.matches the whole input must consist
     * of characters in the range, so "abc" or an empty string fails.
     */
    public static String CN_REGULAR_EXPRESSION = "[\u4e00-\u9fa5]+";//汉字正则表达式，用于录入提交时确定录入汉字类型
    /**
     * Same as the pattern above, but digits 0 to 9 are also allowed in the class.
     */
    public static String CN_NUM_REGULAR_EXPRESSION = "[\u4e00-\u9fa50-9]+";//汉字和数字正则表达式
    /**
     * 表情正则
     */
    public static String FILTER_REGULAR_EXPRESSION =
            "[\u4e00-\u9fa5A-Za-z0-9 _\\-\\-]*";
    /**
     * Identical pattern text to FILTER_REGULAR_EXPRESSION, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String FILTER_REGULAR_EXPRESSION_REGION =
            "[\u4e00-\u9fa5A-Za-z0-9 _\\-\\-]*";
    /**
     * Not final and shared by the whole process, so a change made anywhere affects every later
     * read.
     */
    public static int mMaxENCharLength = 10;
    /**
     * LOGIN_PASSWORD equals LOGIN_TYPE_PASSWORD (2) and LOGIN_SELLER_ONLY equals
     * LOGIN_TYPE_CONSULTANT_ID (1), so a byte of 1 or 2 matches a constant of either pair.
     */
    public static final byte LOGIN_PASSWORD = 0x02;
    public static final byte LOGIN_SELLER_ONLY = 0x01;


    public static final String OPPO_DEVICE = "PGJM10";

    public static final byte LOGIN_TYPE_CONSULTANT_ID = 1;//登录类型 通过ConsultantID登录
    public static final byte LOGIN_TYPE_PASSWORD = 2;//登录类型 通过密码登录

    /**
     * Status values 97, 99 and 100 rise in that order; 98 is not assigned here.
     */
    public static final int CHANG_STATUS_TO_PRIMARY_FINISH = 97;//初稿保存成功
    public static final int CHANG_STATUS_TO_WAIT_DEEP_TEST = 99;//等待询问
    public static final int CHANG_STATUS_TO_FINISH = 100;//以上都不是，上传完毕


    public static final String WX_LOGIN_RECEIVER = "WX_LOGIN_RECEIVER";

    public static final String RELOGIN_ACTION = "RELOGIN_ACTION";

    public static final String WX_TOKEN = "WX_TOKEN";

    /**
     * Both values include the braces, so matching them in text needs the braces too.
     */
    public static final String USER_AVATAR_ID = "{CustomerID}";
    public static final String USER_AVATAR_SIZE = "{Size}";
    public static final String USER_AVATAR_SIZE326 = "326x326";
    public static final String USER_AVATAR_SIZE120 = "120x120";
    public static final String USER_AVATAR_SIZE80 = "80x80";

    /**
     * These are case-sensitive strings such as PhoneNumber and SellerID, separate from the byte
     * login types above.
     */
    public static final String LOGIN_TYPE_PHONE = "PhoneNumber";//logintype登陆手机号类型
    public static final String LOGIN_TYPE_VERIFY_CODE = "VerifyCode";//logintype登陆验证码类型
    public static final String LOGIN_TYPE_SELLER_ID = "SellerID"; //logintype登陆服务号
    public static final String LOGIN_TYPE_WECHAT = "Wechat"; //logintype登陆微信types

    public static final String PREFECT_LANGUAGE_CODE = "PREFECT_LANGUAGE_CODE";
    public static final String PREFECT_COUNTRY_CODE = "PREFECT_COUNTRY_CODE";
    /**
     * The value carries a version suffix; changing it gives a new key, so anything stored under
     * the old key is no longer read.
     */
    public static final String PREFECT_INIT = "PREFECT_INIT_1.1.0";
    public static final String PREFECT_LOAD_LOOKS = "PREFECT_LOAD_LOOKS";
    public static final String PREFECT_SDK_LOAD = "PREFECT_SDK_LOAD";

    public static final String MAKEUP_VERSION = "MakeupCamSdk_2019_01_30-1.14.0.81.25241816";

    /**
     * Same text as AR_ORIGIN_IMAGE, so both fields address one entry.
     */
    public static final String AR_EFFECT_IMAGE = "AR_ORIGIN_IMAGE";
    public static final String MAKE_UP_TYPE = "MAKE_UP_TYPE";
    public static final String MAKE_UP_MODEL = "MAKE_UP_MODEL";
    public static final String MAKE_UP_SHOW_MAKEUP_BUTTON = "MAKE_UP_SHOW_MAKEUP_BUTTON";

    /**
     * Splash页推广图片
     */
    public static final String ADS_SPLASH = "LOADINGPAGE";

    /**首页*/
    public static final String ADS_HOME = "HOMEPAGE";

    /**产品推荐*/
    public static final String ADS_RECOMMENDATION = "PRODUCT";
    public static final String DETAIL_LINK = "detail_link";
    public static final String TITLE = "title";
    public static final String TRENDING_CACHE = "TRENDING_CACHE";

    public static final String VMO_RES_ID = "vmo_res_id";

    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String SHARE_TEXT = "share_text";
    public static final String SHARE_URL = "share_url";
    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    public static final String LOOK_ID = "LOOK_ID";
    public static final String CUSTOMER_RESULT = "customer_result";
    public static final String COLLAGE_PICS = "collage_pics";
    public static final String COMPOSE_POST_EXTRA_PHOTOS = "post_photo";
    public static final String COMPOSE_POST_EXTRA_PHOTOS_INDEX = "post_photo_index";
    public static final String COMPOSE_POST_EXTRA_PHOTOS_URL = "post_photo_url";


    /**
     * COMPOSE_POST_REQUEST_IMAGE (1) and COMPOSE_POST_REQUEST_SELECT_VIDEO (4) are small request
     * codes apart from the hex codes in this class, and a new code must not reuse any of them.
     */
    public static final int COMPOSE_POST_MAX_IMAGE_COUNT = 9;
    public static final int COMPOSE_POST_REQUEST_IMAGE = 1;
    public static final int COMPOSE_POST_REQUEST_SELECT_VIDEO = 4;


    public static final String CUSTOMER = "CUSTOMER";
    public static final String CUSTOMER_EVENT = "CUSTOMER_EVENT";
    public static final String APP_FUNCTION = "APP_FUNCTION";
    public static final String CONFIG = "config";



    public static final String TEST_CUSTOMER = "TEST_CUSTOMER";
    public static final String TEST_RECORD = "TEST_RECORD";
    public static final String IS_HORIZONTAL = "is_horizontal";


    public static final String SIZE = "size";
    public static final String IS_PHOTO = "is_photo";
    public static final String IS_SMOOTH = "is_smooth";
    public static final String IS_START_NEW_MAKEUP = "is_start_new_makeup";
    public static final String IS_CHOOSE_CUSTOMER = "is_choose_customer";
    public static final String IS_SHOW_TRY_ON = "is_show_try_on";
    /**
     * The value is camelCase, unlike the neighbouring snake_case keys, so it must be copied
     * exactly.
     */
    public static final String IS_SHOW_TRY_ON_BUTTON = "isShowTryOnButton";
    public static final String IS_SHOW_MAKE_UP_LAYER = "is_show_make_up_layer";

    /**
     * fcm 推送
     */
    public static final String FCM_PUSH_VERIFY = "google.message_id";
    public static final String FCM_PUSH_KEY = "Content";
    public static final String FCM_PUSH = "fcm_push";
    public static final String IS_PRAISE = "is_praise";
    public static final String GET_USER_LIKE_STATE = "getUserLikeState";
    public static final String CLICK_JUMP_RELATED = "clickJumpRelated";


    /**
     * Analytics
     */
    public static final String GET_ACCESS_TOKEN = "clickGetAccessToken";
    public static final String CLICK_LIKE = "clickLike";
    public static final String CLICK_TRY_MAKE_UP = "clickTryMakeup";
    public static final String CLICK_SHARE = "clickShare";
    public static final String ARTICLE_ID = "articleId";
    public static final String IS_FROM_ARTICLE = "isFromArticle";

    /**
     * 语言
     */
    public static final String LANGUAGE = "language";
    public static final String LANGUAGE_CHANGE = "LANGUAGE_CHANGE";

    /**
     * 分类标识
     */
    public static final String CATEGORY = "category";

    /**
     * 底妆肤质定制相关
     */
    public static final String DEGREE_STRENGTH = "degree_strength";
    /**
     * 下巴大小
     */
    public static final String CHIN_SIZE_STRENGTH = "CHIN_SIZE_STRENGTH";
    /**
     * 眼睛大小
     */
    public static final String EYE_SIZE_STRENGTH = "EYE_SIZE_STRENGTH";
    /**
     * 光滑
     */
    public static final String SMOOTH_STRENGTH = "smooth_strength";
    /**
     * 亮
     */
    public static final String LIGHT_STRENGTH = "LIGHT_STRENGTH";

    /**
     * 检测的数据类型
     */
    public static final String RESOURCE_TYPE = "resourcesType";
    /**
     * The values mix case (TEXT, Picture, ANIMATION), so equals matches only the exact case shown;
     * RESOURCE_TYPE_GIF holds ANIMATION, not GIF.
     */
    public static final String RESOURCE_TYPE_TEXT = "TEXT";
    public static final String RESOURCE_TYPE_PICTURE = "Picture";
    public static final String RESOURCE_TYPE_AUDIO = "AUDIO";
    public static final String RESOURCE_TYPE_VIDEO = "VIDEO";
    public static final String RESOURCE_TYPE_GIF = "ANIMATION";
    public static final String RESOURCE_TYPE_SIGN_IMAGE = "IMAGE";

    public static final String RESOURCE_TYPE_THUMBNAIL = "Thumbnail";
    public static final String RESOURCE_TYPE_VIDEO_COVER = "VideoCover";
    public static final String RESOURCE_TYPE_BGC_ARTICLE = "BGCArticle";
    public static final String RESOURCE_TYPE_ADD = "Add";
    public static final String NET_CONNECTION_STATUS = "net_connection_status";
    public static final String RECEIVER_NET_CONNECTION_STATUS = "receiver_net_connection_status";
    public static final String LOOK_SHARE_DETAIL = "look_share_detail";
    public static final String LOOK_SHARE_ID = "look_share_id";


    /**
     * 是 单张图片上传还是包含视频的条目
     */
    public static final String ONLY_PIC = "only_pic";
    public static final String DEVICE_UUID = "uuid";
    /**
     * 跳转webview平台类型
     */
    public static final String PLATFORM = "PLATFORM";
    /**
     * Only PLATFORM_PROD is tested by Constant.getDashboard_URL; dev, qa and uat are put in front
     * of the host name there, so their text becomes part of the URL.
     */
    public static final String PLATFORM_DEV = "dev";
    public static final String PLATFORM_QA = "qa";
    public static final String PLATFORM_UAT = "uat";
    public static final String PLATFORM_PROD = "prod";

    public static final String COUNT_DOWN_SECONDS = "count_down_seconds";
    /**
     * Same text as IntentExtra.SKU_ID, so both constants refer to the same entry.
     */
    public static final String SKU_ID = "sku_id";
    public static final String DEVICE_ID_ERROR = "DEVICE_ID_ERROR";

    public static final String VIDEO_TITLE = "VIDEO_TITLE";
    /**
     * Has the same text as VIDEO_LAND, so both fields address one entry.
     */
    public static final String VIDEO_STATE = "VIDEO_LAND";
    public static final String VIDEO_INIT_PLAY_POSITION = "VIDEO_INIT_PLAY_POSITION";
    /**
     * 分享小程序拼接形式；
     */
    public static final String PREFIX_HTTP = "http";
    public static final String SHARE_DOWNLOAD_URL = "https://share.example/makeupmuse";

    public static final String SHARE_IMAGE_URL = "shareImageUrl";
    public static final String PLAY_SPLASH_VIDEO = "play_splash_video";

    public static final String SOURCE_APP = "app";


    public static final int CHOOSE_PHOTO_RESULT = 0x1300;

    /**
     * RELOGIN_RESULT and CHOOSE_CUSTOMER_RESULT are 4609 and 4610 in decimal, and
     * CHOOSE_PHOTO_RESULT is 4864; the 0X prefix means the same as 0x.
     */
    public static final int RELOGIN_RESULT = 0X1201;
    public static final int CHOOSE_CUSTOMER_RESULT = 0X1202;

    /**
     * Same text as IntentExtra.SERIAL_MODEL_CUSTOMER, so either constant reads the same entry.
     */
    public static final String SERIAL_MODEL_CUSTOMER = "serial_model_customer";


    public static final String ALTITUDE = "altitude";//altitude:高度
    public static final String LATITUDE = "latitude";//latitude：纬度
    public static final String LONGITUDE = "longitude";//longitude:经度

    /**
     * 全脸检测数据的key
     */
    public static final String FULL_FACE_QA_TYPE_ORIGINAL = "original";
    public static final String FULL_FACE_QA_TYPE_WRINKLE = "wrinkle";
    public static final String FULL_FACE_QA_TYPE_PIGMENTATION = "pigmentation";
    public static final String FULL_FACE_QA_TYPE_ACNE = "acne";

    public static final String OPEN_TEST_DETAIL_ID = "opend_test_detail_id";
    public static final String OPEN_TEST_DETAIL_MEMO = "opend_test_detail_memo";

    /**
     * Not final, so this key text can be replaced at runtime, changing it for every later reader.
     */
    public static String IS_JUMP_MAKEUPACTIVITY_NOW = "isJumpMakeupActivityNow";


}
