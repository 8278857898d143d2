/*
 * Application entry point for the Hilt graph. onCreate stores this instance and its application
 * context in statics, registers itself for activity lifecycle callbacks and installs a global
 * RxJava error handler. It then initializes the network layer, the Salesforce SDK and the
 * database. Of the lifecycle callbacks, only onActivityResumed acts: it records the resumed
 * activity in ActivityManager. The static getters return null until onCreate has run.
 */
package com.torderio.xiaofu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.db.AppDatabase;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.network.NetworkRequiredInfo;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.LanguageUtil;
import com.salesforce.androidsdk.app.SalesforceSDKManager;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.plugins.RxJavaPlugins;

@HiltAndroidApp
public class BaseApplication extends Hilt_BaseApplication implements Application.ActivityLifecycleCallbacks {

    public static Context context;
    private static boolean alwaysPlayVideo = false;
    private static BaseApplication mBaseApplication;
    /**
     * Created with the application on the main thread, so the no-argument constructor binds it to
     * the main looper.
     */
    public Handler mHandler = new Handler();

    public static BaseApplication getInstance() {
        return mBaseApplication;
    }

    @Override
    public void onCreate() {

        // Hilt's injection happens in super.onCreate, so it stays first.
        super.onCreate();
        context = getApplicationContext();
        mBaseApplication = this;

        registerActivityLifecycleCallbacks(this);

        setRxJavaErrorHandler();

        // Network
        NetworkApi.init(new NetworkRequiredInfo(this));
        // SalesForce
        SalesforceSDKManager.init(this);
        // getInstance is used only after the init call above.
        SalesforceSDKManager.getInstance().setEnableSkipLogin(true);
        SalesforceSDKManager.getInstance().setLoginTitleStyle(
                " ",
                R.color.cl_fbfbfb,
                R.mipmap.ic_base_title_bar_layout_back,
                R.drawable.bg_login_title);
        // database
        AppDatabase.Companion.getInstance();
    }

    public static Context getContext() {
        return context;
    }

    public static ActivityManager getActivityManager() {
        return ActivityManager.getInstance();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The returned context is not kept; the call runs before super handles the new
        // configuration.
        LanguageUtil.createConfigurationContext(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Keeps ActivityManager pointed at the most recently resumed activity.
        ActivityManager.getInstance().setActivity(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static boolean isAlwaysPlayVideo() {
        return alwaysPlayVideo;
    }

    public static void setAlwaysPlayVideo(boolean alwaysPlayVideo) {
        BaseApplication.alwaysPlayVideo = alwaysPlayVideo;
    }

    /**
     * RxJava2，错误统一处理
     */
    private void setRxJavaErrorHandler() {
        // Without a handler, RxJava rethrows errors it cannot deliver, such as those from
        // BaseActivity.sendMsg's subscribe() with no error consumer. This handler logs them
        // instead.
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            KLog.d("Application--setRxJavaErrorHandler " + throwable.getMessage());
        });
    }

    public void runOnUiThread(Runnable q) {
        // Posts q to the main looper, so it runs later even when called from the main thread.
        this.mHandler.post(q);
    }

    public Handler getHandler() {
        return this.mHandler;
    }

}
