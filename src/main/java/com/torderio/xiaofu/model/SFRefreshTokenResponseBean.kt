/*
 * Plain holder of the refresh answer; every property is a nullable String that stays null until
 * set.
 */
package com.torderio.xiaofu.model

/**
 * The Salesforce login server's refresh_token answer.
 */
class SFRefreshTokenResponseBean {
    var access_token: String? = null
    var scope: String? = null
    var token_type: String? = null
    var instance_url: String? = null
    var id: String? = null
    var issued_at: String? = null
    var signature: String? = null
}
