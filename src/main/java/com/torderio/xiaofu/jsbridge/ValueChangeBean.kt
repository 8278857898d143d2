/*
 * Holds one web view registration for ValueChange; the fragment and activity, when set, let
 * gcContext tell whether the web view's host is gone.
 */
package com.torderio.xiaofu.jsbridge

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment

class ValueChangeBean {
    var fragment: Fragment? = null
        get() = field
        set(value) {
            field = value
        }
    var activity: Activity? = null
        get() = field
        set(value) {
            field = value
        }
    var webView: WebView? = null
        get() = field
        set(value) {
            field = value
        }
}
