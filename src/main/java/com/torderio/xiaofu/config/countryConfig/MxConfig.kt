/*
 * Country config for CountryEnum.MX; every value comes from BaseCountryConfig.
 */
package com.torderio.xiaofu.config.countryConfig

import com.torderio.xiaofu.config.enumConfig.CountryEnum

class MxConfig : BaseCountryConfig(CountryEnum.MX)
