/*
 * Persists the selected build environment (DEV, QA, UAT or PROD) in shared preferences and reads
 * it back as an enum. configEnv only stores the code; other config holders pick it up when they
 * next rebuild, for instance through CountryConfig.configCountry.
 */
package com.torderio.xiaofu.config

import android.util.Log
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.model.IAppEnvConfig
import com.torderio.xiaofu.utils.SPUtil

private const val TAG = "EnvironmentConfig"

class EnvironmentConfig private constructor() {

    companion object Config : IAppEnvConfig {
        // 用于保存 环境 设置 的 sp 文件名
        private const val NAME_ENV_SP = "Environment_mk"
        //当前 环境标识 存放字段
        private const val KEY_CURRENT_ENV = "environment"

        override fun configEnv(env: EnvironmentEnum) {
            Log.i(TAG, "EnvironmentConfig -> applyEnv -> 设置 app 运行环境 : ${env.environmentCode()}")
            setEnvironment(env)
        }

        fun getCurrentEnv(): EnvironmentEnum {
            return getEnvironment().let {
                // A stored code matching none of the four constants maps to DEV, so a missing or
                // stale value never fails.
                when (it) {
                    EnvironmentEnum.DEV.environmentCode() -> EnvironmentEnum.DEV
                    EnvironmentEnum.QA.environmentCode() -> EnvironmentEnum.QA
                    EnvironmentEnum.UAT.environmentCode() -> EnvironmentEnum.UAT
                    EnvironmentEnum.PROD.environmentCode() -> EnvironmentEnum.PROD
                    else -> EnvironmentEnum.DEV
                }
            }.let {
                Log.i(TAG, "EnvironmentConfig -> currentEnv -> ${it.environmentCode()} ")
                it
            }
        }

        fun getCurrentEnvCode(): String {
            return getCurrentEnv().environmentCode()
        }

        fun getCurrentEnvName(): String {
            return getCurrentEnv().environmentName()
        }

        // 获取保存在 sp 中的 environment
        private fun getEnvironment(): String? {
            // DEV's code is the default when nothing has been saved yet.
            return SPUtil.getInstance(NAME_ENV_SP).getString(KEY_CURRENT_ENV, EnvironmentEnum.DEV.environmentCode())
        }

        // 将 environment 保存在 sp 中
        private fun setEnvironment(environment: EnvironmentEnum) {

            // The code, not the enum name, is stored, matching the comparisons in getCurrentEnv.
            SPUtil.getInstance(NAME_ENV_SP).put(KEY_CURRENT_ENV, environment.environmentCode())
        }
    }
}
