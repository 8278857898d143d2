/*
 * Serializable product text record holding desc, desc_sa and overview strings.
 */
package com.torderio.xiaofu.bean.resources

import java.io.Serializable

data class ProductJson(
    val desc: String,
    val desc_sa: String,
    val overview: String
) : Serializable
