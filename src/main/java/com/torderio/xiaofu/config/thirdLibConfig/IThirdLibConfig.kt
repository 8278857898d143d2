/*
 * Picks the third-party library settings for a build environment: callers use configThirdLib,
 * which dispatches to the one per-environment method an implementer supplies.
 */
package com.torderio.xiaofu.config.thirdLibConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

interface IThirdLibConfig {
    /**
     * 第三方组件配置
     */
    fun configThirdLib(env: EnvironmentEnum): ThirdLibConfigBean {
        // Used as an expression, this when must cover every EnvironmentEnum value, so a new value
        // needs a branch here before it compiles.
        return when (env) {
            EnvironmentEnum.DEV -> configThirdLibDev()
            EnvironmentEnum.QA -> configThirdLibQA()
            EnvironmentEnum.UAT -> configThirdLibUat()
            EnvironmentEnum.PROD -> configThirdLibProd()
        }
    }

    /**
     * 第三方组件 Dev 配置
     */
    fun configThirdLibDev(): ThirdLibConfigBean

    /**
     * 第三方组件 Prod 配置
     */
    fun configThirdLibProd(): ThirdLibConfigBean

    /**
     * 第三方组件 QA 配置
     */
    fun configThirdLibQA(): ThirdLibConfigBean

    /**
     * 第三方组件 Uat 配置
     */
    fun configThirdLibUat(): ThirdLibConfigBean
}
