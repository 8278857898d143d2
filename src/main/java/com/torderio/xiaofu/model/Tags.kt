package com.torderio.xiaofu.model

import java.io.Serializable

/**
 * A tag of a recommended product.
 */
class Tags : Serializable {
    var name: String? = null
}
