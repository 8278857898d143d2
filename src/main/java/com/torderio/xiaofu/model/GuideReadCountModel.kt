package com.torderio.xiaofu.model

/**
 * How often one content resource has been read.
 */
class GuideReadCountModel {
    var resourceId: String? = null
    var readCount: Int = 0
}
