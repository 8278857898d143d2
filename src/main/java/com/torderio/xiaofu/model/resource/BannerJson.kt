/*
 * Banner part of a ModuleResource: image and video, both null until set.
 */
package com.torderio.xiaofu.model.resource

class BannerJson {
    var image: String? = null
    var video: String? = null
}
