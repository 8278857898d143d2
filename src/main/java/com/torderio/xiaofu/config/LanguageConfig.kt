/*
 * Stores the chosen language in shared preferences and resolves it back to a LanguageEnum,
 * defaulting per country. CountryConfig writes through configLanguage when the region changes;
 * readers call the getCurrent methods, which all go through getLanguage and log the result.
 */
package com.torderio.xiaofu.config

import android.util.Log
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.LanguageEnum
import com.torderio.xiaofu.config.model.IAppLanguageConfig
import com.torderio.xiaofu.utils.SPUtil

private const val TAG = "LanguageConfig"

class LanguageConfig private constructor() {

    companion object Config : IAppLanguageConfig {
        private const val NAME_SP_LANGUAGE = "sp_language"
        private const val KEY_CURRENT_LANGUAGE = "language"

        // 根据各地区指定默认 language
        override fun getDefaultLanguage(country: CountryEnum): LanguageEnum {
            // No else branch, so adding a country constant requires a default here or the when
            // stops compiling.
            val le = when (country) {
                CountryEnum.MX -> LanguageEnum.ES
                CountryEnum.CO -> LanguageEnum.ES
                CountryEnum.AR -> LanguageEnum.ES
                CountryEnum.PE -> LanguageEnum.ES
                CountryEnum.BR -> LanguageEnum.PT
                CountryEnum.TW-> LanguageEnum.ZH
            }
            Log.i(TAG, "LanguageConfig -> getDefaultLanguage -> $le ")
            return le
        }


        override fun configLanguage(language: String) {
            SPUtil.getInstance(NAME_SP_LANGUAGE).put(KEY_CURRENT_LANGUAGE, language)
        }

        override fun getLanguage(): LanguageEnum {
            // The fallback is the current country's default, computed on every read; e.g. with
            // nothing stored and country BR, PT's toString() is used.
            return SPUtil.getInstance(NAME_SP_LANGUAGE).getString(KEY_CURRENT_LANGUAGE, getDefaultLanguage(CountryConfig.Config.getCurrentCountry()).toString()).let {
                Log.i(TAG, "LanguageConfig -> getLanguage -> $it ")
                // Uppercasing lets a lowercase stored code match a constant name; text that still
                // matches none makes valueOf throw.
                LanguageEnum.valueOf(it.uppercase())
            }
        }


        fun getCurrentLanguage(): LanguageEnum {
            return getLanguage().let {
                Log.i(TAG, "currentLanguage -> $it")
                it
            }
        }

        fun getCurrentLanguageCode(): String {
            return getCurrentLanguage().languageCode().let {
                Log.i(TAG, "currentLanguageCode -> $it")
                it
            }
        }

        fun getCurrentLanguageName(): String {
            return getCurrentLanguage().languageName().let {
                Log.i(TAG, "currentLanguageName -> $it")
                it
            }
        }
    }
}
