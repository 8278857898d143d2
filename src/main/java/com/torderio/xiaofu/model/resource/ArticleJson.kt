/*
 * Article part of a ModuleResource: its id, 0 until set, and its content.
 */
package com.torderio.xiaofu.model.resource

class ArticleJson {
    var id: Long = 0
    var content: String? = null
}
