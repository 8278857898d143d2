/*
 * Keeps a stack of registered web views and forwards each value change to the most recently added
 * one as a bridge handler call. addValue prunes dead entries before pushing a new one.
 * onValueChange dispatches through BaseApplication's runOnUiThread and drops the top entry if the
 * call throws.
 */
package com.torderio.xiaofu.jsbridge

import android.util.Log
import android.webkit.WebView
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.dsbridge.WVJBWebView

class ValueChange : IValueChange {
    private var webViewList: MutableList<ValueChangeBean> = mutableListOf()
    override fun addValue(valueChangeBean: ValueChangeBean) {
        gcContext()
        webViewList.add(valueChangeBean)
    }


    override fun onValueChange(function: String, data: Any) {
        BaseApplication.getInstance().runOnUiThread {
            Log.i("jsModel", "call $function $data")
            if (webViewList.size < 1) return@runOnUiThread
            // Only the top entry is called. If its webView is null or is not a WVJBWebView,
            // nothing is sent, with no fallback to earlier entries.
            var top: WebView? = (webViewList[(webViewList.size - 1)].webView
                ?: return@runOnUiThread)
            if (top is WVJBWebView) {
                top = top as WVJBWebView
                try {

                    (top as WVJBWebView).callHandlerDs(function, arrayOf(data))
                } catch (e: Exception) {
                    webViewList.removeAt(webViewList.size - 1)
                }
            }
        }
    }

    override fun gcContext() {
        if (webViewList.size <= 0) return
        var size = webViewList.size - 1
        // Iterates backwards so removeAt never shifts an index still to be visited.
        while (size >= 0) {
            val bean = webViewList[size]
            val webView = bean.webView
            val fragment = bean.fragment
            val activity = bean.activity
            if (fragment != null && (!fragment.isAdded)) {
                webViewList.removeAt(size)
            } else if (activity != null && (activity.isDestroyed)) {
                webViewList.removeAt(size)
            } else if (webView == null) {
                webViewList.removeAt(size)
            }
            size--
        }
    }


}
