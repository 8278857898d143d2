/*
 * Runs the whole app from launch through AppRunner against the backend of the StandInBackend rule,
 * advancing it until a condition on the front activity or on the dialogs holds. The first-start
 * test picks the market in the country dialog and follows the OAuth page's redirect into the
 * dashboard. It then calls the dashboard page's JavaScript bridge. The other tests seed an earlier
 * session with signedInBefore and check the version step three ways: it succeeds, the server
 * cannot be reached, or the version is disabled. Dialogs are found by a view id they contain.
 */
package com.torderio.xiaofu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.torderio.xiaofu.AppRunner;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.ui.activity.SplashActivity;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public StandInBackend backend = new StandInBackend();
    /**
     * A new runner for each test. Its front field is the activity currently in the foreground.
     */
    private final AppRunner app = new AppRunner();

    /** The showing dialog that holds the view, or null. */
    private static Dialog dialogWith(int viewId) {
        // getShownDialogs keeps every dialog shown during the test, including closed ones, so
        // isShowing filters those out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String dialogTitle() {
        Dialog dialog = dialogWith(R.id.hint_title_tv);
        // Returns null when no title dialog is showing, so runUntil conditions can compare the
        // expected text with equals without a null check.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.hint_title_tv)).getText().toString();
    }

    /**
     * Calls a bridge method the way page JavaScript would: through the interface registered as
     * _dsbridge, with an empty data object as the argument. The reply string is parsed as JSON.
     */
    private static JSONObject callPage(MainActivity main, String method) throws Exception {
        DWebView webView = main.findViewById(R.id.webview);
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        return new JSONObject(bridge.call(method, "{\"data\":{}}"));
    }

    @Test
    public void firstStartChoosesTheMarketAndSignsInToTheDashboard() throws Exception {
        app.launch();
        // This also waits for the stored mx function config, so that fetch has finished before the
        // dialog is used.
        app.runUntil(10000, () -> app.front instanceof LoginByOauthPageActivity
                && !PreferencesUtil.getStringFromPreferences("APP_FUNCTION-mx").isEmpty());
        Dialog countries = dialogWith(R.id.mexico_lay);
        // Choosing Mexico and then pressing go closes the dialog and loads the authorize URL
        // checked below.
        countries.findViewById(R.id.mexico_lay).performClick();
        countries.findViewById(R.id.btn_goto).performClick();
        assertFalse(countries.isShowing());

        WebView page = app.front.findViewById(R.id.webview_wv);
        String authorize = shadowOf(page).getLastLoadedUrl();
        assertTrue(authorize, authorize.startsWith("https://amr.skinapi.example/mx/oauth/v2/authorize?")
                && authorize.contains("client_id=xiaofu-mx-prod"));
        // another page of the sign-in site loads in the WebView
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://amr.skinapi.example/mx/help"));
        // The backend is asked for the authorize path itself, and its answer is the redirect the
        // sign-in page would send.
        String redirect = backend.call("GET", authorize.substring(authorize.indexOf("/mx/")));
        // True means the WebView client handles the redirect itself instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));

        // runUntil returns the front activity once the condition holds.
        MainActivity main = (MainActivity) app.runUntil(10000, () -> app.front instanceof MainActivity);
        assertEquals("MX1001", LoginUserInfoBean.get().direct_seller_id);
        assertEquals("https://v4skinanalyzer-mx.example/app-h5/index.html#/home?lang=es_MX",
                shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page gets the same access token that sign-in stored.
        assertEquals(LoginBean.get().access_token, callPage(main, "oauth.getAccessToken").getString("data"));
        assertEquals("210", callPage(main, "system.getNativeVersion").getString("data"));
        assertEquals("android", callPage(main, "app.getPlatform").getString("data"));
        // storage.get with an empty data object still answers with code 0.
        assertEquals(0, callPage(main, "storage.get").getInt("code"));
    }

    /** What an earlier start left: the release build's environment, the market and a login. */
    private void signedInBefore() {
        EnvironmentConfig.Config.configEnv(EnvironmentEnum.PROD);
        CountryConfig.Config.configCountry(CountryEnum.MX);
        LoginBean saved = new LoginBean();
        saved.access_token = "token-of-an-earlier-session";
        LoginBean.save(saved);
    }

    @Test
    public void aLaterStartChecksTheVersionAndGoesStraightToTheDashboard() {
        // The seeded login means launch skips the country dialog and the login page.
        signedInBefore();
        app.launch();
        app.runUntil(10000, () -> app.front instanceof MainActivity);
        assertTrue(app.front instanceof MainActivity);
        // The version response is cached in the appversion preferences under version_update_bean,
        // and 2.0.4 is the version the backend serves.
        assertTrue(SPUtil.getInstance("appversion").getString("version_update_bean").contains("2.0.4"));
    }

    @Test
    public void withTheBackendDownTheVersionCheckOffersExitAndRetry() {
        signedInBefore();
        // The override is set before launch, so the version check is the first request to hit the
        // unreachable address.
        System.setProperty(ServerOverrideInterceptor.PROPERTY, "http://127.0.0.1:1");
        app.launch();
        app.runUntil(10000, () -> app.front.getString(R.string.splash_网络错误).equals(dialogTitle()));
        Dialog dialog = dialogWith(R.id.hint_title_tv);
        assertEquals(app.front.getString(R.string.splash_退出应用),
                ((TextView) dialog.findViewById(R.id.hint_button_double_left_tv)).getText().toString());
        assertEquals(app.front.getString(R.string.重试),
                ((TextView) dialog.findViewById(R.id.hint_button_double_right_tv)).getText().toString());
    }

    @Test
    public void aDisabledVersionBlocksTheApp() throws Exception {
        signedInBefore();
        backend.edit("\"disabled\": false", "\"disabled\": true");
        app.launch();
        // The expected title is a literal text, not a string resource.
        app.runUntil(10000, () -> "Esta versión de la aplicación ya no está disponible.".equals(dialogTitle()));
        // runFor advances 500 ms more and returns the front activity, which is still the splash
        // screen because the blocking dialog holds the start.
        assertTrue(app.runFor(500) instanceof SplashActivity);
    }
}
