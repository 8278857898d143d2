/*
 * Combines client and URL setup: configNetwork gets the environment's bean from configClient
 * first, then hands that same bean to configUrl, which fills its URL fields.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

/**
 *  @pathName        com.torderio.xiaofu.config.networkConfig
 *  @group           请求配置模块
 *  @desc           网络请求配置
 **/
interface INetworkConfig : IClientConfig, IUrlConfig {

    fun configNetwork(env: EnvironmentEnum): NetworkConfigBean {
        val clientConfigBean = configClient(env)
        return configUrl(env, clientConfigBean)
    }
}
