package com.torderio.xiaofu.analysis;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torderio.xiaofu.AppRunner;
import com.torderio.xiaofu.PageBridge;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.dsbridge.ShareValueService;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SkinAnalysisFailBean;
import com.torderio.xiaofu.ui.activity.AppWebActivity;
import com.torderio.xiaofu.ui.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.ui.activity.WebViewActivity;
import com.torderio.xiaofu.ui.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.view.dialog.LoadingDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class AnalysisPageTest {
    /**
     * The photo URL carried in the failure bean; the first test expects it back as the page URL's
     * imageUrl parameter.
     */
    private static final String PHOTO = "https://cdn.upload.example/files/face.jpg";
    @Rule
    public StandInBackend backend = new StandInBackend();
    private FullFacePicLoadingActivity loading;
    private PageBridge page;

    /** Signed in, a customer chosen on the dashboard, the photo uploaded: the browser opens the analysis. */
    @Before
    public void theUploadedPhotoOpensTheAnalysisPage() throws Exception {
        // Sets the PROD environment and MX country, then runs the OAuth code exchange, so
        // LoginBean and LoginUserInfoBean hold tokens and a profile before any screen opens.
        backend.signInInMexico();
        // These three stored values stand for the customer picked on the dashboard; the first test
        // reads userId C9 and age 30 back from the page URL.
        SPUtil.getInstance().put("customerUserid", "C9");
        SPUtil.getInstance().put("customerUserSex", "F");
        SPUtil.getInstance().put("customerUserAge", "30");
        LoginUserInfoBean.get();
        SkinAnalysisFailBean failBean = new SkinAnalysisFailBean();
        failBean.setOriginalImageUrl(PHOTO);
        // The intent puts the photo in the failure bean under "serial_model_fail_bean_full_face"
        // and marks the screen as reached from the full-face flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullFacePicLoadingActivity.class)
                .putExtra("test_type", 100)
                .putExtra("serial_model_fail_bean_full_face", failBean)
                .putExtra("boolean_is_from_full_face", true);
        // setup() runs create, start and resume, so the analysis page has already been loaded when
        // a test starts.
        loading = Robolectric.buildActivity(FullFacePicLoadingActivity.class, intent).setup().get();
        page = new PageBridge(loading.findViewById(R.id.mWebView));
    }

    @Test
    public void theAnalysisPageEndsOnTheDashboardWithItsRecord() throws Exception {
        WebView webView = loading.findViewById(R.id.mWebView);
        // The loaded URL carries the photo and the customer as query parameters, and the access
        // token is sent as the Authorization header.
        Uri url = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/V3H5/page/skinTestV4/keyPointsAnimate.html", url.getPath());
        assertEquals(PHOTO, url.getQueryParameter("imageUrl"));
        assertEquals("C9", url.getQueryParameter("userId"));
        assertEquals("30", url.getQueryParameter("age"));
        assertEquals(LoginBean.get().access_token, shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization"));

        // Bridge calls return on PageBridge's thread while the dialog work is posted to main, so
        // the looper is idled before the dialog is looked up.
        page.call("startBusy", new JSONObject().put("title", "Analizando"));
        ShadowLooper.idleMainLooper();
        Dialog busy = AppRunner.showing(LoadingDialog.class);
        assertEquals("Analizando", ((TextView) busy.findViewById(R.id.loading_tv)).getText().toString());
        page.call("stopBusy", "{}");
        ShadowLooper.idleMainLooper();
        assertTrue(AppRunner.showing(LoadingDialog.class) == null);

        // closeAnimationWebview finishes the screen and starts MainActivity, and the history id
        // "H42" then reaches the dashboard's page script.
        page.call("closeAnimationWebview", new JSONObject().put("useHistoryId", "H42"));
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isFinishing());
        Intent result = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());

        // A fresh MainActivity receives the result through newIntent, the path an already running
        // dashboard takes, and its DWebView is then expected to have run
        // system.photoAnalysisResult with the id.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(result);
        ShadowLooper.idleMainLooper();
        String script = shadowOf((DWebView) main.get().findViewById(R.id.webview)).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("system.photoAnalysisResult") && script.contains("H42"));
    }

    @Test
    public void anAnalysisErrorShowsTheFailureDialogAndLaterCloses() throws Exception {
        // An analysis error shows a HintDialog titled with the analytical_分析失败 string; its single
        // button finishes the loading screen.
        page.call("analysisError", "{}");
        ShadowLooper.idleMainLooper();
        Dialog failure = AppRunner.showing(HintDialog.class);
        assertEquals(loading.getString(R.string.analytical_分析失败), ((TextView) failure.findViewById(R.id.hint_title_tv)).getText().toString());
        failure.findViewById(R.id.hint_button_single_tv).performClick();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theOtherPageCallsAnswerAsTheAppComputes() throws Exception {
        // testSyn answers directly in the sync reply's data, with no callback script.
        assertEquals("hola［syn call］", page.call("testSyn", "hola"));
        ShadowLooper.idleMainLooper();
        page.call("testAsyn", "hola");
        // runOneTask steps one main task only, so the testAsyn callback is the latest evaluated
        // script when lastAnswer reads it; the idle that follows lets the later addValue script
        // through.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("hola [ asyn 11111111111 call]", page.lastAnswer());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf((WebView) loading.findViewById(R.id.mWebView)).getLastEvaluatedJavascript().contains("addValue"));
        assertEquals(LoginBean.get().access_token, page.callAsync("getAccessTokenValue", "{}"));
        assertEquals(0, new JSONObject(page.callAsync("getSafeArea", "{}")).getInt("left"));
        // The settings answer names "qa" as env, even though sign-in set the PROD environment.
        assertEquals("qa", new JSONObject(page.callAsync("getSettings", "{}")).getString("env"));
        assertEquals("1", page.callAsync("getWebviewType", "{}"));
        // On this screen closeNativeWebview answers true through its callback but leaves the
        // activity running.
        page.call("closeNativeWebview", "{}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.lastAnswer().contains("true"));
        assertFalse(loading.isFinishing());
        assertEquals("false", page.callAsync("canOpenBrowser", "https://h5.example/"));
        // the answer comes first, then the page hears of the change
        page.call("setSharedValue", new JSONObject().put("category", "c").put("key", "k").put("value", "v"));
        // Stepping exactly two tasks, rather than idling, keeps the callback as the latest script
        // for lastAnswer; the idle afterwards lets the onSharedValueChange notice run.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("true", page.lastAnswer());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf((WebView) loading.findViewById(R.id.mWebView)).getLastEvaluatedJavascript().contains("onSharedValueChange"));
        // The value is stored in ShareValueService under its category and key, so native code
        // reads back "v".
        assertEquals("v", ShareValueService.getInstance().getSharedValue(new java.util.HashMap<>(java.util.Map.of("category", "c", "key", "k"))).get("value"));
        assertEquals("MX1001", new JSONObject(page.callAsync("getUserProfile", "{}")).getString("direct_seller_id"));
        // share answers "data" and starts a chooser whose inner intent's text is the text and the
        // url joined by a newline.
        assertEquals("data", page.callAsync("share", new JSONObject().put("text", "Mi resultado")
                .put("url", "https://h5.example/r/1").put("image", "").put("imageType", "0")));
        Intent chooser = shadowOf(loading).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Mi resultado\nhttps://h5.example/r/1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // openTestReport starts MainActivity carrying the history id under the extra key exactly
        // as written here, including its first character.
        page.callAsync("openTestReport", new JSONObject().put("useHisId", "H7").put("expire", false));
        Intent report = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("H7", report.getStringExtra(" photo_analysis_result"));
    }

    /**
     * setOpaque shows the opaque view. openSchema loads the given URL with its host changed from
     * "mk-env-real-mk.h5.example" to "prod.h5.example". closeNativeWebview then finishes this
     * screen.
     */
    @Test
    public void aJsApiPageTurnsOpaqueLoadsASchemaAndCloses() throws Exception {
        WebViewJsApiActivity activity = Robolectric.buildActivity(WebViewJsApiActivity.class,
                new Intent().putExtra("url", "https://h5.example/start")).setup().get();
        WebView webView = activity.findViewById(R.id.webview_wv);
        PageBridge jsPage = new PageBridge(webView);
        jsPage.callAsync("setOpaque", new JSONObject().put("opaque", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.opaque).getVisibility());
        jsPage.call("openSchema", "https://mk-env-real-mk.h5.example/next");
        ShadowLooper.idleMainLooper();
        assertEquals("https://prod.h5.example/next", shadowOf(webView).getLastLoadedUrl());
        jsPage.callAsync("closeNativeWebview", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inAppWebPagesCarryTheLoginAndTheirTitle() throws Exception {
        // The session cookie is stored in the "cookie" preferences before the screen opens; the
        // screen is expected to hand it to CookieManager for the page's host.
        RuntimeEnvironment.getApplication().getSharedPreferences("cookie", 0).edit().putString("cookies", "sid=abc").apply();
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class,
                new Intent().putExtra("url", "https://h5.example/app")).setup().get();
        WebView webView = web.findViewById(R.id.webview_wv);
        assertEquals("https://h5.example/app", shadowOf(webView).getLastLoadedUrl());
        assertEquals(LoginBean.get().access_token, shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("sid=abc", android.webkit.CookieManager.getInstance().getCookie("h5.example"));
        // The client callbacks are invoked by hand: the progress bar shows between page start and
        // page finish, and a host lookup error reveals the retry frame.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://h5.example/app", null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_wvpv).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h5.example/app");
        assertEquals(View.GONE, web.findViewById(R.id.webview_wvpv).getVisibility());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://h5.example/app");
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_retry_fl).getVisibility());

        // WebViewActivity loads the url extra and shows the title extra in its title bar.
        WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://h5.example/baja").putExtra("title", "Baja")).setup().get();
        assertEquals("https://h5.example/baja", shadowOf((WebView) plain.findViewById(R.id.webview_wv)).getLastLoadedUrl());
        assertEquals("Baja", ((TextView) plain.findViewById(R.id.base_title_bar_layout_tv)).getText().toString());

        // A HintDialog given an H5 address loads it in its own WebView; a link from there is taken
        // over (true) and opened in a new WebViewActivity.
        HintDialog policy = new HintDialog(plain).setHintH5("https://h5.example/policy");
        policy.show();
        WebView dialogPage = policy.findViewById(R.id.webView);
        assertEquals("https://h5.example/policy", shadowOf(dialogPage).getLastLoadedUrl());
        assertTrue(shadowOf(dialogPage).getWebViewClient().shouldOverrideUrlLoading(dialogPage, StandInBackend.request("https://h5.example/terms")));
        Intent link = shadowOf(plain).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://h5.example/terms", link.getStringExtra("url"));
    }
}
