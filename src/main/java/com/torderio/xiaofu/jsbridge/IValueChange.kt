/*
 * Pushes named value changes to registered web views, pruning stale ones.
 */
package com.torderio.xiaofu.jsbridge

interface IValueChange {
    fun addValue(valueChangeBean: ValueChangeBean)

    fun onValueChange(function: String, data: Any)

    fun gcContext()
}
