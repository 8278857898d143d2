/*
 * Enumerates the supported countries, each constant overriding three abstract accessors for a
 * lowercase two-letter code, a display name and its list of languages. Every constant lists
 * exactly one LanguageEnum. IUrlConfig reads these codes through currentCountry() to fill the
 * country slot of host names.
 */
package com.torderio.xiaofu.config.enumConfig

/**
 *  @packageName     com.torderio.xiaofu.config.enumConfig
 *  @desc            枚举配置-国家
 **/
enum class CountryEnum {

    TW {
        override fun countryCode(): String = "tw"
        override fun countryName(): String = "台湾"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.ZH)
    },

    AR {
        override fun countryCode(): String = "ar"
        override fun countryName(): String = "阿根廷"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.ES)
    },

    CO {
        override fun countryCode(): String = "co"
        override fun countryName(): String = "哥伦比亚"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.ES)
    },

    BR {
        override fun countryCode(): String = "br"
        override fun countryName(): String = "Brasil"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.PT)
    },

    PE {
        override fun countryCode(): String = "pe"
        override fun countryName(): String = "秘鲁"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.ES)
    },

    MX {
        override fun countryCode(): String = "mx"
        override fun countryName(): String = "México"
        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.ES)
    };

    /**
     * IUrlConfig lowercases this code again before formatting, and configUrlLa compares it with
     * "br" to pick the numeric id placed in the cancellation link.
     */
    abstract fun countryCode(): String
    abstract fun countryName(): String
    abstract fun languageCodes(): List<LanguageEnum>

}
