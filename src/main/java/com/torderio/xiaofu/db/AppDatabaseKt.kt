package com.torderio.xiaofu.db

/**
 * The device database file name | 数据库文件名
 */
const val DATABASE_NAME = "mk_skin_analyzer"
