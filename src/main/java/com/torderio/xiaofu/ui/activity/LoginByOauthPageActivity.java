/*
 * Runs the sign-in screen: it clears any stored login, asks the view model for the function
 * config, then lets the user pick a country. Depending on isSalesForceLogin, that pick either
 * opens LoginBySFActivity or loads an OAuth authorize page in a WebView. When that page redirects
 * to the app's auth scheme, its code and scope go to splashViewModel. The token result is stored
 * as a LoginBean and followed by a user-info request, whose success saves both beans and opens
 * MainActivity. Every result comes back through LiveData observers bound to this activity, and the
 * shared failed stream dismisses the loading dialog.
 */
package com.torderio.xiaofu.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.HttpConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.eventbus.FinishActivityEventBus;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.view.WebViewProgressView;
import com.torderio.xiaofu.view.dialog.LoadingDialog;
import com.torderio.xiaofu.view.dialog.SelectCountryDialog;
import com.torderio.xiaofu.viewmodels.SplashViewModel;
import com.salesforce.androidsdk.config.SFUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LoginByOauthPageActivity extends Hilt_LoginByOauthPageActivity {
    private final String TAG = getClass().getSimpleName();

    WebView         mWebView;
    WebViewProgressView progressView;
    LoadingDialog   loadingDialog;
    private SplashViewModel splashViewModel;

    /**
     * Only drives the progress bar.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressView.setProgress(newProgress);
        }
    };

    WebViewClient mWebViewClient = new WebViewClient() {

        // 重定向拦截
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the OAuth redirect carries the code; other pages load as usual.
            if (!url.startsWith("com.torderio.skinanalyzer://auth")) {
                return false;
            }
            // code and scope are null when the query lacks them, and they are passed on as they
            // are.
            Uri uri = Uri.parse(url);
            String code = uri.getQueryParameter("code");
            String scope = uri.getQueryParameter("scope");
            Log.d("code", "code=" + code + ",scope=" + scope);
            // The dialog stays up until the user-info result or a failure dismisses it.
            loadingDialog.show();
            splashViewModel.getLoginBeanLa(code, scope);
            if (splashViewModel.loginBeanLaLiveData.hasObservers()) {
                // Observed since the first redirect; the new result reaches that observer.
                return true;
            }
            // Copies the token response field by field into a new LoginBean;
            // authorized_consultant_suffix comes from SPUtil rather than from the response. A null
            // result is ignored.
            splashViewModel.loginBeanLaLiveData.observe(context, login -> {
                if (login != null) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.access_token = login.getAccess_token();
                    loginBean.refresh_token = login.getRefresh_token();
                    loginBean.expires_in = login.getExpires_in();
                    loginBean.scope = login.getScope();
                    loginBean.token_type = login.getToken_type();
                    loginBean.authorized_consultant_key = login.getAuthorized_consultant_key();
                    loginBean.authorized_consultant_subsidiary = login.getAuthorized_consultant_subsidiary();
                    loginBean.authorized_consultant_suffix = SPUtil.getInstance().getString("authorized_consultant_suffix");
                    loginBean.mac_key = login.getMac_key();
                    loginBean.mac_algorithm = login.getMac_algorithm();
                    loginBean.authorized_contact_id = login.getAuthorized_contact_id();
                    loginBean.consultantId = login.getConsultantId();
                    loginBean.firstname = login.getFirstname();
                    loginBean.lastname = login.getLastname();

                    // Saved here, before the user-info request, and saved again together with the
                    // user info in getLoginUserInfo.
                    LoginBean.save(loginBean);
                    getLoginUserInfo(loginBean);
                }
            });
            // 处理接口错误
            splashViewModel.failed.observe(context, message -> {
                loadingDialog.dismiss();
                KLog.d("出错");
            });

            // Returning true keeps the WebView from trying to load the app-scheme URL itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(VISIBLE);
        }

        // The blank page from loadError also ends here; while loadError is set, the retry panel
        // stays visible.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(GONE);
            if (loadError) {
                return;
            }
            flRetry.setVisibility(GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError();
        }

        // On API 23 and later this form reports failures of any resource, not only the main page,
        // so one failed subresource also opens the retry panel; loadError's flag reduces repeated
        // calls to a single handling.
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            loadError();
        }
    };

    FrameLayout flRetry;
    TextView rvRetry;


    /**
     * The EventBus registration and LOGIN_EXIST are both undone in onDestroy. Clearing LoginBean
     * and LoginUserInfoBean first means nothing from an earlier session is read during this
     * sign-in. getConfig registers its observers before initView opens the region dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_webview);
        KLog.d(TAG, "进入LoginByOauthPageActivity");
        LOGIN_EXIST = true;
        //1.预先清空以前的缓存信息
        LoginBean.clear();
        LoginUserInfoBean.clear();
        //2.获取开关判断是从哪里跳过去的
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        splashViewModel.getFunctionConfig();
        getConfig();
        initView(true);
    }

    /**
     * Country picked in the dialog; it is applied to CountryConfig at once.
     */
    CountryEnum selectedCountry;

    /**
     * The dialog opens on the current country. Because isSalesForceLogin starts true, a pick made
     * before the config result arrives takes the LoginBySFActivity path, passing on this intent's
     * extras. Only a config whose isSalesForceLogin is false leads to the OAuth page.
     */
    private void selectRegion() {
        SelectCountryDialog dialog = new SelectCountryDialog(this);
        dialog.setState(CountryConfig.Config.getCurrentCountry());
        dialog.setOnNextClickListener(next -> {
            selectedCountry = next;
            CountryConfig.Config.configCountry(selectedCountry);
            if (isSalesForceLogin) {
                SFUtil.initSalesForce(LoginByOauthPageActivity.this);
                Bundle bundle = getIntent().getExtras();
                ActivityUtil.jumpActivity(LoginByOauthPageActivity.this, LoginBySFActivity.class, bundle);
            } else {
                dialog.dismiss();
                loadUrl();
            }
        });
        dialog.show();
    }

    private Gson gson = new Gson();
    /**
     * Starts true; each non-null config result overwrites it.
     */
    private boolean isSalesForceLogin = true;

    /**
     * Each non-null config result is stored as JSON under "APP_FUNCTION-" plus the country code
     * current at that moment, so code "ab" gives "APP_FUNCTION-ab", and it sets isSalesForceLogin.
     * A null result changes nothing. The failed stream is shared with the redirect and user-info
     * observers, so one failure runs each of them.
     */
    private void getConfig() {
        splashViewModel.baseHttpResponseFunctionLiveData.observe(context, baseHttpResponse -> {
            if (baseHttpResponse.result != null) {
                KLog.d("Hcc", baseHttpResponse.result.isOfflineSale() + "");
                dismissLoadingDialog();
                String jsonStr = gson.toJson(baseHttpResponse.result);
                PreferencesUtil.saveDataToPreferences("APP_FUNCTION-" + CountryConfig.Config.getCurrentCountryCode(), jsonStr);
                if (baseHttpResponse.result.isSalesForceLogin()) {
                    isSalesForceLogin = true;
                } else {
                    isSalesForceLogin = false;
                }
            }
        });
        // 处理接口错误
        splashViewModel.failed.observe(context, message -> {
            dismissLoadingDialog();
            KLog.d("出错", message);
        });
    }

    /**
     * The title bar's back icon is hidden, so leaving goes through onBackPressed. initWebView must
     * run before selectRegion, because a pick can call loadUrl at once, and the redirect handler
     * needs loadingDialog.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.app_name);
        hideTitleBarLeftIcon();


        mWebView = findViewById(R.id.webview_wv);
        progressView = findViewById(R.id.webview_wvpv);
        flRetry = findViewById(R.id.webview_retry_fl);
        rvRetry = findViewById(R.id.webview_retry_tv);

        progressView.setProgress(0);
        progressView.setVisibility(GONE);
        flRetry.setVisibility(GONE);
        loadError = false;
        // Retry clears the flag, then builds and loads the authorize URL again.
        rvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadError = false;
                rvRetry.setEnabled(false);
                rvRetry.setVisibility(GONE);
                loadUrl();
            }
        });

        initWebView();

        selectRegion();
    }

    /**
     * Template filled by loadUrl with, in order, the environment suffix, country code, client id,
     * language code, a deviceKey number and the upper-case country code. Its redirect_uri is the
     * prefix that shouldOverrideUrlLoading watches for.
     */
    String loadUrl = "https://amr%s.skinapi.example/%s/oauth/v2/authorize?response_type=code&client_id=%s&redirect_uri=com.torderio.skinanalyzer://auth&lang=%s&deviceKey=%d&subsidiarycode=%s";

    /**
     * deviceKey is a whole number from 0 to 99, since Math.random() stays below 1 and the product
     * below 100. In PROD the host suffix is empty; otherwise it is "." plus the environment code.
     * For country code "ab", the path uses "ab" and subsidiarycode gets "AB". The formatted URL is
     * written back into the loadUrl field.
     */
    private void loadUrl() {
        int r = (int) (Math.random() * 100);
        if (EnvironmentConfig.Config.getCurrentEnv().equals(EnvironmentEnum.PROD)) {
            loadUrl = String.format(loadUrl, "", CountryConfig.Config.getCurrentCountryCode(), HttpConfig.Config.getNetworkConfig().getClient_id(), LanguageConfig.Config.getCurrentLanguageCode(), r, CountryConfig.Config.getCurrentCountryCode().toUpperCase());
        } else {
            loadUrl = String.format(loadUrl, "." + EnvironmentConfig.Config.getCurrentEnvCode(), CountryConfig.Config.getCurrentCountryCode(), HttpConfig.Config.getNetworkConfig().getClient_id(), LanguageConfig.Config.getCurrentLanguageCode(), r, CountryConfig.Config.getCurrentCountryCode().toUpperCase());
        }
        Log.i(TAG, "WebViewActivity -> loadUrl ->  : " + loadUrl);
        mWebView.loadUrl(loadUrl);
    }

    /**
     * Also creates loadingDialog, which the redirect handler shows and the result observers
     * dismiss.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); // 设置允许访问文件
        settings.setJavaScriptEnabled(true); // 设置支持JavaScript
        settings.setBuiltInZoomControls(true); // 设置支持放大缩小功能
        settings.setSupportZoom(true); // 设置支持缩放
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); // 关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.login_登录中);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Requests the user info, then binds the result after removing earlier observers, so one
     * success opens MainActivity only once. On success both beans are saved and MainActivity
     * opens, with this screen finished. Only "opend_test_detail_id" is carried over from this
     * intent's extras, and a null bundle is passed when there are no extras. On failure the error
     * text is shown as a toast and the authorize page is loaded again, so the user can sign in
     * again.
     */
    private void getLoginUserInfo(LoginBean loginBean) {
        splashViewModel.getUserInfo();

        // Only this sign-in's observer opens the main screen.
        splashViewModel.loginUserInfoBeanLiveData.removeObservers(context);
        splashViewModel.loginUserInfoBeanLiveData.observe(context, userInfoBean -> {
            if (userInfoBean != null) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LoginUserInfoBean.save(userInfoBean);
                LoginBean.save(loginBean);
                Bundle b = null;
                if (getIntent().getExtras() != null) {
                    b = new Bundle();
                    b.putString("opend_test_detail_id", getIntent().getExtras().getString("opend_test_detail_id"));
                }
                ActivityUtil.jumpActivityNeedFinishNoAnimation(this, MainActivity.class, b);
            }
        });
        splashViewModel.failed.observe(context, t -> {
            // 处理接口错误
            KLog.d("出错");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showShort(t);
            loadUrl();
        });
    }

    /**
     * Set by loadError and cleared by initView and the retry button; it reduces a burst of errors
     * to one handling.
     */
    boolean loadError;

    /**
     * Loading empty HTML replaces the WebView's error page with a blank one behind the retry
     * panel.
     */
    private void loadError() {
        if (loadError) {
            return;
        }
        loadError = true;
        progressView.setVisibility(GONE);
        flRetry.setVisibility(VISIBLE);
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        rvRetry.setEnabled(true);
        rvRetry.setVisibility(VISIBLE);
    }


    /**
     * The WebView leaves its parent before destroy(); exceptions are printed, so
     * super.onDestroy(), the EventBus unregistration and the LOGIN_EXIST reset still run.
     */
    @Override
    protected void onDestroy() {
        try {
            mWebView.reload();
            mWebView.setVisibility(GONE);
            mWebView.destroyDrawingCache();

            if (mWebView.getParent() != null) {
                ViewGroup parent = ((ViewGroup) (mWebView.getParent()));
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LOGIN_EXIST = false;
    }

    /**
     * Back finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pauses and resumes WebView processing with the activity, once initView has found the view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /**
     * Delivered on the main thread for each posted FinishActivityEventBus event while this
     * activity is registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FinishActivityEventBus bus) {
        KLog.d(TAG, "LoginByOauthPageActivity---当前页面销毁");
        finish();
    }
}
