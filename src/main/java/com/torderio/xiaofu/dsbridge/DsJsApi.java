/*
 * Exposes methods to page JavaScript through @JavascriptInterface and forwards most of them to one
 * JsApiViewModel, passing the raw argument and the completion handler unchanged so the view model
 * can answer the page through its callBack. The busy, error, animation-close, schema and captcha
 * calls are first handed to BaseApplication.runOnUiThread, because they touch dialogs or
 * activities. The remaining calls run directly on the thread that invoked them. Construction marks
 * the view model's call type as "ds", and that value decides how callJs calls into the page.
 */
package com.torderio.xiaofu.dsbridge;

import android.webkit.JavascriptInterface;

import com.torderio.xiaofu.base.BaseApplication;

public class DsJsApi {
    JsApiViewModel api;

    public DsJsApi(JsApiViewModel api) {
        this.api = api;
        // Must be set before any callJs: the value "ds" selects callHandlerDs with an argument
        // array instead of callHandler.
        this.api.callType="ds";
    }

    /**
     * Synchronous call: the returned string goes straight back to the page, e.g. msg "a" returns
     * "a［syn call］".
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        // Replies to the page first, then invokes the page's addValue with the arguments 1 and 4
        // through callJs.
        handler.complete(msg + " [ asyn 11111111111 call]");
        api.callJs("addValue", new Integer[]{1, 4});
    }

    @JavascriptInterface
    public void getAccessTokenValue(Object data, CompletionHandler<String> function) {
        api.getAccessTokenValue(data,function);
    }

    @JavascriptInterface
    public void getSafeArea(Object data, CompletionHandler<String> function) {
        api.getSafeArea(data,function);
    }

    @JavascriptInterface
    public void getSettings(Object data, CompletionHandler<String> function) {
        api.getSettings(data,function);
    }

    @JavascriptInterface
    public void getWebviewType(Object data, CompletionHandler<String> function) {
        api.getWebviewType(data,function);
    }

    @JavascriptInterface
    public void canOpenBrowser(Object data, CompletionHandler<String> function) {
        api.canOpenBrowser(data,function);
    }

    @JavascriptInterface
    public void stopBusy(Object data, CompletionHandler<String> function) {
        // Handed to runOnUiThread because the handler dismisses the loading dialog and may update
        // the loading activity.
        BaseApplication.getInstance().runOnUiThread(() -> api.stopBusy(data,function));
    }

    @JavascriptInterface
    public void startBusy(Object data, CompletionHandler<String> function) {
        BaseApplication.getInstance().runOnUiThread(() -> api.startBusy(data,function));
    }

    @JavascriptInterface
    public void analysisError(Object data, CompletionHandler<String> function) {
        BaseApplication.getInstance().runOnUiThread(() -> api.analysisError(data,function));
    }

    @JavascriptInterface
    public void closeAnimationWebview(Object data, CompletionHandler<String> function) {
        BaseApplication.getInstance().runOnUiThread(() -> api.closeAnimationWebview(data,function));
    }

    @JavascriptInterface
    public void setOpaque(Object data, CompletionHandler<String> function) {
        // Runs on the calling thread; the view model parses the JSON itself and posts the listener
        // call through runOnUiThread.
        api.setOpaque(data,function);
    }

    @JavascriptInterface
    public void closeNativeWebview(Object data, CompletionHandler<String> function) {
        api.closeNativeWebview(data,function);
    }

    @JavascriptInterface
    public void openSchema(Object data, CompletionHandler<String> function) {
        BaseApplication.getInstance().runOnUiThread(() -> api.openSchema(data,function));
    }

    @JavascriptInterface
    public void getCaptchaCode(Object data, CompletionHandler<String> function) {
        BaseApplication.getInstance().runOnUiThread(() -> api.getCaptchaCode(data,function));
    }

    @JavascriptInterface
    public void setSharedValue(Object data, CompletionHandler<String> function) {
        api.setSharedValue(data,function);
    }

    @JavascriptInterface
    public void getSessionValue(Object data, CompletionHandler<String> function) {
        api.getSessionValue(data,function);
    }

    @JavascriptInterface
    public void getUserProfile(Object data, CompletionHandler<String> function) {
        api.getUserProfile(data,function);
    }

    @JavascriptInterface
    public void getPageStack(Object data, CompletionHandler<String> function) {
        api.getPageStack(data,function);
    }

    @JavascriptInterface
    public void openTestReport(Object data, CompletionHandler<String> function) {
        api.openTestReport(data,function);
    }

    @JavascriptInterface
    public void share(Object data, CompletionHandler<String> function) {
        api.share(data,function);
    }

}
