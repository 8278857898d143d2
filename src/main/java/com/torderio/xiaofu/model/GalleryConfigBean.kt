package com.torderio.xiaofu.model

/**
 * The page's album request: least and most pictures, as numbers in strings.
 */
class GalleryConfigBean {
    var min: String? = null
    var max: String? = null
}
