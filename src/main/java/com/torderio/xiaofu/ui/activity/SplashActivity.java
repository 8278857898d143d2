/*
 * Plays a bundled splash video with ExoPlayer and, once it ends or fails, walks the user through
 * start-up checks before leaving for the main or login screen. Both the end listener and the error
 * listener post MESSAGE_SUCCESS with sendMsg. msgManagement answers that code with
 * setSelectEnvironment, which shows an environment picker or forces production. judgeApp then
 * fixes the country and calls getVersionInfo. The version answer arrives through SplashViewModel
 * LiveData and goes to verifyLegality, which either blocks on code 1406 or saves the app info and
 * calls jump. Fields env and oldEnv carry the environment choice across the picker's callbacks.
 */
package com.torderio.xiaofu.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.databinding.ActivitySplashBinding;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.PrivacyCheckRequest;
import com.torderio.xiaofu.model.SplashTips;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

public class SplashActivity extends com.torderio.xiaofu.ui.activity.Hilt_SplashActivity {
    /**
     * Private message codes handled in msgManagement. MESSAGE_SUCCESS starts environment
     * selection, and MESSAGE_JUDGE expects a SplashTips payload.
     */
    private static final int MESSAGE_SUCCESS = 0x1148;
    private static final int MESSAGE_JUDGE = 0x1149;
    private ActivitySplashBinding splashBinding;
    private SplashViewModel splashViewModel;
    private PlayerView mPlayerView;
    private ExoPlayer mPlayer;
    private Uri uri;
    /**
     * Environment the picker currently has selected. It starts as the configured one, so pressing
     * confirm without tapping an item keeps the current environment.
     */
    EnvironmentEnum env = EnvironmentConfig.Config.getCurrentEnv();
    /**
     * Environment in force when the activity was built. It preselects the picker's item and is
     * compared with env to decide whether stored user data is cleared.
     */
    EnvironmentEnum oldEnv = EnvironmentConfig.Config.getCurrentEnv();
    /**
     * Set once playback ends or errors, so onResume does not restart a finished video.
     */
    private boolean isPlayEnd = false;
    /**
     * Built on first need and then reused, so a repeated setSelectEnvironment call shows the same
     * picker instead of creating another.
     */
    private AlertDialog selectedEnvDialog;

