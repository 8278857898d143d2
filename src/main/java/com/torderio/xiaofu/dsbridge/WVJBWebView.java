/*
 * Carries calls both ways over one WebView. Page calls arrive on Bridge.call, which finds an
 * object registered under the namespace and invokes a matching annotated method through
 * reflection. Native calls leave through send, which numbers each call and keeps its callback in
 * handlerMap until returnValue delivers the page's answer. Bridge methods run off the UI thread,
 * so scripts and native callbacks are posted to the main looper.
 */
package com.torderio.xiaofu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's DSBridge-style WebView for its own JS APIs (DsJsApi): the page calls
 * window._dsbridge.call("[namespace.]method", "{\"data\":arg,\"_dscbstub\":\"cb\"}"); a method
 * (Object) answers at once, a method (Object, CompletionHandler) answers later into the page's
 * callback cb. callHandlerDs / callHandler call handlers the page registered; their answers come
 * back through window._dsbridge.returnValue(id, value).
 */
public class WVJBWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    /**
     * Pending native callbacks by call id; returnValue removes each entry when its answer arrives.
     */
    private final Map<Integer, Object> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace maps to the empty key; registering the same namespace again replaces
        // the earlier object.
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void callHandlerDs(String method, Object[] args) {
        callHandlerDs(method, args, null);
    }

    public void callHandlerDs(String method, Object[] args, OnReturnValue<Object> handler) {
        // Null args become an empty array, so the page receives a JSON array text either way.
        send(method, String.valueOf(JSONObject.wrap(args == null ? new Object[0] : args)), handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        send(handlerName, String.valueOf(JSONObject.wrap(data)), callback);
    }

    private void send(String method, String data, Object callback) {
        // Pre-increment makes the first id 1; an id is used up even without a callback, so ids
        // stay distinct per view.
        int id = ++callID;
        if (callback != null) {
            handlerMap.put(id, callback);
        }
        JSONObject info = new JSONObject();
        try {
            // data goes in as JSON text inside a string field, so the page must parse it a second
            // time.
            info.put("method", method).put("callbackId", id).put("data", data);
        } catch (Exception ignored) {
        }
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    private void evaluate(String script) {
        // evaluateJavascript must run on the UI thread, while send can be reached from any thread.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /**
     * The object the page reaches as window._dsbridge.
     */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // The name splits at the last dot: "a.b.c" targets namespace "a.b" and method "c",
                // while "c" alone gives dot -1, the default namespace and the whole name.
                int dot = methodName.lastIndexOf('.');
                Object target = javaScriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                // A null or empty argument string counts as an empty object, which leaves both
                // data and the callback name null.
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                Method method = target == null ? null : find(target, name);
                if (method == null) {
                    return ret.put("code", -1).put("data", "no method " + methodName).toString();
                }
                // Two parameters mean the CompletionHandler form, which answers code 0 at once and
                // sends its data later through PageCallback.
                if (method.getParameterTypes().length == 2) {
                    method.invoke(target, data, new PageCallback(callback));
                    return ret.put("code", 0).toString();
                }
                return ret.put("code", 0).put("data", method.invoke(target, data)).toString();
            } catch (Exception e) {
                // Method.invoke wraps the method's own exception in InvocationTargetException, so
                // the cause is reported, quoted as a JSON string.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(cause)) + "}";
            }
        }

        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public void returnValue(int id, String value) {
            // Removing the entry makes each id answer at most once; a repeated or unknown id finds
            // null, and the posted task does nothing.
            Object callback = handlerMap.remove(id);
            mainHandler.post(() -> {
                if (callback instanceof OnReturnValue) {
                    ((OnReturnValue<Object>) callback).onValue(value);
                } else if (callback instanceof WVJBResponseCallback) {
                    ((WVJBResponseCallback) callback).onResult(value);
                }
            });
        }
    }

    private static Method find(Object target, String name) {
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            // getMethods lists public methods, inherited ones too, in no fixed order, so among
            // overloads of one name the first one that fits wins.
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && (p.length == 1 || (p.length == 2 && p[1] == CompletionHandler.class))) {
                return m;
            }
        }
        return null;
    }

    /**
     * Hands an async answer to the page's callback; the last one removes it.
     */
    private class PageCallback implements CompletionHandler<Object> {
        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            reply(null, true);
        }

        @Override
        public void complete(Object value) {
            reply(value, true);
        }

        @Override
        public void setProgressData(Object value) {
            // A progress answer leaves the page function in place for further answers.
            reply(value, false);
        }

        private void reply(Object value, boolean last) {
            if (callback == null) {
                return;
            }
            try {
                // Without a callback name the answer is dropped. The result is quoted into a JS
                // string literal, and after the last answer the page function is deleted, so a
                // later call throws inside the script's try and is ignored.
                String result = new JSONObject().put("code", 0).put("data", value).toString();
                evaluate("try{" + callback + "(" + JSONObject.quote(result) + ")"
                        + (last ? ";delete window." + callback : "") + "}catch(e){}");
            } catch (Exception ignored) {
            }
        }
    }

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }
}
