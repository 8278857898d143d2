/*
 * Shared base for the app's screens: on creation it registers the screen with the application's
 * activity manager and installs two app-private receivers. One receiver maps connectivity changes
 * to a numeric net state on that manager (1 none, 2 mobile, 3 wifi). The other calls
 * ActivityUtil.logOut on a RELOGIN_ACTION broadcast. onDestroy unregisters both receivers and
 * removes the screen. Subclasses call initView after setting their layout to bind the title bar,
 * then use the toast, navigation, loading-dialog, delayed main-thread message and
 * permission-denied dialog helpers.
 */
package com.torderio.xiaofu.base;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.LanguageUtil;
import com.torderio.xiaofu.utils.PermissionUtils;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and null before then, so helpers that use it (showMsg, showLongMsg,
     * jumpActivity, isNight) need onCreate to have run.
     */
    protected AppCompatActivity context;
    /**
     * Static, so one value is shared by every screen in the process.
     */
    public static boolean LOGIN_EXIST = false;
    /**
     * Distinct request codes, so the results of the album and camera requests can be told apart.
     */
    protected final static int SELECT_PHOTO_CODE = 2000;//相册
    protected final static int TAKE_PHOTO_CODE = 2001;//相机
    /**
     * Backs only showLoading/dismissLoading; it is a different dialog from httpLoadingDialog, so a
     * dialog shown by one pair of helpers is not closed by the other pair.
     */
    private LoadingDialog loadingDialog;
    /**
     * Bound by initView; stays null if initView is not called or the layout has no title_btbl
     * view, and then every setBaseTitleBarLayout* and hideTitleBarLeftIcon call does nothing.
     */
    BaseTitleBarLayout btblTitle;
    /**
     * 默认是带网络监听的
     */
    protected boolean mCheckNetWork = true;
    public boolean haveNet = true;
    private IntentFilter intentFilter;
    /**
     * Created once by initNetWatch; its null check keeps a second call from registering a second
     * receiver.
     */
    private NetworkChangReceiver netBroadcastReceiver;
    /**
     * Created lazily by getHttpLoadingDialog, or replaced by showLoadingDialog(LoadingDialog).
     */
    public LoadingDialog httpLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so the later steps and the helpers can use context.
        context = this;
        // Paired with removeActivity in onDestroy.
        BaseApplication.getActivityManager().addActivity(this);
        initNetWatch();
        PermissionUtils.getInstance();
        // A local filter, separate from the intentFilter field used for the connectivity receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RELOGIN_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the app itself or the system.
        // mReLoginReceiver is already non-null here because field initializers run before
        // onCreate.
        registerReceiver(mReLoginReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Every live BaseActivity registers its own instance, so one RELOGIN_ACTION broadcast calls
     * ActivityUtil.logOut once for each open screen.
     */
    public class ReLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Guards the equals call below against a null or blank action.
            if (StringUtils.isTrimEmpty(action)) {
                return;
            }
            if (action.equals("RELOGIN_ACTION")) {
                ActivityUtil.logOut(BaseActivity.this);
            }
        }
    }

    /**
     * Writes a code into the activity manager's shared net state: 1 with no active network, 3 for
     * wifi, 2 for mobile. Active networks of any other type leave the state as it was.
     */
    class NetworkChangReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result here means no network is connected.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // 网络状态：1 无网络，2 流量网络，3 wifi网络
            if (networkInfo == null) {
                //无网络
                BaseApplication.getActivityManager().setNetState(1);
            } else {
                int netType = networkInfo.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    //wifi网络
                    BaseApplication.getActivityManager().setNetState(3);
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    //流量网络
                    int netSubType = networkInfo.getSubtype();
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // For example, LTE while roaming fails this test, matches neither later test
                    // and falls to the final else, which also sets 2.
                    if (netSubType == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                        BaseApplication.getActivityManager().setNetState(2);
                    } else if (netSubType == TelephonyManager.NETWORK_TYPE_UMTS
                            || netSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || (netSubType == TelephonyManager.NETWORK_TYPE_EVDO_A && !tm.isNetworkRoaming())) {
                        BaseApplication.getActivityManager().setNetState(2);
                    } else if (netSubType == TelephonyManager.NETWORK_TYPE_GPRS
                            || netSubType == TelephonyManager.NETWORK_TYPE_EDGE
                            || (netSubType == TelephonyManager.NETWORK_TYPE_CDMA && !tm.isNetworkRoaming())) {
                        BaseApplication.getActivityManager().setNetState(2);
                    } else {
                        BaseApplication.getActivityManager().setNetState(2);
                    }
                }
            }
        }
    }

    /**
     * Call this after setContentView, since findViewById searches the current layout. Passing
     * false skips ImmersionBar setup, though onDestroy still calls its destroy.
     */
    protected void initView(boolean mIsInitImmersionBar) {
        if (mIsInitImmersionBar) {
            ImmersionBar.with(this).init();
        }
        btblTitle = findViewById(R.id.title_btbl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void showMsg(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongMsg(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 添加网络连接的监听
     */
    private void initNetWatch() {
        // Registers at most once per activity instance; the receiver then stays registered until
        // onDestroy.
        if (netBroadcastReceiver == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netBroadcastReceiver = new NetworkChangReceiver();
            registerReceiver(netBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Starts clazz on top of this screen, which stays in the back stack.
     */
    protected void jumpActivity(final Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
    }

    /**
     * Same start, then finish() removes this screen so back does not return to it.
     */
    protected void jumpActivityFinish(final Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
        finish();
    }

    /**
     * 通用返回按键
     *
     * @param toolbar
     */
    protected void back(Toolbar toolbar) {
        // Routes the navigation icon through onBackPressed, so subclass back handling runs.
        // backAndFinish below calls finish directly and bypasses it.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * 通用返回按键
     *
     * @param toolbar
     */
    protected void backAndFinish(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * @param isDarkTheme true状态栏字体颜色为深色，false状态栏字体颜色为浅色
     */
    protected void setStatusBar(boolean isDarkTheme) {
        View view = getWindow().getDecorView();
        if (isDarkTheme) {
            // Per the doc comment, 9216 gives dark and 1280 light status-bar text. Either value
            // replaces all visibility flags already set on the decor view.
            view.setSystemUiVisibility(9216);
        } else {
            view.setSystemUiVisibility(1280);
        }
    }

    /**
     * 退出app
     */
    protected void exitTheProgram() {
        //遍历所有activity关闭
        BaseApplication.getActivityManager().finishAllActivity();
    }

    /**
     * 显示Loading
     */
    protected void showLoading() {
        // One dialog per screen, built on the first call, so dismissLoading reaches it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 取消Loading
     */
    protected void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isNight() {
        UiModeManager modeManager = (UiModeManager) context.getSystemService(UI_MODE_SERVICE);
        // Reads the system UiModeManager setting, so MODE_NIGHT_AUTO and MODE_NIGHT_NO both return
        // false.
        return modeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so both registrations from onCreate must have taken place.
        unregisterReceiver(netBroadcastReceiver);
        unregisterReceiver(mReLoginReceiver);
        // Removes the entry added in onCreate.
        BaseApplication.getActivityManager().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Plain accessors for mCheckNetWork, which defaults to true.
     */
    public void setCheckNetWork(boolean checkNetWork) {
        mCheckNetWork = checkNetWork;
    }

    public boolean isCheckNetWork() {
        return mCheckNetWork;
    }

    protected void setBaseTitleBarLayoutBack(View.OnClickListener listener) {
        if (btblTitle != null) {
            btblTitle.setOnBack(listener);
        }
    }

    protected void setBaseTitleBarLayoutTitle(int resId) {
        if (btblTitle != null) {
            btblTitle.setTvTitle(resId);
        }
    }

    public void setBaseTitleBarLayoutTitle(String text) {
        if (btblTitle != null) {
            btblTitle.setTvTitle(text);
        }
    }

    public void hideTitleBarLeftIcon() {
        if (btblTitle != null) {
            btblTitle.hideTitleBarLeftIcon();
        }
    }

    public LoadingDialog getHttpLoadingDialog() {
        // Builds the dialog on first use and reuses it afterward. The String and int overloads
        // below do the same, then set the text and return what setLoadingText returns.
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }
        return httpLoadingDialog;
    }

    public LoadingDialog getHttpLoadingDialog(String loadingText) {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }
        return httpLoadingDialog.setLoadingText(loadingText);
    }

    public LoadingDialog getHttpLoadingDialog(int loadingText) {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }
        return httpLoadingDialog.setLoadingText(loadingText);
    }


    /**
     * 显示Loading Dialog，isForce为true时不判断是否已在显示
     */
    public void showLoadingDialog(boolean isForce) {
        if (isForce) {
            // Forced: show() is called even if the dialog is already showing.
            getHttpLoadingDialog().show();
        } else if (httpLoadingDialog == null) {
            getHttpLoadingDialog().show();
        } else if (!httpLoadingDialog.isShowing()) {
            httpLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        // Defaults to forced showing.
        showLoadingDialog(true);
    }

    /**
     * 返回隐藏Loading Dialog
     */
    public void dismissLoadingDialog() {
        // Acts only on httpLoadingDialog, never on loadingDialog.
        if (httpLoadingDialog != null && httpLoadingDialog.isShowing()) {
            httpLoadingDialog.dismiss();
        }
    }


    /**
     * 返回显示Loading Dialog
     */
    public void showLoadingDialog(LoadingDialog pHttpLoadingDialog) {
        // Replaces the held dialog without dismissing the previous one. Passing null clears it, so
        // the next getHttpLoadingDialog builds a new dialog and dismissLoadingDialog does nothing
        // until then.
        this.httpLoadingDialog = pHttpLoadingDialog;
        if (httpLoadingDialog != null && !httpLoadingDialog.isShowing())
            httpLoadingDialog.show();
    }

    /**
     * 消息处理在子类去写
     *
     * @param msg
     * @param obj
     */
    protected void msgManagement(int msg, Object obj) {

    }

    /**
     * 延迟处理消息
     *
     * @param msg
     * @param delayedTime 延迟时间（毫秒）
     */
    public void sendMsg(final int msg, final long delayedTime, Object obj) {
        // The timer fires once after delayedTime ms and completes, and observeOn moves that
        // completion to the main thread, where msgManagement(msg, obj) runs. The bare subscribe()
        // sends any error to the RxJava error handler set in BaseApplication.
        Observable.timer(delayedTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> msgManagement(msg, obj))
                .subscribe();
    }

    public void sendMsg(final int msg, Object obj) {
        // empty() completes at once, but observeOn still hands the completion to the main-thread
        // scheduler. msgManagement therefore runs on the main thread on a later pass, not inside
        // this call.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> msgManagement(msg, obj))
                .subscribe();
    }

    protected void onBackPressedNoAnimation() {
        finish();
        // overridePendingTransition must follow finish() to replace its animation; 0, 0 removes
        // both the enter and the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Each screen's base context is the one returned by
        // LanguageUtil.createConfigurationContext, so its resources resolve through that context.
        super.attachBaseContext(LanguageUtil.createConfigurationContext(newBase));
    }


    /**
     * 权限申请失败提示对话框
     *
     * @param res
     * @param needFinish
     */
    public void permissionDenied(int res, final boolean needFinish) {
        // dialogPermission is effectively final, which lets both click listeners dismiss it.
        HintDialog dialogPermission = new HintDialog(BaseActivity.this);
        dialogPermission.setHintTitle(res)
                .setHintButtonDoubleLeft(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                        if (needFinish) {
                            // Runs only when needFinish is true; otherwise the screen stays open
                            // after the 取消 button.
                            onBackPressed();
                        }
                    }
                })
                .setHintButtonDoubleRight(R.string.去设置, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                        AppUtil.getAppDetailsSettings();
                        if (needFinish) {
                            // After settings is opened, a finishing screen calls onBackPressed 400
                            // ms later on the main looper rather than at once.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 400L);
                        }

                    }
                }).show();
    }

    public void permissionDenied(int res) {
        // Defaults needFinish to true, so either button leaves the screen.
        permissionDenied(res, true);
    }

    /**
     * Created with the instance, before onCreate registers it.
     */
    private ReLoginReceiver mReLoginReceiver = new ReLoginReceiver();
}
