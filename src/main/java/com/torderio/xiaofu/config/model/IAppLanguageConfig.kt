/*
 * Declares the language settings contract: reading the current language, resolving a country's
 * default LanguageEnum, and setting the language from a raw string code.
 */
package com.torderio.xiaofu.config.model

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.LanguageEnum

/**
 *  @pathName        com.torderio.xiaofu.config.model
 *  @desc            语言配置
 **/
interface IAppLanguageConfig {

    fun getLanguage(): LanguageEnum

    fun getDefaultLanguage(country: CountryEnum): LanguageEnum

    fun configLanguage(language: String)
}
