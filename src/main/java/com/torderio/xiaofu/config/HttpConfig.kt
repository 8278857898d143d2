/*
 * Holds the network configuration bean for the running app. It is built from the stored
 * environment and country the first time the companion is touched, and config replaces it whenever
 * CountryConfig switches region.
 */
package com.torderio.xiaofu.config

import android.util.Log
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean

private const val TAG = "HttpConfig"

class HttpConfig private constructor() {

    // 网络配置类，请调用 config 方法使用
    companion object Config {

        // 网络配置变量模型
        private var networkConfig: NetworkConfigBean = ConfigFactory.createNetworkConfig(EnvironmentConfig.Config.getCurrentEnv(), CountryConfig.Config.getCurrentCountry())

        fun config(env: EnvironmentEnum, country: CountryEnum) {
            networkConfig = ConfigFactory.createNetworkConfig(env, country)
            Log.i(TAG, "HttpConfig -> config -> 设置 http 相关 : $networkConfig")
        }

        /**
         * Returns whatever bean the last config call or the initial build produced.
         */
        fun getNetworkConfig(): NetworkConfigBean {
            return networkConfig
        }

    }


}
