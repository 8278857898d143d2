/*
 * Implements the native side of the page bridge. Each handler takes the raw argument from
 * JavaScript and a callback object, then does device, dialog, clipboard, storage or navigation
 * work; many answer through callBack, which accepts either a WVJB response callback or a
 * CompletionHandler. The instance holds one web view and a service object, and several handlers
 * act only when that object is a particular activity type. Construction registers the web view in
 * a value-change list shared by the session, shared and storage value services. One lazily created
 * loading dialog is shown and dismissed in blocks passed to BaseApplication.runOnUiThread.
 * Outgoing calls to page scripts go through callJs, whose form depends on callType.
 */
package com.torderio.xiaofu.dsbridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.cache.AppCache;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.constant.CacheConstant;
import com.torderio.xiaofu.dsbridge.api.JsSystemApi;
import com.torderio.xiaofu.jsbridge.IValueChange;
import com.torderio.xiaofu.jsbridge.ValueChange;
import com.torderio.xiaofu.jsbridge.ValueChangeBean;
import com.torderio.xiaofu.model.InviteFlow;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SystemSettingInfo;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.ui.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.ui.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.utils.JSLogicRouter;
import com.torderio.xiaofu.utils.ScreenUtil;
import com.torderio.xiaofu.view.dialog.LoadingDialog;
import com.mk.upload.utils.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsApiViewModel {
    private WVJBWebView webView;
    /**
     * Checked with instanceof against FullFacePicLoadingActivity or WebViewJsApiActivity before
     * most calls into it; analysisError requires it to be a FullFacePicLoadingActivity.
     */
    Object service;
    public static Gson gson = new Gson();
    private IValueChange valueChange;

    private boolean isHasShared = false;
    /**
     * Shared by all instances; a single-thread executor runs submitted tasks one at a time, in
     * order.
     */
    static ExecutorService executor = Executors.newSingleThreadExecutor();
    static Object lazyCallFunction;

    /**
     * Created lazily and set back to null when dismissed, so the first showDialog after a close
     * builds a new dialog on the web view's context.
     */
    public LoadingDialog httpLoadingDialog;
    private WebViewJsApiActivity.OpaqueListener opaqueListener;
    /**
     * Returned unchanged to the page by getWebviewType.
     */
    int serviceType;

    public void destory(){
    }

    /**
     * Shared reply objects, filled once by the static block as {"result":true} and
     * {"result":false}; handlers send these same instances back.
     */
    public static final JSONObject defaultBack = new JSONObject();
    public static final JSONObject defaultFailBack = new JSONObject();

    static {
        try {
            defaultBack.put("result", true);
            defaultFailBack.put("result", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the value-change list held by SessionValueService, creating it for the first web
     * view. It then appends this web view and gives the same list to all three value services, so
     * they share one set of registered pages.
     */
    public JsApiViewModel(WVJBWebView webView, int serviceType, Object service) {
        this.webView = webView;
        this.serviceType = serviceType;
        this.service = service;
        valueChange = SessionValueService.getInstance().getValueChange();
        if (valueChange == null) {//第一个
            valueChange = new ValueChange();

        }
        ValueChangeBean v1 = new ValueChangeBean();
        v1.setWebView(webView);
        valueChange.addValue(v1);
        SessionValueService.getInstance().setValueChange(valueChange);
        ShareValueService.getInstance().setValueChange(valueChange);
        StorageValueService.getInstance().setValueChange(valueChange);
    }

    Object appSandbox;

    /**
     * Set to "ds" by DsJsApi; any other value, including null, makes callJs use callHandler.
     */
    public String callType;

    public void callTelNumber(Object data, Object function) {
        Log.i("unionPayListener", "testObjcCallback called: " + data);
        // Opens the dialer with the number filled in rather than placing a call;
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.getContext().startActivity(intent);
    }

    public void callSmsNumber(Object data, Object function) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // Expects JSON with number and message; a parse failure is only logged, and the SENDTO
        // intent still starts.
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            intent.setData(Uri.parse("smsto:" + jsonObject.optString("number")));
            intent.putExtra("sms_body", jsonObject.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getContext().startActivity(intent);
    }

    public void sms(Object data, Object function) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // Checks the raw text for "phone" before reading the field. An array value is joined
            // with commas, e.g. ["1","2"] becomes "smsto:1,2"; any other value is used as its
            // text.
            if (data.toString().contains("phone")) {
                Object phone = jsonObject.get("phone");
                String number = "";
                if (phone != null) {
                    if (phone instanceof JSONArray) {
                        int length = ((JSONArray) phone).length();
                        for (int i = 0; i < length; i++) {
                            number += ((JSONArray) phone).getString(i) + ",";
                        }
                        if (number.endsWith(",")) {
                            number = number.substring(0, number.length() - 1);
                        }
                    } else {
                        number = "" + phone.toString();
                    }
                }
                // If the phone value gives empty text, no data is set on the intent.
                if (!TextUtils.isEmpty(number)) {
                    intent.setData(Uri.parse("smsto:" + number));
                }
            } else {
                intent.setData(Uri.parse("smsto:"));
            }
            intent.putExtra("sms_body", jsonObject.optString("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getContext().startActivity(intent);
    }

    /**
     * Dismisses the loading dialog; when the data is not null and service is a
     * FullFacePicLoadingActivity, it also calls that activity's setLoadAnalysis.
     */
    public void stopBusy(Object data, Object function) {
        closeDialog();
        BaseApplication.getInstance().runOnUiThread(() -> {
            if (service instanceof FullFacePicLoadingActivity && data != null) {
                KLog.d("调用stopBusy-----------------------------");
                ((FullFacePicLoadingActivity) service).setLoadAnalysis();
            }
        });
    }

    /**
     * The dialog is shown before parsing, so non-JSON data leaves it showing without updating the
     * activity's loading text.
     */
    public void startBusy(Object data, Object function) {
        showDialog();
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            KLog.d("调用startBusy-----------------------------" + jsonObject.optString("title"));
            BaseApplication.getInstance().runOnUiThread(() -> {
                if (service instanceof FullFacePicLoadingActivity && data != null) {
                    String title = jsonObject.optString("title");
                    ((FullFacePicLoadingActivity) service).starLoadingText(title);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void analysisError(Object data, Object function) {
        KLog.d("调用analysisError-----------------------------");
        ((FullFacePicLoadingActivity) service).analysisError();

    }

    public void setOpaqueListener(WebViewJsApiActivity.OpaqueListener opaqueListener) {
        this.opaqueListener = opaqueListener;
    }

    /**
     * useHistoryId is required: a missing field or non-JSON data throws a RuntimeException before
     * the block is posted. Inside the block, the dialog is closed after animationFinish.
     */
    public void closeAnimationWebview(Object data, Object function) {
        KLog.d("Hcc", data.toString());
        String useHistoryId = null;
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            useHistoryId = jsonObject.getString("useHistoryId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String finalUseHistoryId = useHistoryId;

        BaseApplication.getInstance().runOnUiThread(() -> {

            if (service instanceof FullFacePicLoadingActivity && data != null) {
                KLog.d("调用animationFinish-----------------------------");

                ((FullFacePicLoadingActivity) service).animationFinish(finalUseHistoryId);
            }
            closeDialog();
        });

    }
    /**
     * This method and showDialog only post work; synchronized guards the posting, while the dialog
     * field is read and written inside the posted runnables.
     */
    public  synchronized void closeDialog(){
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog != null && httpLoadingDialog.isShowing()) {
                    httpLoadingDialog.dismiss();
                    // Nulling the field makes the next showDialog create a fresh dialog.
                    httpLoadingDialog = null;
                }
            }
        });

    }

    synchronized public void showDialog() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog == null) {
                    httpLoadingDialog = new LoadingDialog(webView.getContext());
                }
                // isShowing keeps repeated startBusy calls from showing the dialog twice.
                if (httpLoadingDialog != null && !httpLoadingDialog.isShowing()) {
                    httpLoadingDialog.show();
                }

            }
        });

    }


    /**
     * Returns the current field; the lazy creation is handed to runOnUiThread and may not have run
     * when this returns.
     */
    public LoadingDialog getLoading() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog == null) {
                    httpLoadingDialog = new LoadingDialog(webView.getContext());
                }
            }
        });

        return httpLoadingDialog;
    }

    //格式化事件名称
    private String formatName(String key) {
        // e.g. "a:B" becomes "a_b".
        return key.replace(":", "_").toLowerCase();
    }

    //格式化事件参数
    private Bundle formatValue(HashMap<String, String> res) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : res.entrySet()) {
            String name = entry.getKey();
            // Dots become underscores and the key is lowercased, e.g. "User.Id" becomes "user_id";
            // keys that match after this overwrite each other in the bundle.
            name = name.replace(".", "_").toLowerCase();
            bundle.putString(name, entry.getValue());
        }

        return bundle;
    }



    /**
     * 保持常亮
     *
     * @param data
     * @param function
     */
    public void callKeepScreenOn(Object data, Object function) {
        // Only the exact strings keep and cancel change the flag, and other values do nothing; the
        // web view's context must be an Activity.
        if (data.equals("keep")) {
            ((Activity) webView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (data.equals("cancel")) {
            ((Activity) webView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public void setFullScreen(Object data, Object function) {
        // Switches only from portrait to landscape; any other requested orientation, such as
        // sensor, is left unchanged.
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void resetToPortraitScreen(Object data, Object function) {
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void getCurrentScreenStatus(Object data, Object function) {
        String result = "";
        WindowManager wm = ((Activity) webView.getContext()).getWindowManager();
        int rotation = wm.getDefaultDisplay().getRotation();
        // Maps the display rotation to a name; any other value leaves the result empty.
        switch (rotation) {
            case Surface.ROTATION_0:
                result = "portrait";
                break;
            case Surface.ROTATION_90:
                result = "landscapeLeft";

                break;
            case Surface.ROTATION_180:
                result = "portraitUpsideDown";
                break;
            case Surface.ROTATION_270:
                result = "landscapeRight";

                break;
        }

        callBack(function, result);
    }

    public void getSafeArea(Object data, Object function) {
        JSONObject res = new JSONObject();
        try {

            float density = webView.getContext().getResources().getDisplayMetrics().density;
            // Guards the divisions below, which turn the status bar height from pixels into dp,
            // e.g. 72 px at density 3 gives 24; top and bottom both use it, and left and right are
            // 0.
            if (density == 0f) {
                density = 1.0f;
            }
            res.put("top", ScreenUtil.getStatusBarHeight() / density);
            res.put("bottom", ScreenUtil.getStatusBarHeight() / density);
            res.put("left", 0);
            res.put("right", 0);
            callBack(function, res);
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, defaultFailBack);
        }
    }

    public void getAccessTokenValue(Object data, Object function) {
        // Sends the current login token as a plain string.
        String access_token = LoginBean.get().access_token;
        try {
            callBack(function, access_token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void temp(Object data, Object function) {

    }

    /**
     * Environment, language, region, version and OS fields are fixed constants; only the device id
     * comes from the environment-scoped cache. The object passes through Gson into a JSONObject,
     * so the page receives JSON.
     */
    public void getSettings(Object data, Object function) {
        KLog.d("调用getSettings-----------------------------");

        try {
            SystemSettingInfo systemSettingInfo = new SystemSettingInfo();
            systemSettingInfo.setEnv("qa");
            systemSettingInfo.setDebug(false);
            systemSettingInfo.setLang("zh_TW");
            systemSettingInfo.setMulti(true);
            systemSettingInfo.setSubsidiary("TW");
            systemSettingInfo.setDevice_id(AppCache.getInstance().get(CacheConstant.getEnvKey("string_push_device_id"),String.class));
            systemSettingInfo.setApp_version("4.1.5");
            systemSettingInfo.setOs("Android 30");
            JSONObject jsonObject = null;

            jsonObject = new JSONObject(gson.toJson(systemSettingInfo));

            callBack(function, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * With a logged-in user, sends the profile as JSON plus a display_name copied from name;
     * otherwise, or on failure, sends the conversion of the empty map.
     */
    public void getUserProfile(Object data, Object function) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();


        try {
            LoginUserInfoBean userInfoBean = LoginUserInfoBean.get();
            if (userInfoBean != null) {
                JSONObject jsonObject = new JSONObject(gson.toJson(userInfoBean));
                jsonObject.put("display_name", LoginUserInfoBean.get().name);
                callBack(function, jsonObject);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            callBack(function, JSONUtil.fromJavaMap(stringStringHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void copyText(Object data, Object function) {
        if (data != null) {
            // The clipboard write is posted to the web view; null data gets no reply.
            webView.post(() -> {
                ClipboardManager myClipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", data.toString());
                myClipboard.setPrimaryClip(myClip);
                callBack(function, defaultBack);
            });

        }
    }

    public void pasteText(Object data, Object function) {
        webView.post(() -> {
            ClipboardManager myClipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = myClipboard.getPrimaryClip();
            // An empty clipboard sends no reply; otherwise the first item with non-empty text is
            // returned and the loop stops.
            if (primaryClip == null) {
                return;
            }
            int itemCount = primaryClip.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                CharSequence text = primaryClip.getItemAt(i).getText();
                String destText = String.valueOf(text);
                if (!TextUtils.isEmpty(destText)) {
                    callBack(function, destText);
                    break;
                }
            }
        });
    }

    public void getWebviewType(Object data, Object function) {
        callBack(function, serviceType);
    }

    /**
     * In ds mode the arguments go as an array: null gives none, an Object[] is passed through, and
     * any other value is wrapped, e.g. 5 becomes [5]. Otherwise the single value goes to
     * callHandler.
     */
    public void callJs(String callJsName, Object result) {
        if ("ds".equals(callType)){
            if (result == null) {
                webView.callHandlerDs(callJsName, null,null);
            } else if (result instanceof Object[]) {
                webView.callHandlerDs(callJsName, (Object[])result,null);

            } else {
                webView.callHandlerDs(callJsName, new Object[]{result},null);
            }
        }else {
            webView.callHandler(callJsName, result, null);
        }

    }

    public void openTestReport(Object data, Object function) {
        InviteFlow invite_flow = gson.fromJson(data.toString(), InviteFlow.class);
        // Shows the loading dialog and lets JSLogicRouter close it through the dismiss callback;
        // the page gets defaultBack right after JumpLogic returns.
        showDialog();

        JSLogicRouter jsLogicRouter=new JSLogicRouter();
        jsLogicRouter.setDismissDialog(new JSLogicRouter.DismissDialog() {
            @Override
            public void dismissCallBack() {
                closeDialog();
            }
        });

        jsLogicRouter.JumpLogic(webView.getContext(),invite_flow);

        callBack(function, defaultBack);
    }

    /**
     * 用于向js返回数据
     *
     * @param function function实际为web里面传过来的方法 将此传回，就可以实现回调
     * @param value    值
     */
    public void callBack(Object function, Object value) {
        Log.i("jsModel", "callback: function = " + function);
        // Any other callback type, including null, is ignored and the value is not delivered.
        if (function instanceof WVJBWebView.WVJBResponseCallback) {
            ((WVJBWebView.WVJBResponseCallback) function).onResult(value);
        }else if (function instanceof CompletionHandler) {
            ((CompletionHandler) function).complete(value);
        }
    }

    public void getCaptchaCode(Object data, Object function) {

    }

    public void share(Object data, Object function) {
        try {
            // Delegates to JsSystemApi with a handler from the wendu.dsbridge library and relays
            // only the valued complete to this bridge's callback.
            new JsSystemApi().share(data, new wendu.dsbridge.CompletionHandler<String>() {
                @Override
                public void complete(String retValue) {
                    callBack(function, retValue);
                }

                @Override
                public void complete() {
                }

                @Override
                public void setProgressData(String value) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void canOpenBrowser(Object data, Object function) {
        // Null data falls back to a fixed default URL; the reply is true if any installed activity
        // can handle VIEW for the URI.
        String url = "https://www.portal.example/";
        if (data!=null){
            url=data.toString();
        }
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> resInfo = webView.getContext().getPackageManager().queryIntentActivities(it, 0);
        if (resInfo.size() > 0) {
            callBack(function, true);
        } else {
            callBack(function, false);
        }
    }

    /**
     * 用于H5页面设置是否允许旋转屏幕
     *
     * @param data
     * @param function
     */
    public void setAllowRotateScreen(Object data, Object function) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // isSupport true lets the sensor rotate the screen, and false fixes the orientation
            // without the sensor; a missing key or bad JSON is only logged.
            if (jsonObject.getBoolean("isSupport")) {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            } else {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部跳转schema
     *
     * @param data     实际为schema
     * @param function 回调方法
     */
    public void openSchema(Object data, Object function) {
        Log.i("jsModel", "data = 177" + data + ", function = " + function);
        // Acts only on String data while service is a WebViewJsApiActivity: the activity reloads
        // the URL after the token mk-env-real-mk is replaced with the lowercased current
        // environment code. No reply is sent.
        BaseApplication.getInstance().runOnUiThread(() -> {
            if (data instanceof String) {
                String url = data.toString();
                if (service instanceof WebViewJsApiActivity) {
                    ((WebViewJsApiActivity) service).reloadWeb(url.replace("mk-env-real-mk", EnvironmentConfig.Config.getCurrentEnv().environmentCode().toLowerCase()));
                }
            }

        });
    }

    //设置页面是否透明
    public void setOpaque(Object data, Object function) {
        // Without data or a listener there is no reply; a missing opaque key keeps the default
        // true.
        if (data == null || opaqueListener == null) return;
        boolean opaque=true;
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            if (jsonObject.has("opaque")) {
                opaque = jsonObject.getBoolean("opaque");
            }

            boolean finalOpaque = opaque;
            // The listener runs and the reply is sent inside the posted block, so success is
            // reported after the change; parse errors reply with defaultFailBack.
            BaseApplication.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    opaqueListener.setOpaque(finalOpaque);
                    callBack(function, defaultBack);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, defaultFailBack);
        }
    }

    public void closeNativeWebview(Object data, Object function) {
        String id = null;
        // id is null for null, "{}" or "null" data and the raw text otherwise; the activity is
        // closed and defaultBack is sent in either case.
        if (!(data!=null&&!"{}".equals(data.toString())&&!"null".equals(data.toString()))){
            id=null;
        }else {
            id=data.toString();
        }
        String finalId = id;
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (service instanceof WebViewJsApiActivity) {
                    ((WebViewJsApiActivity) service).closeActivityWeb();
                }
                callBack(function, defaultBack);

            }
        });

    }

    public void setSharedValue(Object data, Object function) {
        try {
            // The JSON object becomes a map and the service's return value is sent back; any
            // failure replies false.
            Map<String, Object> map = gson.fromJson(data.toString(), Map.class);
            callBack(function, ShareValueService.getInstance().setSharedValue(map));
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }

    }

    public void getSharedValue(Object data, Object function) {
        try {
            // Looks up values for the given map and sends them as JSON; any failure replies null.
            Map<String, Object> values = gson.fromJson(data.toString(), Map.class);
            callBack(function, new JSONObject(gson.toJson(ShareValueService.getInstance().getSharedValue(values))));
        } catch (Exception e) {
            callBack(function, null);
        }
    }

    public void getSessionValue(Object data, Object function) {
        try {
            Map<String, String> values = gson.fromJson(data.toString(), Map.class);
            // Needs a key field and replies defaultFailBack without it; unparsable data replies
            // null.
            if (values.containsKey("key")) {
                String key = values.get("key");
                callBack(function, SessionValueService.getInstance().getSessionValue(key));

            } else {
                callBack(function, defaultFailBack);

            }
        } catch (Exception e) {
            callBack(function, null);

        }
    }


    public void getPageStack(Object data, Object function) {
    }
}
