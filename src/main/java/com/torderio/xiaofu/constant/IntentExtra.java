/*
 * Declares only string keys as interface fields, which Java makes implicitly public, static and
 * final, so each is a compile-time constant a class can use directly or through a static import. A
 * key works only if the code that stores a value and the code that reads it use the same text. The
 * text, not the field name, decides this: several values here differ from their field names, and
 * some repeat keys found in Marco.
 */
package com.torderio.xiaofu.constant;

public interface IntentExtra {

    String HAVA_COMMENT = "hava_comment";//有无评论
    String HET_BOOLEAN = "het_boolean";
    String HAVA_SURVEY_CARD = "hava_survey_card";//有无调查卡

    String STRING_ID_DISTINGUISH = "distinguish_id";
    String STRING_ID_USER = "id_user";
    String STRING_PWD_USER = "pwd_user";
    String STRINTG_URL = "url";
    /**
     * Same text as Marco.TITLE, so the two constants address one entry.
     */
    String STRINTG_TITLE = "title";
    String INT_POSITION = "position";

    String STRING_ORIGINAL_URL = "string_original_url";
    String STRING_PIGMENTATION_LAYER_URL = "string_pigmentation_layer_url";
    String STRING_WRINKLE_LAYER_URL = "string_wrinkle_layer_url";
    String STRING_ACNE_LAYER_URL = "string_acne_layer_url";
    String STRING_CROW_FEET_LAYER_URL = "string_crow_feet_layer_url";

    String INT_CURRENT_PART = "current_part";

    /**
     * 是肌肤测试还是远程指导模式
     */
    String INT_TEST_TYPE = "test_type";

    String PRODUCT_PAGE_PATH = "product_page_path";
    /**
     * The value starts with a space, so a value stored under it is found only through this
     * constant, not through the same text typed without the space.
     */
    String PHOTO_ANALYZER_RESULT = " photo_analysis_result";

    /**
     * 门店客户相关
     */
    String SERIAL_MODEL_CUSTOMER_USER_ID = "serial_model_customer_user_id";

    String SERIAL_MODEL_FACE_RESULT = "serial_model_face_result";

    String SERIAL_MODEL_POINT_FUll_FACE = "serial_model_point_full_face";
    String SERIAL_MODEL_FAIL_BEAN_FUll_FACE = "serial_model_fail_bean_full_face";

    String SERIAL_MODEL_MAKEUP_P_ID = "serial_model_makeup_p_id";
    String SERIAL_MODEL_MAKEUP_LOOKS = "serial_model_makeup_looks";

    //今日推荐来源
    String INT_MAKEUP_TYPE = "makeup_type";

    /**
     * 头像上储存受试者信息
     */
    String SERIAL_MODEL_CUSTOMER = "serial_model_customer";

    String SERIAL_MODEL_DIMENSION_DOUDOU = "serial_model_dimension_doudou";
    String SERIAL_MODEL_DIMENSION_SEBAN = "serial_model_dimension_seban";
    String SERIAL_MODEL_DIMENSION_XIWEN = "serial_model_dimension_xiwen";

    String STRING_TITLE = "string_title";

    String BOOLEAN_IS_CREATE = "boolean_is_create_customer";
    String BOOLEAN_IS_FROM_FULL_FACE = "boolean_is_from_full_face";
    String BOOLEAN_IS_SUPPLEMENT = "boolean_is_supplement";
    //启动方式是否为AP模式
    String BOOLEAN_IS_AP_MODE = "is_AP_mode";
    String STRING_TYPE = "string_type";//提醒类型
    String BOOLEAN_IS_HIDE_ELASTIC = "is_hide_elastic";// 弹力模型 隐藏浮窗
    /**
     * 商品
     **/
    String SERIAL_MODEL_PRODUCT = "serialmodel_product";
    /**
     * 选中商品
     */
    String SERIAL_MODEL_PRODUCT_SELECT = "serialmodel_product_select";
    String SELECT_PRODUCT = "select_product";
    String SELECT_PRODUCT_LIST = "select_product_list";
    String SELECT_All_PRODUCT = "select_all_product";
    /**
     * 模型传值
     */
    String SERIAL_MODEL = "serialmodel";
    /**
     * Unlike its neighbours, this value is the upper-case field name itself, and it differs from
     * SERIAL_MODEL only by that suffix.
     */
    String SERIAL_MODEL_2 = "SERIAL_MODEL_2";

    String SERIAL_MODEL_USER = "serialmodel_user";

    /**
     * 肤质指导界面 六张分析图
     */
    String SERIAL_MODEL_PAGER_RESOURCE = "serialmodel_pager_resource";

    /**
     * 肤质指导详情
     */
    String SERIAL_MODEL_ANATICAL_DETAIL = "serial_model_anatical_detail";

    String SERIAL_MODEL_SAMPLE_IMAGES = "serial_model_sample_images";
    /**
     * The field names say sample images while the values say compare, so searching the code for
     * the string finds a different word than the field name.
     */
    String SERIAL_MODEL_SAMPLE_IMAGES_POLARIZED = "serialmodel_compare_polarized";
    String SERIAL_MODEL_SAMPLE_IMAGES_STANDARD = "serialmodel_compare_standard";

    String PRODUCT_DIMENSSION = "product_dimenssion";

    String SERIAL_PRODUCT_RECOMMEND = "serial_product_recommend";

    String USER_HIS_ID = "userHisId";
    String USER_SELECT_POS = "user_select_pos";

    //检测结果的本地图片类型
    String TYPE = "type";
    /**
     * Only the string counts as the key, so any other constant whose text is plain "type" refers
     * to this same entry.
     */
    String STRING_SELECT_INDEX = "string_select_index";
    String STRING_PATH_IMG = "string_path_img";
    String STRING_URL_IMG = "string_url_img";
    String STRING_URL_VIDEO = "string_url_video";
    String INT_TYPE_LIGHT_SOURCE = "light_source_type";



    /**
     * 皮肤护理建议, 问题指征的数据
     */
    String LIST_SKINCARE_SUGGEST = "list_skincare_suggest";

    /**
     * 皮肤护理建议, 问题部位的数据
     */
    String LIST_SKINCARE_SUGGEST_PART = "list_skincare_suggest_part";

    /**
     * 修改肤质指导建议页面的具体内容描述,父标题+当前建议
     */
    String STRING_DES_MODIFY_SKINCARE_SUGGEST = "string_des_modify_skincare_suggest";

    /**
     * 皮肤护理建议,目标 数据
     */
    String LIST_SKINCARE_SUGGEST_TARGET = "list_skincare_suggest_target";


    String TAGALLBEAN = "tagallbean";
    /**
     * Same text as Marco.SKU_ID, so either constant addresses the same entry.
     */
    String SKU_ID = "sku_id";
    String STRING_PRICE_UNIT ="string_price_unit" ;


    String MAP="map";

}
