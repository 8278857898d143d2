/*
 * Drives sign-in through the Salesforce SDK. On creation it clears the stored login and user-info
 * beans and all WebView cookies, registers a receiver that closes the screen on an "exit_login"
 * broadcast, installs a login callback, and then starts the SDK login. When the callback fires, it
 * copies the login domain's cookies into the "cookie" preferences and stores the SDK's access and
 * refresh tokens, stamped with the current time, in a LoginBean. It then opens MainActivity and
 * posts a FinishActivityEventBus event. onDestroy reverses the receiver registration, the
 * LOGIN_EXIST flag and the callback; getLoginUserInfo offers a separate path that fetches user
 * info through SplashViewModel before moving on.
 */
package com.torderio.xiaofu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.eventbus.FinishActivityEventBus;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.view.dialog.LoadingDialog;
import com.torderio.xiaofu.viewmodels.SplashViewModel;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.config.SFCountryConfig;

public class LoginBySFActivity extends Hilt_LoginBySFActivity {

    private final String TAG = getClass().getSimpleName();

    private SplashViewModel splashViewModel;

    /**
     * Also acts as a guard in getLoginUserInfo: if it is still showing when that method runs
     * again, the activity finishes instead of starting a second request.
     */
    LoadingDialog loadingDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy; it reacts only to the "exit_login"
     * action and ignores everything else.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or blank action returns here, so the equals call below is never made on a
            // null action.
            if (StringUtils.isTrimEmpty(intent.getAction())) return;
            if (intent.getAction().equals("exit_login")) {// 接收退出登录的广播
                Log.e("receiver", "主动退出");
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        KLog.d(TAG,"进入LoginBySFActivity");
        //全局变量标记
        LOGIN_EXIST = true;
        // Both beans are cleared before login starts, so the only tokens saved afterwards are the
        // ones written by this screen's login callback.
        LoginBean.clear();
        LoginUserInfoBean.clear();

        //清理cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means no completion callback; this ensures the SDK login page opens without
        // cookies left over from an earlier session.
        cookieManager.removeAllCookies(null);
        // 注册广播接收器
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("exit_login");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(receiver, mIntentFilter, RECEIVER_NOT_EXPORTED);

        initView(true);

        //更新
        AppUtil.isShowAppUpdate(this);

        // The callback is installed before login() below so it is already in place when the SDK
        // reports a completed login; onDestroy resets it to null.
        SalesforceSDKManager.getInstance().setLoginCallBack(userAccount -> {
            // The login URL depends on both the current country and the current environment, so
            // the cookie domain read below follows the same choice.
            SFCountryConfig sfCountryConfig = SFCountryConfig.Companion.getConfig(CountryConfig.Config.getCurrentCountry(), EnvironmentConfig.Config.getCurrentEnv());

            CookieManager loginCookies = CookieManager.getInstance();
            // getDomain reduces the login URL to its host part, which is the form CookieManager is
            // queried with here.
            String loginCookie = loginCookies.getCookie(getDomain(sfCountryConfig.getLoginUrl()));
            // The string stored under "cookies" may be null if the domain has no cookies.
            getSharedPreferences("cookie", MODE_PRIVATE).edit().putString("cookies", loginCookie).apply();

            String accessToken = SalesforceSDKManager.getInstance().getAccessToken();
            String refreshToken = SalesforceSDKManager.getInstance().getRefreshToken();
            Log.d("Account", "accessToken present=" + (accessToken != null));
            Log.d("Account", "refreshToken present=" + (refreshToken != null));
            // Drops the stored "failureAccessTokenTime" entry now that fresh tokens have been
            // received.
            SPUtil.getInstance().remove("failureAccessTokenTime");

            LoginBean loginBean = new LoginBean();
            loginBean.access_token = accessToken;
            loginBean.refresh_token = refreshToken;
            // The save time is in epoch milliseconds, so later code can compare it with
            // System.currentTimeMillis() to work out token age.
            loginBean.access_token_save_time = System.currentTimeMillis();
            LoginBean.save(loginBean);

            // Opens MainActivity and finishes this screen, then posts the finish event for any
            // subscribers.
            ActivityUtil.jumpActivityNeedFinishNoAnimation(this, MainActivity.class);
            new FinishActivityEventBus().post();
        });

        //跳转至salesforce登录页面
        SalesforceSDKManager.getInstance().login(this);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.app_name);
        hideTitleBarLeftIcon();

        // The ViewModel is scoped to this activity; only getLoginUserInfo uses it.
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
    }

    /**
     * Shows a loading dialog and requests user info. On a non-null result it saves both beans and
     * opens MainActivity, forwarding "opend_test_detail_id" when the launching intent had extras.
     * On failure it shows the message as a toast and finishes.
     */
    private void getLoginUserInfo(LoginBean loginBean){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            finish();
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.login_登录中).show();
        // Observers are attached after the request is made; LiveData still hands the latest value
        // to an observer that becomes active, so an early result is not lost.
        splashViewModel.getUserInfo();

        splashViewModel.loginUserInfoBeanLiveData.observe(context, loginUserInfoBean -> {
            if (loginUserInfoBean != null) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LoginUserInfoBean.save(loginUserInfoBean);
                LoginBean.save(loginBean);
                // The bundle stays null when the intent has no extras; only the test detail id is
                // carried over.
                Bundle bundle = null;
                if (getIntent().getExtras() != null) {
                    bundle = new Bundle();
                    bundle.putString("opend_test_detail_id", getIntent().getExtras().getString("opend_test_detail_id"));
                }
                ActivityUtil.jumpActivityNeedFinishNoAnimation(LoginBySFActivity.this, MainActivity.class, bundle);
                new FinishActivityEventBus().post();
            }
        });

        splashViewModel.failed.observe(context, s -> {
            KLog.d("出错");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort(s);
            LoginBySFActivity.this.finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global flag set in onCreate, so other code sees that no login screen is open.
        LOGIN_EXIST = false;
        unregisterReceiver(receiver);
        SalesforceSDKManager.getInstance().setLoginCallBack(null);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the login screen, with no other handling.
        finish();
    }

    private String getDomain(String url) {
        url = url.replace("http://", "").replace("https://", "");
        if (url.contains("/")) {
            url = url.substring(0, url.indexOf('/'));
        }
        return url;
    }
}
