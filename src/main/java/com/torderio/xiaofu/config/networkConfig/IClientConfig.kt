/*
 * Chooses network client settings per environment: configClient maps each EnvironmentEnum constant
 * to one of four abstract builders, and INetworkConfig passes the returned NetworkConfigBean on to
 * configUrl.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

/**
 *  @pathName        com.torderio.xiaofu.config.networkConfig
 *  @group           请求配置模块
 *  @desc            请求client配置
 **/
interface IClientConfig {
    fun configClient(env: EnvironmentEnum): NetworkConfigBean {
        // The when has no else branch, so it must cover every EnvironmentEnum constant, and adding
        // one fails to compile until a branch is added here.
        return when (env) {
            EnvironmentEnum.DEV -> configClientDev()
            EnvironmentEnum.QA -> configClientQA()
            EnvironmentEnum.UAT -> configClientUat()
            EnvironmentEnum.PROD -> configClientProd()
        }
    }

    fun configClientDev(): NetworkConfigBean

    fun configClientQA(): NetworkConfigBean

    fun configClientUat(): NetworkConfigBean

    fun configClientProd(): NetworkConfigBean
}
