/*
 * Keeps the third-party library configuration bean, built on first access from the stored
 * environment and country and rebuilt by config when the region changes.
 */
package com.torderio.xiaofu.config

import android.util.Log
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.thirdLibConfig.ThirdLibConfigBean

private const val TAG = "ThirdLibConfig"

class ThirdLibConfig {

    companion object Config {

        private var thirdLibConfigBean = ConfigFactory.createThirdLibConfig(EnvironmentConfig.Config.getCurrentEnv(), CountryConfig.Config.getCurrentCountry())

        fun config(env: EnvironmentEnum, country: CountryEnum) {
            thirdLibConfigBean = ConfigFactory.createThirdLibConfig(env, country)
            Log.i(TAG, "ThirdLibConfig -> config -> 三方库配置 : $thirdLibConfigBean")
        }

        fun getThirdLibConfigBean(): ThirdLibConfigBean {
            return thirdLibConfigBean
        }

        /**
         * Replaces the bean directly; the next config call overwrites it with a factory-built one.
         */
        fun setThirdLibConfigBean(thirdLibConfigBean: ThirdLibConfigBean) {
            this.thirdLibConfigBean = thirdLibConfigBean
        }

    }


}
