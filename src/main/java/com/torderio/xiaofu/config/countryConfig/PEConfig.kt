/*
 * Country config for CountryEnum.PE; every value comes from BaseCountryConfig.
 */
package com.torderio.xiaofu.config.countryConfig

import com.torderio.xiaofu.config.enumConfig.CountryEnum

class PEConfig : BaseCountryConfig(CountryEnum.PE)
