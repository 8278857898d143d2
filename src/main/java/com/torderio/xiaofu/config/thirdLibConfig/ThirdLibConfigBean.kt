package com.torderio.xiaofu.config.thirdLibConfig

/**
 * Every field is lateinit, so each configThirdLib* method must assign every field it returns;
 * reading an unset one throws UninitializedPropertyAccessException.
 */
class ThirdLibConfigBean {
    /*
    * Mta的key
    * */
    lateinit var mta_app_key: String

    /*
    * 腾讯bug管理 app id
    * */
    lateinit var bugly_app_id: String

    /*
    * 腾讯bug管理 app key
    * */
    lateinit var bugly_app_key: String

    /*
    * 新视界 app key
    * */
    lateinit var new_lens_app_key: String

    /*
    * 新视界 het_app_id
    * */
    lateinit var het_app_id: String

    /*
    * 新视界 het_app_secret
    * */
    lateinit var het_app_secret: String
}
