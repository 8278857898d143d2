package com.torderio.xiaofu.config.model

import com.torderio.xiaofu.config.enumConfig.CountryEnum

/**
 *  @pathName        com.torderio.xiaofu.config.model
 *  @desc            国家 配置
 **/
interface IAppCountryConfig {

    /**
     * Takes one CountryEnum constant, so only countries listed there can be set.
     */
    fun configCountry(country: CountryEnum)
}
