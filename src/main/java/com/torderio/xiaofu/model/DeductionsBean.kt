package com.torderio.xiaofu.model

import java.io.Serializable

/**
 * One deduction of a skin score: what it is for and how many points.
 */
class DeductionsBean : Serializable {
    var name: String? = null
    var score: String? = null
}
