package com.torderio.xiaofu.model

/**
 * Advanced测试状态
 */
const val STATE_AISKIN_TO_PRIMARY_TEST = "AISKIN_TO_PRIMARY_TEST"
const val STATE_AISKIN_FINISH_PRIMARY_TEST = "AISKIN_FINISH_PRIMARY_TEST"
const val STATE_AISKIN_TO_DEEP_TEST = "AISKIN_TO_DEEP_TEST"
const val STATE_FINISH = "FINISH"

const val SOURCE_APP = "APP" //来自App检测
const val SOURCE_ONLY_HET = "APP_FACE" //只含有HET
const val SOURCE_H5 = "H5" //来自H5导入

const val OLD_VERSION = "1" //旧报告

/**
 * 报告版本2
 */
const val VERSION_2 = "2"

/**
 * 报告版本3
 */
const val VERSION_3 = "3"

/**
 * NEW_VERSION aliases VERSION_2, so it stays "2" although VERSION_3 is defined.
 */
const val NEW_VERSION = VERSION_2

/**
 * Values returned by TestRecordsBeanV3.getItemType; unmatched types give -1.
 */
const val TYPE_AI_SKIN = 1
const val TYPE_AR = 2
const val TYPE_INVITATION = 3
const val TYPE_OFFLINE_SALE = 4
