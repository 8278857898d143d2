package com.torderio.xiaofu;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A page's calls into a WebView's window._dsbridge, made on a thread of their own as a page's
 * JavaScript thread makes them.
 */
public class PageBridge {
    private final WebView webView;
    private final ExecutorService javaScriptThread = Executors.newSingleThreadExecutor();
    private int callbacks;

    public PageBridge(WebView webView) {
        this.webView = webView;
    }

    /** A sync call: the answer's data. */
    public Object call(String method, Object data) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        String args = new JSONObject().put("data", data).put("_dscbstub", "cb" + (++callbacks)).toString();
        String answer = javaScriptThread.submit(() -> (String) bridge.getClass()
                .getMethod("call", String.class, String.class).invoke(bridge, method, args)).get();
        JSONObject json = new JSONObject(answer);
        assertEquals(answer, 0, json.getInt("code"));
        return json.opt("data");
    }

    /** An async call: the value handed to the page's callback. */
    public String callAsync(String method, Object data) throws Exception {
        call(method, data);
        return lastAnswer();
    }

    /** The value handed to the last call's callback, once it is run. */
    public String lastAnswer() throws Exception {
        return answer("cb" + callbacks + "(");
    }

    /** The value of the last script that calls the page's function, once it is run. */
    public String answer(String function) throws Exception {
        await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(function));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String result = (String) new JSONTokener(script.substring(script.indexOf(function) + function.length())).nextValue();
        return new JSONObject(result).optString("data");
    }
}
