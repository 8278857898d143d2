/*
 * Pairs each run environment with a short code, used inside generated ids, and a display name.
 */
package com.torderio.xiaofu.config.enumConfig

import com.torderio.xiaofu.base.BaseConfig

/**
 *  @packageName     com.torderio.xiaofu.config.enumConfig
 *  @desc            枚举配置-运行环境
 **/
enum class EnvironmentEnum(private val code: String, private val envName: String) {
    DEV("dev", BaseConfig.STR_ENVIRONMENT_DEV),
    QA("qa", BaseConfig.STR_ENVIRONMENT_QA),
    UAT("uat", BaseConfig.STR_ENVIRONMENT_UAT),
    PROD("prod", BaseConfig.STR_ENVIRONMENT_PROD);

    fun environmentCode(): String = code
    fun environmentName(): String = envName
    /**
     * The index is the declaration position, DEV 0 up to PROD 3, so reordering the constants
     * shifts it.
     */
    fun environmentIndex(): Int = ordinal
}
