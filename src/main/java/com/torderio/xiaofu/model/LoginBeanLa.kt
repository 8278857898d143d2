/*
 * Plain holder of the token answer with one mutable property per key. A key left unset keeps
 * expires_in at 0 and every other property null.
 */
package com.torderio.xiaofu.model

/**
 * The OAuth server's token answer (authcode_access_token, refresh_token).
 */
class LoginBeanLa {
    var access_token: String? = null
    var refresh_token: String? = null
    var expires_in: Long = 0
    var scope: String? = null
    var token_type: String? = null
    var authorized_consultant_key: String? = null
    var authorized_consultant_subsidiary: String? = null
    var mac_key: String? = null
    var mac_algorithm: String? = null
    var authorized_contact_id: String? = null
    var consultantId: String? = null
    var firstname: String? = null
    var lastname: String? = null
}
