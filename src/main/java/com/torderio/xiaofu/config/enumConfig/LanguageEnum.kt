/*
 * Enumerates app languages, each pairing a short lowercase code such as "pt" with a display name;
 * configUrlLa joins the code into strings like pt_BR.
 */
package com.torderio.xiaofu.config.enumConfig

/**
 *  @packageName     com.torderio.xiaofu.config.enumConfig
 *  @desc            枚举配置-语言
 **/
enum class LanguageEnum(private val languageCode: String, private val languageName: String) {

    EN("en", "英文"),
    ZH("zh", "中文"),
    KO("ko", "韩文"),
    MS("ms", "马来文"),
    PT("pt", "葡萄牙语"),
    ES("es", "西班牙语");

    fun languageCode(): String {
        return languageCode
    }

    fun languageName(): String {
        return languageName
    }

}
