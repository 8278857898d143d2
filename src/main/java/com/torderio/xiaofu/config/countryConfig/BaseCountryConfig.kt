/*
 * Derives each network and third-party id of one country from its country code and an environment
 * code, so a subclass only passes its CountryEnum.
 */
package com.torderio.xiaofu.config.countryConfig

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.networkConfig.INetworkConfig
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean
import com.torderio.xiaofu.config.thirdLibConfig.IThirdLibConfig
import com.torderio.xiaofu.config.thirdLibConfig.ThirdLibConfigBean

/**
 *  @desc  国家配置: client id 与三方库 id 按国家和环境命名，由该环境的服务端登记
 **/
abstract class BaseCountryConfig(private val country: CountryEnum) : INetworkConfig, IThirdLibConfig {

    override fun currentCountry(): CountryEnum = country

    /**
     * Sets only client_id, and each call builds a fresh bean; with QA, whose code is "qa", the id
     * ends in "-qa".
     */
    private fun client(env: EnvironmentEnum) = NetworkConfigBean().apply {
        client_id = "xiaofu-${country.countryCode()}-${env.environmentCode()}"
    }

    /**
     * The four overrides differ only in the environment they pass.
     */
    override fun configClientDev() = client(EnvironmentEnum.DEV)
    override fun configClientQA() = client(EnvironmentEnum.QA)
    override fun configClientUat() = client(EnvironmentEnum.UAT)
    override fun configClientProd() = client(EnvironmentEnum.PROD)

    private fun thirdLib(env: EnvironmentEnum) = ThirdLibConfigBean().apply {
        // One suffix, country code then environment code, is shared by all six third-party values;
        // with PROD each of them ends in "-prod".
        val suffix = "${country.countryCode()}-${env.environmentCode()}"
        mta_app_key = "mta-$suffix"
        bugly_app_id = "bugly-$suffix"
        bugly_app_key = "bugly-key-$suffix"
        new_lens_app_key = "lens-$suffix"
        het_app_id = "het-$suffix"
        het_app_secret = "het-secret-$suffix"
    }

    override fun configThirdLibDev() = thirdLib(EnvironmentEnum.DEV)
    override fun configThirdLibQA() = thirdLib(EnvironmentEnum.QA)
    override fun configThirdLibUat() = thirdLib(EnvironmentEnum.UAT)
    override fun configThirdLibProd() = thirdLib(EnvironmentEnum.PROD)
}
