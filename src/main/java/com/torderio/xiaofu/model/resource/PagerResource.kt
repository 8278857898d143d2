package com.torderio.xiaofu.model.resource

/**
 * A content page module and its resources.
 */
class PagerResource {
    var moduleTag: String? = null
    var moduleResources: List<ModuleResource>? = null
}
