/*
 * Holds one product SKU's fields as immutable constructor properties, plus mutable state declared
 * in the class body.
 */
package com.torderio.xiaofu.bean.resources

import com.torderio.xiaofu.network.listener.ISelecter
import java.io.Serializable

data class ProductSku(
    val application_tips: String,
    val confirmed: Boolean,
    val created_at: String,
    val desc: String,
    val desc_sa: String,
    val formula_name: String,
    val howit_works: String,
    val id: Int,
    val key_ingredients: String,
    val name: String,
    val oe_product_id: String,
    val oe_sku_id: String,
    val overview: String,
    val price: Int,
    val price_unit: String,
    val product_name: String,
    val rgb_code: String,
    val rgb_codes: List<Any>,
    val sale_unit: String,
    val shade_name: String,
    val sku_attrs: String,
    val sku_image_url: List<String>,
    val sku_image_url_pim: List<String>,
    val sku_thumbnail_url: List<String>,
    val status: Int,
    val updated_at: String
) : Serializable, ISelecter {
    /**
     * Body properties sit outside the data-class constructor, so equals, hashCode, copy and
     * toString ignore this flag; it starts false on each new instance.
     */
    override var isSelected: Boolean = false
    var num: Int = 0
    /**
     * Defaults differ: num starts at 0 while count starts at 1.
     */
    var count = 1
}
