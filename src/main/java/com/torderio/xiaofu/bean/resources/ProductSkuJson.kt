/*
 * Serializable wrapper around a list of ProductSku entries in one field.
 */
package com.torderio.xiaofu.bean.resources

import java.io.Serializable

data class ProductSkuJson(
    val list: List<ProductSku>
) : Serializable
