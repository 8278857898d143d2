package com.torderio.xiaofu.model.resource

/**
 * One resource of a content module: an article or a banner.
 */
class ModuleResource {
    var resourceId: String? = null
    var resourceName: String? = null
    var articleJson: ArticleJson? = null
    var bannerJson: BannerJson? = null
}
