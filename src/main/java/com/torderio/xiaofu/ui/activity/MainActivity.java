/*
 * Hosts the main dashboard page in a DSBridge DWebView. onCreate configures web settings,
 * registers JavaScript objects named storage, oauth, system and app, and loads the dashboard URL
 * for the environment stored in the "Environment_mk" preferences. Native events reach the page
 * through callHandler: keyboard open and close detected from layout changes, swipes (only while
 * the "LISTEN_SWIPE" preference is true), and a photo analysis result delivered through
 * onNewIntent. The WebViewClient keeps dashboard-host links inside the WebView, hands tel: and
 * other web links to external apps, and shows an error panel on load failures. Back presses go
 * through a press-twice-to-exit timer.
 */
package com.torderio.xiaofu.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torderio.xiaofu.BuildConfig;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.constant.Constant;
import com.torderio.xiaofu.databinding.ActivityMainBinding;
import com.torderio.xiaofu.dsbridge.api.JSAppApi;
import com.torderio.xiaofu.dsbridge.api.JsOauthApi;
import com.torderio.xiaofu.dsbridge.api.JsStorageApi;
import com.torderio.xiaofu.dsbridge.api.JsSystemApi;
import com.torderio.xiaofu.model.CustomerBean;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.resource.ModuleResource;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.LanguageUtil;
import com.torderio.xiaofu.utils.ListUtils;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.utils.webviewgesture.OnSwipeWebviewTouchListener;
import com.torderio.xiaofu.utils.webviewgesture.TouchListener;
import com.torderio.xiaofu.viewmodels.MainViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class MainActivity extends Hilt_MainActivity implements TouchListener {

    private ActivityMainBinding dataBinding;
    private AlertDialog selectedEnvUrlDialog;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    protected static final float FLIP_DISTANCE = 50;
    GestureDetector mDetector;
    private String itemUrl;
    private MainViewModel mainViewModel;

    /**
     * Static, so it is shared by every MainActivity instance. After onPageFinished sets it to
     * false, the update check there does not run again for the rest of the process.
     */
    protected static boolean getVideoUrl = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe notifications start off; onSwipeLeft and onSwipeRight only forward a swipe once
        // something sets this flag to true.
        SPUtil.getInstance().put("LISTEN_SWIPE", false);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);


        final View rootView = getWindow().getDecorView();
        // Keyboard height is the root view's height minus the bottom of the visible frame. For
        // example, with a root of 2000 px and a visible bottom of 1200 px, the height is 800,
        // which is above 300 (15% of 2000), so the page is told the keyboard opened.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1 guarantees the first layout pass differs from it, so the page always
            // receives an initial open or close notification.
            private int mPreviousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;
                // Only a change in height notifies the page, so repeated layout passes at the same
                // height stay silent.
                if (keyboardHeight != mPreviousKeyboardHeight) {
                    if (keyboardHeight > screenHeight * 0.15) { // 0.15 is an arbitrary threshold to detect keyboard visibility
                        KLog.d("键盘开展----");
                        dataBinding.webview.callHandler("system.KeyboardOpen", new Object[]{}, new OnReturnValue<Integer>() {
                            @Override
                            public void onValue(Integer retValue) {

                            }
                        });
                    } else {
                        KLog.d("键盘收起----");
                        // The close notification goes to the "app" namespace, while the open
                        // notification goes to "system".
                        dataBinding.webview.callHandler("app.KeyboardClose", new Object[]{}, new OnReturnValue<Integer>() {
                            @Override
                            public void onValue(Integer retValue) {

                            }
                        });
                    }
                    mPreviousKeyboardHeight = keyboardHeight;
                }
            }
        });


        mainViewModel = new ViewModelProvider(MainActivity.this).get(MainViewModel.class);
        /**
         The debugging is enabled in debug builds only.
         */
        DWebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        WebSettings webSettings = dataBinding.webview.getSettings();

        // The setter was added in API 16. Below that level it is looked up by name through
        // reflection, and any lookup or call failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method m = webSettings.getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webSettings, true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        webSettings.setDomStorageEnabled(true);//打开本地缓存提供JS调用,至关重要
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据。
        //允许webview对文件的操作
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        dataBinding.webview.setWebViewClient(mWebViewClient);
        dataBinding.webview.setWebChromeClient(webChromeClient);
        // These namespace names are the prefixes the page uses to call native methods, and that
        // callHandler names such as "system.swipeNotification" follow.
        dataBinding.webview.addJavascriptObject(new JsStorageApi(), "storage");
        dataBinding.webview.addJavascriptObject(new JsOauthApi(), "oauth");
        dataBinding.webview.addJavascriptObject(new JsSystemApi(), "system");
        dataBinding.webview.addJavascriptObject(new JSAppApi(), "app");
        KLog.d("token-----", String.valueOf(LoginBean.get().access_token != null));

        // This activity is passed as the TouchListener, so detected swipes arrive at onSwipeLeft
        // and onSwipeRight.
        dataBinding.webview.setOnTouchListener(new OnSwipeWebviewTouchListener(this, this));
        // The dialog is dismissed in onPageFinished.
        showLoadingDialog(getHttpLoadingDialog(R.string.load_more_正在加载中));

        // The "qa" environment goes through chooseEnvUrl; every other value loads the dashboard
        // URL for that environment directly.
        if (SPUtil.getInstance("Environment_mk").getString("environment").equals("qa"))
            chooseEnvUrl();
        else {
            KLog.d("当前加载地址-----", Constant.getDashboard_URL(SPUtil.getInstance("Environment_mk").getString("environment")));
            dataBinding.webview.loadUrl(Constant.getDashboard_URL(SPUtil.getInstance("Environment_mk").getString("environment")));
        }


        // 测试代码，获取APP内部所有的customer
        CustomerBean.getAllCustomersAsync().observe(this, customerBeans -> {
            KLog.d("HCC", "customer -- 数量---" + customerBeans.size());
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is read under the key exactly as written here, including its leading space,
        // and that same key is used to fetch the value passed to the page.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(" photo_analysis_result"))) {
            dataBinding.webview.callHandler("system.photoAnalysisResult", new Object[]{intent.getExtras().getString(" photo_analysis_result")}, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {

                }
            });
        }
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
    }

    @Override
    public void onSwipeLeft() {
        // The direction string "left" or "right" is the only argument sent with the notification.
        if (SPUtil.getInstance().getBoolean("LISTEN_SWIPE"))
            dataBinding.webview.callHandler("system.swipeNotification", new Object[]{"left"}, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {

                }
            });
    }

    @Override
    public void onSwipeRight() {
        if (SPUtil.getInstance().getBoolean("LISTEN_SWIPE"))
            dataBinding.webview.callHandler("system.swipeNotification", new Object[]{"right"}, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {

                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Fullscreen video switches to landscape with the fullscreen flag, hides the WebView,
            // and puts the video view into containerLayout; onHideCustomView reverses each of
            // these steps.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dataBinding.webview.setVisibility(View.GONE);
            dataBinding.containerLayout.setVisibility(View.VISIBLE);
            dataBinding.containerLayout.addView(view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dataBinding.webview.setVisibility(View.VISIBLE);
            dataBinding.containerLayout.setVisibility(View.GONE);
            // Clearing the container ensures the next fullscreen view is not stacked on top of the
            // old one.
            dataBinding.containerLayout.removeAllViews();
            super.onHideCustomView();
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("/", "")));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    KLog.d("Hc", "无法拨打电话---" + url);
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Links on the dashboard host stay in this WebView, while links to any other host
                // go to an external viewer.
                if (isDashboardHost(url)) {
                    dataBinding.webview.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        KLog.d("Hc", "无法打开链接---" + url);
                    }
                }
            }

            // Returning true for every URL means the WebView never navigates by itself; URLs with
            // schemes other than tel, http and https are dropped.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
            KLog.d("Hc", "当前进度-----" + dataBinding.webview.getProgress());
            // The update check runs once, on the first finished page that reports at least 70%
            // progress while getVideoUrl is still true.
            if(dataBinding.webview.getProgress() >= 70 && getVideoUrl ){
                getVideoUrl = false;
                dismissLoadingDialog();
                //更新
                AppUtil.isShowAppUpdate(MainActivity.this);
            }
        }

        // http 请求错误处理
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            int statusCode = errorResponse.getStatusCode();
            KLog.d("Hc", "加载错误--statusCode---" + statusCode);

            // Only 403 and 504 responses for the main frame show the error panel; sub-resource
            // errors and other codes get the default handling.
            if (request.isForMainFrame() && (statusCode == 403 || statusCode == 504)) {
                dataBinding.errorllyt.setVisibility(View.VISIBLE);
                // The status code is converted to text and placed into the formatted
                // connection-error message.
                dataBinding.errortv.setText(String.format(getString(R.string.连接不稳定), statusCode + ""));
                // The back button hides the panel, then steps back in WebView history, or closes
                // the activity when there is no history.
                dataBinding.errorback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBinding.errorllyt.setVisibility(View.GONE);

                        if (dataBinding.webview.canGoBack()) {
                            dataBinding.webview.goBack();
                        } else {
                            finish();
                        }

                    }
                });
            } else {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.d("Hc", "加载错误--code---" + errorCode);
            KLog.d("Hc", "加载错误--des---" + description);
            KLog.d("Hc", "加载错误--url---" + failingUrl);
            dataBinding.errorllyt.setVisibility(View.VISIBLE);
            // This older overload fills the same message with the error description instead of a
            // status code.
            dataBinding.errortv.setText(String.format(getString(R.string.连接不稳定), description));
            dataBinding.errorback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBinding.errorllyt.setVisibility(View.GONE);
                    if (dataBinding.webview.canGoBack()) {
                        dataBinding.webview.goBack();
                    } else {
                        finish();
                    }

                }
            });
        }

        /* 在M(6.0) 以上手机需要使用这个 方法?*/
        @Override
        public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // The platform's default implementation passes main-frame errors to the older overload
            // above, which shows the panel; this override itself only adds logging on API 23 and
            // above.
            super.onReceivedError(view, webResourceRequest, webResourceError);
            //这里必须对6.0做版本甄别，因为5.1以下版本的手机该方法不会被执行，所以所有的逻辑要写6.0以上类里面
            //而5.1及以下版本的手机获取错误码参考以上方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KLog.d("Hc", "加载错误--code---" + webResourceError.getErrorCode());
                KLog.d("Hc", "加载错误--des---" + webResourceError.getDescription());
            }

        }
    };


    /**
     * 双击退出函数
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back DOWN and MULTIPLE events are consumed so the default back handling never runs; only
        // the UP event triggers exit().
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && ((event.getAction() == KeyEvent.ACTION_DOWN) || (event.getAction() == KeyEvent.ACTION_MULTIPLE))) {
            //表示按返回键 时的操作
            return true;
        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            //表示按返回键 时的操作
            exit();
            return true;
        }

        try {
            // Any exception thrown during normal dispatch is swallowed, and the event is reported
            // as not handled.
            return super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    private void exit() {
        // Two presses within 2000 ms exit the app. For example, a press at 10000 ms shows the
        // toast, and a press at 11500 ms (1500 ms later) schedules the process kill 500 ms
        // afterwards.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShort(R.string.main_再按一次退出程序);
            exitTime = System.currentTimeMillis();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Kills the whole process rather than finishing the activity, so every screen
                    // and the process's static state go with it.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }, 500); //延时0.5秒

        }
    }


    /**
     * 设置语言
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language configuration, so resources in this activity
        // resolve in the chosen language.
        super.attachBaseContext(LanguageUtil.createConfigurationContext(newBase));
    }

    /**
     * Compares hosts without regard to case. If either URL has no host, the result is false, so
     * shouldOverrideUrlLoading opens that link externally.
     */
    private boolean isDashboardHost(String url) {
        String dashboardUrl = Constant.getDashboard_URL(SPUtil.getInstance("Environment_mk").getString("environment"));
        String dashboardHost = dashboardUrl == null ? null : Uri.parse(dashboardUrl).getHost();
        String host = Uri.parse(url).getHost();
        return host != null && dashboardHost != null && host.equalsIgnoreCase(dashboardHost);
    }

    /**
     * Computes the language and country codes, then loads the dashboard URL for the stored
     * environment, the same URL the non-qa branch loads.
     */
    private void chooseEnvUrl() {
        String languageCode = LanguageConfig.Config.getLanguage().languageCode();
        String countryCode = CountryConfig.Config.getCurrentCountryCode().toUpperCase();
        KLog.d("当前加载地址-----", Constant.getDashboard_URL(SPUtil.getInstance("Environment_mk").getString("environment")));
        dataBinding.webview.loadUrl(Constant.getDashboard_URL(SPUtil.getInstance("Environment_mk").getString("environment")));
    }

    /**
     * Runs only while the "play_splash_video" preference is false. It requests unboxing videos
     * and, when the response has data and a non-empty resource list, opens VideoPlayerActivity for
     * the first resource; failures are only logged.
     */
    private void getUnboxingVideos(){
        // 判断是否播放过
        boolean isAlreadyPlay = PreferencesUtil.getBooleanFromPreferences("play_splash_video", false);
        if (!isAlreadyPlay) {
            mainViewModel.getUnboxingVideos();
            mainViewModel.responseLiveData.observe(context, pagerResourceBaseHttpResponseData -> {
                if (pagerResourceBaseHttpResponseData.Data != null) {
                    List<ModuleResource> list = pagerResourceBaseHttpResponseData.Data.getModuleResources();
                    if (ListUtils.isEmpty(list)) {
                        return;
                    }
                    // Only the first resource is used; its banner video, image and resource name
                    // become the player's URL, cover and title extras.
                    Intent intent = new Intent(this, VideoPlayerActivity.class);
                    String videoUrl = list.get(0).getBannerJson().getVideo();
                    String title = list.get(0).getResourceName();
                    String videoCoverUrl = list.get(0).getBannerJson().getImage();
                    intent.putExtra("VIDEO_URL", videoUrl);
                    intent.putExtra("VIDEO_TITLE", title);
                    intent.putExtra("VIDEO_COVER_URL", videoCoverUrl);
                    startActivity(intent);
                }
            });

            mainViewModel.failed.observe(context, s -> {
                KLog.d("出错");
            });
        }
    }

}
