// Stand-in for DSBridge's DWebView (wendu.dsbridge; not served). It does a DSBridge's work: the page
// calls window._dsbridge.call("namespace.method", "{\"data\":arg,\"_dscbstub\":\"cb\"}"); the
// object added under that namespace answers with a sync return value, or later through a
// CompletionHandler whose value is handed to the page's callback cb. callHandler calls a handler the
// page registered; its answer comes back through window._dsbridge.returnValue(id, value).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context) {
        this(context, null);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method).put("callbackId", id).put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception ignored) {
        }
        // The call is evaluated at once, unlike DSBridge's DWebView, which holds calls made before
        // the page's bridge has initialised and sends them afterwards. Here a call made too early
        // does nothing, and its stored listener is never run.
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    private void evaluate(String script) {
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
                int dot = methodName.lastIndexOf('.');
                Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                if (target == null) {
                    return ret.put("code", -1).put("data", "no namespace for " + methodName).toString();
                }
                Method async = find(target, name, true);
                if (async != null) {
                    async.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object value) {
                            reply(value, true);
                        }

                        @Override
                        public void complete() {
                            reply(null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            reply(value, false);
                        }

                        private void reply(Object value, boolean complete) {
                            if (callback == null) {
                                return;
                            }
                            try {
                                JSONObject r = new JSONObject().put("code", 0).put("data", value);
                                evaluate("try{" + callback + "(" + JSONObject.quote(r.toString()) + ".toString())"
                                        + (complete ? ";delete window." + callback : "") + "}catch(e){}");
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    return ret.put("code", 0).toString();
                }
                Method sync = find(target, name, false);
                if (sync == null) {
                    return ret.put("code", -1).put("data", "no method " + methodName).toString();
                }
                return ret.put("code", 0).put("data", sync.invoke(target, data)).toString();
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                try {
                    return ret.put("code", -1).put("data", String.valueOf(cause)).toString();
                } catch (Exception ignored) {
                    return "{\"code\":-1}";
                }
            }
        }

        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public void returnValue(int id, String value) {
            OnReturnValue handler = handlerMap.remove(id);
            if (handler != null) {
                mainHandler.post(() -> handler.onValue(value));
            }
        }
    }

    private static Method find(Object target, String name, boolean async) {
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && p.length == (async ? 2 : 1) && (!async || p[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }
}
