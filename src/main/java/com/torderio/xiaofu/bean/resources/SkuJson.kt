/*
 * Serializable value holder for an item's descriptions, price and its unit, sale unit and image
 * URLs.
 */
package com.torderio.xiaofu.bean.resources

import java.io.Serializable

data class SkuJson(
    val desc: String,
    val desc_sa: String,
    val price:String,
    val price_unit: String,
    val sku_image_url: List<String>,
    val sale_unit: String
):Serializable {
}
