package com.salesforce.androidsdk.config

import com.torderio.xiaofu.config.ConfigFactory
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

/**
 * Salesforce login of a market: its login server, the app's callback uri and client id.
 */
class SFCountryConfig(val loginUrl: String, val callbackUrl: String, val clientId: String) {
    companion object {
        fun getConfig(country: CountryEnum, env: EnvironmentEnum): SFCountryConfig {
            val network = ConfigFactory.createNetworkConfig(env, country)
            return SFCountryConfig(network.sf_oauth_url, network.sf_oauth_callback, network.client_id)
        }
    }
}
