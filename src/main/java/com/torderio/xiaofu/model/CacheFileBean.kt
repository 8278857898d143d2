package com.torderio.xiaofu.model

/**
 * A file passed to and from the page: its name and its content in base64.
 */
class CacheFileBean(val filename: String?, val data: String?)
