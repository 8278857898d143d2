package com.torderio.xiaofu.config.model

/**
 *  @pathName        com.torderio.xiaofu.config.model
 **/
interface IAppConfig : IAppCountryConfig, IAppEnvConfig, IAppLanguageConfig
