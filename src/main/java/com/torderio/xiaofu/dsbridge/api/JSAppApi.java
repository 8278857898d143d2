/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. The read-only queries
 * return platform, app and device details, market and language. The action methods parse their
 * argument's text as a JSON object and open activities from the current activity held by
 * ActivityManager. Each action method returns the string "true" once it runs, whether or not a
 * screen was opened. Parse errors and missing fields surface as JSONException to the caller.
 */
package com.torderio.xiaofu.dsbridge.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.ui.activity.AppWebActivity;
import com.torderio.xiaofu.ui.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.ui.activity.WebViewActivity;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;
import com.salesforce.androidsdk.config.SFCountryConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JSAppApi {

  private static final String TAG = "JSAppApi";

  /**
   * 获取web-view通用的query参数（平台、版本、机型、品牌）
   */
  @JavascriptInterface
  public String getCommonQueryParameter(Object obj) {
    // Builds a string such as platform=torderio_android&versionCode=...; model and manufacturer
    // are URI-encoded because they can contain spaces (for example "Galaxy S" becomes Galaxy%20S),
    // while version numbers are appended raw.
    StringBuilder stringBuilder = new StringBuilder("platform=torderio_android");
    stringBuilder.append("&versionCode=").append(AppUtils.getAppVersionCode())
        .append("&mobileVersion=").append(AppUtil.getSDKVersion())
        .append("&mobileName=").append(Uri.encode(AppUtil.getModel()))
        .append("&brandName=").append(Uri.encode(AppUtil.getManufacturer()));
    return stringBuilder.toString();
  }

  @JavascriptInterface
  public String getMarket(Object obj) {
    return CountryConfig.Config.getCountry();
  }

  @JavascriptInterface
  public String getMarketName(Object obj) {
    return CountryConfig.Config.getCurrentCountryName();
  }

  @JavascriptInterface
  public String getLang(Object obj) {
    return LanguageConfig.Config.getCurrentLanguageCode();
  }

  @JavascriptInterface
  public String laTestCamera(Object obj) throws JSONException {
    // getString throws JSONException if customerUserid is absent, and also if sex or age is absent
    // when customerUserid is non-empty.
    JSONObject json = new JSONObject(obj.toString());
    String customerUserid;

    if (!StringUtil.isEmpty(json.getString("customerUserid"))){
      customerUserid = json.getString("customerUserid");
      SPUtil.getInstance().put("customerUserid",customerUserid);
      SPUtil.getInstance().put("customerUserSex",json.getString("sex"));
      SPUtil.getInstance().put("customerUserAge",json.getString("age"));
    }
    Bundle bundle = new Bundle();
    // The model entry is explicitly null, and oriName records the simple class name of the
    // activity that opens the face analysis screen.
    bundle.putSerializable("serial_model_customer", null);
    bundle.putSerializable("oriName", ActivityManager.getInstance().getActivity().getClass().getSimpleName());
    ActivityUtil.jumpActivity(ActivityManager.getInstance().getActivity(),
        FullFaceAnalyticalActivity.class, bundle);
    return "true";
  }

  @JavascriptInterface
  public String goInstall(Object obj) throws JSONException {
    JSONObject json = new JSONObject(obj.toString());
    int type;

    // type is read as a string only for the emptiness check, then parsed with getInt, so a
    // non-numeric value throws JSONException. Values other than 1 or 2 do nothing.
    if (!StringUtil.isEmpty(json.getString("type"))){
      type = json.getInt("type");
      if (type == 1){
        // An empty app name for appId is treated as not installed, so downloadUrl is opened with a
        // VIEW intent; otherwise the app is launched directly.
        if (StringUtils.isTrimEmpty(AppUtils.getAppName(json.getString("appId")))){
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(json.getString("downloadUrl")));
          ActivityManager.getInstance().getActivity().startActivity(intent);
        }
        else{
          AppUtils.launchApp(json.getString("appId"));
        }
      }
      else if (type == 2){
        SFCountryConfig.Companion.getConfig(CountryConfig.Config.getCurrentCountry(), EnvironmentConfig.Config.getCurrentEnv());
        Bundle bundle = new Bundle();
        // redirectUrl is passed to AppWebActivity under the bundle key url.
        bundle.putString("url", json.getString("redirectUrl"));
        ActivityUtil.jumpActivity(ActivityManager.getInstance().getActivity(),
                AppWebActivity.class, bundle);
      }
    }
    return "true";
  }

  @JavascriptInterface
  public String jumpCancellation(Object obj) throws JSONException {
    JSONObject json = new JSONObject(obj.toString());
    String title;
    String url;

    // Only url must be non-empty, but title is still read with getString, so a missing title
    // throws even when url is present.
    if (!StringUtil.isEmpty(json.getString("url"))){
      title = json.getString("title");
      url = json.getString("url");
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putString("title", title);
      ActivityUtil.jumpActivity(ActivityManager.getInstance().getActivity(),
              WebViewActivity.class, bundle);
    }
    return "true";
  }

  @JavascriptInterface
  public String getPlatform(Object obj) {
    // A constant, independent of the argument.
    return "android";
  }
}
