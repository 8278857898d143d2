package com.torderio.xiaofu.config.model

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

/**
 *  @pathName        com.torderio.xiaofu.config.model
 *  @group           App模块
 *  @desc           环境配置
 **/
interface IAppEnvConfig {

    /**
     * Accepts only EnvironmentEnum constants; the client setup below maps the same four.
     */
    fun configEnv(env: EnvironmentEnum)
}
