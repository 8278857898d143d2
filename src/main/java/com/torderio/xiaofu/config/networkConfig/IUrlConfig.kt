package com.torderio.xiaofu.config.networkConfig

/**
 *  @pathName        com.torderio.xiaofu.config.networkConfig
 *  @desc           请求 url 配置
 **/
private const val helper_url = "https://%s-skin-analyzer.example/helper/index.html"
/**
 * %s is a format slot, while {access_token}, {bt} and {et} are named tokens that String.format
 * leaves as they are.
 */
private const val report_url = "https://%s-skin-analyzer.example/report/info/{access_token}?begintime={bt}&endtime={et}"