    /**
     * Shows the version name and code in versionTv; for example, versionName 2.3.1 and versionCode
     * 45 give v2.3.1-45.
     */
    private void getVersion() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = String.format("v%s-%s", info.versionName, info.versionCode);
            splashBinding.versionTv.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is expected to exist, so this is rethrown unchecked and stops
            // start-up.
            throw new RuntimeException(e);
        }
    }

    /**
     * The binding must be set before initView, which reads versionTv through it and finds the
     * player view in this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initView(true);
    }

    @Override
    protected void initView(boolean isColor) {
        super.initView(isColor);
        mPlayerView = findViewById(R.id.player_view);
        getVersion();

        // Resource URI built from the raw video's id, which ExoPlayer opens like any other URI.
        uri = Uri.parse("android.resource://com.torderio.mx.xiaofu/" + R.raw.splash_video_new);
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise, instead of failing at once.
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(context).setEnableDecoderFallback(true);
        mPlayer = new ExoPlayer.Builder(context)
                .setRenderersFactory(defaultRenderersFactory)
                .build();
        mPlayerView.setPlayer(mPlayer);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        mPlayer.setMediaItem(mediaItem);
        mPlayer.prepare();
        mPlayer.play();
        // A playback error and a normal end both lead to the same next step, so a device that
        // cannot play the video still reaches the start-up checks. The error path also shows the
        // error code in a long toast.
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                isPlayEnd = true;
                sendMsg(MESSAGE_SUCCESS, null);
                mPlayerView.setVisibility(View.GONE);
                KLog.d("Hc--",  "--播放器error--" + error.errorCode);
                ToastUtil.showToastLong(
                        SplashActivity.this, "-播放出错，errorCode:" + error.errorCode
                                + "--errorMsg:" + error.getMessage());
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    isPlayEnd = true;
                    sendMsg(MESSAGE_SUCCESS, null);
                    mPlayerView.setVisibility(View.GONE);
                }
            }
        });
        // Used later by getVersionInfo and getLoginUserInfo, once the video is done.
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The PlayerView's own resume and pause follow the activity's start and stop.
        mPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPlayerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded by isPlayEnd, so returning to this screen after the video finished, for example
        // with a dialog open, does not play it again.
        if (mPlayer != null && !isPlayEnd) {
            mPlayer.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources, so mPlayer must not be used after this point.
        mPlayer.release();
    }

    /**
     * Also called directly from the 1406 dialog and the network-error dialog to close the splash
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Base-class message hook. super runs first, then the two private codes are handled, and any
     * other code is ignored.
     */
    @Override
    protected void msgManagement(int what, Object obj) {
        super.msgManagement(what, obj);
        switch (what) {
            case MESSAGE_SUCCESS:
                setSelectEnvironment();
                break;
            case MESSAGE_JUDGE:
                if (obj != null) {
                    SplashTips tips = (SplashTips) obj;
                    if (tips != null && tips.isShow()) {
                        HintDialog hintDialog = new HintDialog(this);
                        hintDialog.setHintTitle(R.string.splash_offline_title);
                        // Appends the language and the upper-cased country to the tips URL; for
                        // example, language es and country mx give ?lang=es_MX.
                        hintDialog.setHintH5(tips.getMessage() + "?lang=" + LanguageConfig.Config.getCurrentLanguageCode() +"_"+CountryConfig.Config.getCurrentCountryCode().toUpperCase());
                        hintDialog.setHintButtonSingle(R.string.splash_offline_sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hintDialog.dismiss();
                                // Offline tips close the app on confirm; otherwise start-up
                                // continues with the version check.
                                if (tips.isOffline()) {
                                    finish();
                                } else {
                                    getVersionInfo();
                                }
                            }
                        });
                        hintDialog.show();
                    } else {
                        getVersionInfo();
                    }
                } else {
                    // A missing payload or a hidden tip skips the dialog and goes straight to the
                    // version check.
                    getVersionInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断隐私弹窗
     */
    private void judeShowPriDlg() {
        // The flag key includes PrivacyCheckRequest.VERSION, so a new policy version has an unseen
        // key and shows the dialog again. Any read error is treated as not yet agreed.
        try {
            if (!SPUtil.getInstance().getBoolean("privacy_show_" + PrivacyCheckRequest.VERSION, false)) {
                showPrivacyDialog();
            } else {
                setSelectEnvironment();
            }
        } catch (Exception e) {
            showPrivacyDialog();
            e.printStackTrace();
        }
    }

    /**
     * Disagreeing closes the activity. Agreeing stores the versioned flag before moving on, so the
     * dialog is not shown again for that version.
     */
    private void showPrivacyDialog() {
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.setHintTitle(R.string.splash_agreement_title);
        hintDialog.setHintH5("https://skin-analyzer.example/V3H5/page/policy/pop/index.html");
        hintDialog.setHintButtonDoubleLeft(R.string.splash_agreement_disagree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintDialog.setHintButtonDoubleRight(R.string.splash_agreement_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                SPUtil.getInstance().put("privacy_show_" + PrivacyCheckRequest.VERSION, true);
                setSelectEnvironment();
            }
        });
        hintDialog.show();
    }

    private void setSelectEnvironment() {
        // When AppUtil.getRumTimeStatus() is true, a picker lists every EnvironmentEnum by name
        // and preselects oldEnv's index; otherwise production is forced.
        if (AppUtil.getRumTimeStatus()) {
            EnvironmentEnum[] envEnums = EnvironmentEnum.values();
            String[] envs = new String[envEnums.length];
            for (int i = 0; i < envEnums.length; i++) {
                envs[i] = envEnums[i].environmentName();
            }

            if (selectedEnvDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择运行环境--mx")
                        .setSingleChoiceItems(envs, oldEnv.environmentIndex(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only records the tap; nothing is applied until the confirm
                                // button is pressed.
                                env = envEnums[i];
                            }
                        })
                        .setPositiveButton(R.string.确定, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Picking an environment with a different index clears stored user
                                // data first. Then the choice is applied and the start-up checks
                                // continue.
                                if (env.environmentIndex() != oldEnv.environmentIndex()) {
                                    ActivityUtil.clearUserData();
                                }

                                EnvironmentConfig.Config.configEnv(env);
                                judgeApp();
                            }
                        });
                selectedEnvDialog = builder.create();
                // Neither back nor a tap outside can dismiss the picker, so confirming is the only
                // way on.
                selectedEnvDialog.setCancelable(false);
                selectedEnvDialog.setCanceledOnTouchOutside(false);
            }
            selectedEnvDialog.show();
        } else {
            // User data is cleared only when the previous environment was not production; for
            // example, it is cleared when the app last ran against a test environment.
            if (oldEnv != EnvironmentEnum.PROD) {
                ActivityUtil.clearUserData();
            }
            oldEnv = EnvironmentEnum.PROD;
            EnvironmentConfig.Config.configEnv(oldEnv);
            judgeApp();
        }
    }

    private void judgeApp() {
        // Unless CountryConfig reports La, the country is set to whichever CountryEnum has the
        // code mx, compared case-insensitively. No match leaves the country unchanged.
        if (!CountryConfig.Config.isLa()) {
            for (CountryEnum country : CountryEnum.values()) {
                if (country.countryCode().toLowerCase().equals("mx".toLowerCase())) {
                    CountryConfig.Config.configCountry(country);
                }
            }
        }
        // With no country configured, the version check is skipped and jump runs directly.
        if (StringUtil.isTrimEmpty(CountryConfig.Config.getCountry())) {
            jump();
            return;
        }
        getVersionInfo();
    }

    //  获取版本信息
    private void getVersionInfo() {
        // The request is sent on every call, but observers are added only on the first call.
        KLog.d("getVersionInfo");
        splashViewModel.getAppVersoin();
        if (splashViewModel.baseHttpResponseAppLiveData.hasObservers()) {
            // A retry: the observers of the first check hear the new answer.
            return;
        }
        // Answers without a result are ignored and never reach verifyLegality.
        splashViewModel.baseHttpResponseAppLiveData.observe(context, baseHttpResponse -> {
            if (baseHttpResponse.result != null) {
                KLog.d("Hcc", baseHttpResponse.result.description);
                verifyLegality(baseHttpResponse);
            }
        });
        splashViewModel.failed.observe(context, error -> {
            // On failure the cached version_update_bean is dropped before showing the network
            // error dialog, whose retry checks again.
            SPUtil.getInstance("appversion").remove("version_update_bean");
            KLog.d("版本信息获取失败");
            getVersionInfoFail();
        });
    }

    /**
     * 判断合法性
     */
    private void verifyLegality(BaseHttpResponse<AppResponse> baseHttpBean) {
        // 失效
        if (baseHttpBean.code == 1406) {
            // The server's message becomes the title, and the only button closes the splash screen
            // through onBackPressed.
            HintDialog hdNoUse = new HintDialog(this);
            hdNoUse.setHintTitle(baseHttpBean.message)
                    .setHintButtonSingle(R.string.splash_知道了, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hdNoUse.dismiss();
                            onBackPressed();
                        }
                    }).show();
        } else {
            // Any other code counts as valid, so the response is stored through AppUtil before
            // moving on.
            AppUtil.saveAppInfo(baseHttpBean);
            jump();
        }
    }

    /**
     * 获取版本信息失败
     */
    private void getVersionInfoFail() {
        // Retry calls getVersionInfo again, which resends the request without adding a second set
        // of observers.
        KLog.d("弹出错误弹窗");
        HintDialog hdFail = new HintDialog(this);
        hdFail.setHintTitle(R.string.splash_网络错误)
                .setHintContent(R.string.splash_似乎已断开与互联网的连接)
                .setHintButtonDoubleLeft(R.string.splash_退出应用, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdFail.dismiss();
                        onBackPressed();
                    }
                }).setHintButtonDoubleRight(R.string.重试, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hdFail.dismiss();
                        getVersionInfo();
                    }
                }).show();
    }


    /**
     * 跳转
     */
    private void jump() {
        // Logged-in users go straight to MainActivity. Otherwise the login screen depends on the
        // country: OAuth login for La, and the SF login for the rest. The current intent extras
        // are passed on in every case.
        if (LoginBean.isLogin()) {
            ActivityUtil.jumpActivityNeedFinishNoAnimation(SplashActivity.this, MainActivity.class, getIntent().getExtras());
            return;
        }

        if (CountryConfig.Config.isLa()) {
            ActivityUtil.jumpActivityNeedFinishNoAnimation(SplashActivity.this, LoginByOauthPageActivity.class, getIntent().getExtras());
        } else {
            ActivityUtil.jumpActivityNeedFinishNoAnimation(SplashActivity.this, LoginBySFActivity.class, getIntent().getExtras());
        }

    }

    // 获取用户信息
    private void getLoginUserInfo() {
        // Saves the returned user info and opens MainActivity, skipping a null bean. Each call
        // adds new observers, and failures are only logged.
        KLog.d("getLoginUserInfo");
        splashViewModel.getUserInfo();
        splashViewModel.loginUserInfoBeanLiveData.observe(context, bean -> {
            if (bean != null) {
                KLog.d("Hcc", bean.contact_id + "");
                LoginUserInfoBean.save(bean);
                ActivityUtil.jumpActivityNeedFinishNoAnimation(SplashActivity.this, MainActivity.class, getIntent().getExtras());
            }
        });
        splashViewModel.failed.observe(context, error -> {
            KLog.d("出错");
        });
    }


    /**
     * Returning true without calling super consumes every key-down event, including back and
     * volume keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽按键
        return true;
    }

}
