/*
 * Chooses and persists the app's country and, when it changes, keeps language, HTTP and
 * third-party settings in step. configCountry writes the country to shared preferences first, then
 * picks a language, then rebuilds HttpConfig and ThirdLibConfig for the current environment. The
 * language step depends on that order because the language default is derived from the stored
 * country. Reads resolve the country from preferences, or from the system locale when nothing is
 * stored, with MX as the final fallback.
 */
package com.torderio.xiaofu.config

import android.content.res.Resources
import android.os.Build
import android.util.Log
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.model.IAppCountryConfig
import com.torderio.xiaofu.utils.SPUtil
import java.util.Locale

private const val TAG = "CountryConfig"

class CountryConfig {

    companion object Config : IAppCountryConfig {
        // 用于保存 Country 设置 的 sp 文件名
        private const val NAME_COUNTRY_SP = "country_sp"
        //当前 country 存放字段
        private const val KEY_CURRENT_COUNTRY = "country"

        override fun configCountry(country: CountryEnum) {
            Log.i(TAG, "CountryConfig -> applyCountry -> 设置 app 运行地区 : ${country.countryCode()} ")
            setCountry(country)
            configLanguage(country)

            // Environment comes from EnvironmentConfig's stored value, so changing the environment
            // alone leaves these beans as they were until this runs again.
            HttpConfig.Config.config(EnvironmentConfig.Config.getCurrentEnv(), country)

            ThirdLibConfig.Config.config(EnvironmentConfig.Config.getCurrentEnv(), country)
        }

        private fun configLanguage(country: CountryEnum) {
            val currentLanguage = LanguageConfig.Config.getCurrentLanguage()
            // Keep the user's language if the new country lists it; e.g. if BR's language list
            // lacks the stored language, BR's default PT is stored instead.
            if (country.languageCodes().contains(currentLanguage)) {
                LanguageConfig.Config.configLanguage(currentLanguage.languageCode())
            } else {
                LanguageConfig.Config.configLanguage(LanguageConfig.Config.getDefaultLanguage(country).languageCode())
            }

        }


        /**
         * mx：拉丁区域
         * */
        fun isLa(): Boolean{
            // Any of the five shown countries counts; only a current country outside them, such as
            // TW, returns false.
            val current = getCurrentCountryCode()
            return (current == CountryEnum.MX.countryCode() || current == CountryEnum.AR.countryCode() || current == CountryEnum.PE.countryCode() || current == CountryEnum.BR.countryCode() || current == CountryEnum.CO.countryCode())
        }
        fun isCn(): Boolean{
            return false
        }



        fun getCurrentCountry(): CountryEnum {
            // Never null: with nothing stored and an unmatched system region the result is MX.
            return initCountry()?.let {
                Log.i(TAG, "CountryConfig -> currentCountry -> ${it.countryCode()} ")
                it
            } ?: CountryEnum.MX
        }

        /**
         * Returns null when no country is stored and the system region matches none of the five.
         */
        fun getInitCountry(): CountryEnum? {
            return initCountry().let {
                Log.i(TAG, "CountryConfig -> initCountry -> ${it?.countryCode()} ")
                it
            }
        }


        private fun initCountry(): CountryEnum? {
            // Preferences win over the system locale; the locale region is lowercased before
            // comparing with each countryCode().
            val ce = if (getCountry().isNullOrEmpty()) {
                when (getSystemCountry().lowercase(Locale.ROOT)) {
                    CountryEnum.MX.countryCode() -> CountryEnum.MX
                    CountryEnum.AR.countryCode() -> CountryEnum.AR
                    CountryEnum.PE.countryCode() -> CountryEnum.PE
                    CountryEnum.CO.countryCode() -> CountryEnum.CO
                    CountryEnum.BR.countryCode() -> CountryEnum.BR
                    else -> null
                }
            } else {
                // The stored text comes from setCountry's toString(), and valueOf throws
                // IllegalArgumentException if it is not an exact constant name.
                CountryEnum.valueOf(getCountry()!!)
            }
            Log.i(TAG, "CountryConfig -> initCountry ->  : $ce")
            return ce
        }

        fun getCurrentCountryCode(): String {
            return getCurrentCountry().countryCode()
        }

        fun getCurrentCountryName(): String {
            return getCurrentCountry().countryName()
        }

        // 获取系统信息
        private fun getSystemCountry(): String {

            // API 24+ reads the first entry of the locale list; older versions use the single
            // deprecated locale field.
            val local = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }
            Log.i(TAG, "CountryConfig -> local -> $local ")
            Log.i(TAG, "CountryConfig -> getSystemCountry -> ${local.country} ")
            Log.i(TAG, "CountryConfig -> getSystemLanguage1 -> ${local.language} ")
            Log.i(TAG, "CountryConfig -> getSystemLanguage2 -> ${local.displayLanguage} ")
            Log.i(TAG, "CountryConfig -> getSystemLanguage3 -> ${local.toLanguageTag()} ")
            Log.i(TAG, "CountryConfig -> getSystemLanguage4 -> ${local.isO3Language} ")

            // Locale.country can be empty, which initCountry treats as unmatched.
            return local.country
        }


        // 获取保存在 sp 中的 country
        fun getCountry(): String? {
            return SPUtil.getInstance(NAME_COUNTRY_SP).getString(KEY_CURRENT_COUNTRY, "")
        }

        // 将 country 保存在 sp 中
        private fun setCountry(country: CountryEnum) {
            SPUtil.getInstance(NAME_COUNTRY_SP).put(KEY_CURRENT_COUNTRY, country.toString())
        }
    }
}
