/*
 * Mutable app and environment settings with preset defaults for subsidiary CN and language zh_CN.
 */
package com.torderio.xiaofu.model

class SystemSettingInfo {
    var debug = false
    var multi = false
    var env = ""
    var subsidiary = "CN"
    var lang = "zh_CN"
    var device_id = "6aef9deb-3fa0-46a7-b90e-ba8ac0da93d4"
    var app_version = "4.0.0"
    var os = "Android "
}
