package com.torderio.xiaofu.model

/**
 * A saved skin test record: its history id and number, score and deductions.
 */
class RecordInitialBean {
    var useHisId: String = ""
    var useHisNo: String = ""
    var score: String = ""
    var deductions: Any? = null
}
