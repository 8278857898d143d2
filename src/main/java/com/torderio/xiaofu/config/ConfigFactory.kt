/*
 * Maps a country and environment to that country's network or third-party-library configuration
 * bean, and exposes feature flags the UI can query. Both factory methods build a fresh country
 * config object on every call and pass the environment through to it. HttpConfig and
 * ThirdLibConfig call them when first accessed and again whenever CountryConfig.configCountry
 * switches region. Only the login flag depends on state, reading the country persisted by
 * CountryConfig.
 */
package com.torderio.xiaofu.config

import android.util.Log
import com.torderio.xiaofu.config.countryConfig.ARConfig
import com.torderio.xiaofu.config.countryConfig.BrConfig
import com.torderio.xiaofu.config.countryConfig.CoConfig
import com.torderio.xiaofu.config.countryConfig.MxConfig
import com.torderio.xiaofu.config.countryConfig.PEConfig
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean
import com.torderio.xiaofu.config.thirdLibConfig.ThirdLibConfigBean

private const val TAG = "ConfigFactory"

class ConfigFactory {
    companion object {
        // 根据环境，返回 country 等配置
        fun createNetworkConfig(env: EnvironmentEnum, countryEnum: CountryEnum): NetworkConfigBean {
            Log.i(TAG, "ConfigFactory -> createNetworkConfig -> env:\t${env.environmentCode()} \tcountry:\t${countryEnum.countryCode()}")
            return when (countryEnum) {
                CountryEnum.MX -> MxConfig().configNetwork(env)
                CountryEnum.AR -> ARConfig().configNetwork(env)
                CountryEnum.PE -> PEConfig().configNetwork(env)
                CountryEnum.CO -> CoConfig().configNetwork(env)
                CountryEnum.BR -> BrConfig().configNetwork(env)
                else -> MxConfig().configNetwork(env)
            }
        }

        fun createThirdLibConfig(env: EnvironmentEnum, countryEnum: CountryEnum): ThirdLibConfigBean {
            Log.i(TAG, "ConfigFactory -> createThirdLibConfig -> env:\t${env.environmentCode()} \tcountry:\t${countryEnum.countryCode()}")
            return when (countryEnum) {
                CountryEnum.MX -> MxConfig().configThirdLib(env)
                CountryEnum.AR -> ARConfig().configThirdLib(env)
                CountryEnum.PE -> PEConfig().configThirdLib(env)
                CountryEnum.CO -> CoConfig().configThirdLib(env)
                CountryEnum.BR -> BrConfig().configThirdLib(env)
                else -> MxConfig().configThirdLib(env)
            }
        }
        //MX 增加登录按钮
        fun isHaveSfLogin():Boolean{
            return CountryConfig.Config.getCurrentCountry() == CountryEnum.MX
        }
        /**
         * These three flags are constant false for every country.
         */
        fun isHavaRankBtn():Boolean{
            return false
        }
        fun isShowPrivacyDialog():Boolean{
            return false
        }
        fun isApOrCn():Boolean{
            return false
        }
    }

}
