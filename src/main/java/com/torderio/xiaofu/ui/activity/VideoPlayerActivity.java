/*
 * Plays one video from a URL given in the intent extras, with a cover image, rotation handling and
 * a result that reports where playback stopped. initParameter reads the extras. initWidget sizes
 * the cover, sets up rotation and decides whether to start now, ask first or wait.
 * initWidgetListener wires the full-screen button, the back button and a prepared callback that
 * seeks to a saved or initial position. mIsLand follows the orientation helper so back can leave
 * full screen first. A Wi-Fi state receiver, registered in onCreate and removed in onDestroy,
 * pauses playback and may prompt when Wi-Fi is switched off.
 */
package com.torderio.xiaofu.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torderio.videoplayerlibrary.video.MKOrientationUtils;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.utils.DialogUtils;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Objects;

public class VideoPlayerActivity extends BaseActivity {

    //当前播放位置
    private long mCurrentPosition = 0;
    //是否全屏（0默认窗口，1全屏，2锁屏全屏）
    private int mIsLand = 0;
    //初始播放时间
    private long initPlayPosition = 0;
    // 是否横屏
    private boolean needLand = false;

    VMOVideoPlayer videoPlayer;
    //视频地址
    private String mVideoUrl;

    /**
     * Passed to setUp, although initWidget later hides the title view.
     */
    private String mVideoTitle;
    //视频封面
    private String mCoverUrl;
    private ImageView share;
    //旋转
    MKOrientationUtils orientationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sa_video_player);
        if (GSYVideoManager.instance().isNeedMute()) {
            GSYVideoManager.instance().setNeedMute(true);
        }

        // Restores what onSaveInstanceState stored. The position is applied in onPrepared and
        // takes priority over the intent's start position.
        if (savedInstanceState != null) { // 恢复保存的播放位置和全屏状态
            mCurrentPosition = savedInstanceState.getLong("CurrentPosition");
            mIsLand = savedInstanceState.getInt("CurrentLand");
        }
        initView(true);
        // The receiver registered here is unregistered in onDestroy.
        registerWifiBroadcast();
    }

    @Override
    protected void initView(boolean isColor) {
        super.initView(isColor);
        // Order matters, because the widgets need the URL and flags that initParameter reads.
        initParameter();
        initWidget();
        initWidgetListener();
    }

    /**
     * 初始化参数
     */
    public void initParameter() {
        // Missing extras or an empty VIDEO_URL close the activity. Absent number and boolean keys
        // read as 0 and false.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        initPlayPosition = bundle.getLong("VIDEO_INIT_PLAY_POSITION");
        mVideoUrl = bundle.getString("VIDEO_URL");
        mVideoTitle = bundle.getString("VIDEO_TITLE");
        mCoverUrl = bundle.getString("VIDEO_COVER_URL");
        needLand = bundle.getBoolean("VIDEO_LAND");
        if (TextUtils.isEmpty(mVideoUrl)) {
            finish();
        }
    }

    /**
     * 初始化视频播放控件
     */
    public void initWidget() {
        videoPlayer = findViewById(R.id.video_player);
        ImageView thumbImage = findViewById(com.torderio.videoplayerlibrary.R.id.thumbImage);
        share = findViewById(com.torderio.videoplayerlibrary.R.id.share);
        share.setVisibility(View.VISIBLE);
        videoPlayer.setUp(mVideoUrl, true, mVideoTitle);// 初始化播放器
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) thumbImage.getLayoutParams();
        // needLand sizes the cover with screen width and height swapped, so it fills a landscape
        // screen. A portrait configuration uses getVideoSize, and any other orientation swaps as
        // well.
        if (needLand) {
            imgParams.width = ScreenUtils.getScreenHeight();
            imgParams.height = ScreenUtils.getScreenWidth();
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                imgParams.width = getVideoSize()[0];
                imgParams.height = getVideoSize()[1];
            } else {
                imgParams.width = ScreenUtils.getScreenHeight();
                imgParams.height = ScreenUtils.getScreenWidth();
            }
        }
        thumbImage.setLayoutParams(imgParams);
        videoPlayer.loadCoverImage(mCoverUrl, R.drawable.bg_glide_default);// 设置视频封面
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);// 显示返回键
        // 使用自定义旋转
        orientationUtils = new MKOrientationUtils(this, videoPlayer);
        // In forced landscape, auto rotation is off and resolveByClick switches to full screen at
        // once, with mIsLand copied from the helper.
        if (!needLand) {
            videoPlayer.setRotateViewAuto(true);
        } else {
            videoPlayer.setRotateViewAuto(false);
            videoPlayer.setAutoFullWithSize(false);
            orientationUtils.resolveByClick();
            mIsLand = orientationUtils.getIsLand();
        }
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);// 隐藏视频标题
        videoPlayer.getShare().setVisibility(View.GONE);// 隐藏分享按钮
        orientationUtils.setShowShare(false);
        videoPlayer.setIsTouchWiget(false);// 隐藏滑动进度和声音部分
        // Start rule: in La, the first visit asks through showSplashDialog. Otherwise, with Wi-Fi
        // switched off, playback starts only if the always-play flag is set, and with Wi-Fi on it
        // starts at once.
        if (!PreferencesUtil.getBooleanFromPreferences("play_splash_video", false) && CountryConfig.Config.isLa()) {
            showSplashDialog();
        } else if (!NetworkUtils.getWifiEnabled()) {
            if (BaseApplication.getInstance().isAlwaysPlayVideo()) {
                videoPlayer.startPlayLogic();
            }
        } else {
            videoPlayer.startPlayLogic();
        }

        videoPlayer.hideBottomProgressBar();
    }

    /**
     * 询问是否播放开屏视频
     */
    private void showSplashDialog() {
        // Both answers set play_splash_video, so the question is asked only once, and cancelling
        // also closes the player.
        DialogUtils.showChooseDialog(this, R.string.video_player_播发开屏视频,
                R.string.dlg_ok, R.string.dlg_cancel, false, new DialogUtils.ClickDialogCallBack() {
                    @Override
                    public void clickSure() {
                        PreferencesUtil.saveDataToPreferences("play_splash_video", true);
                        if (!NetworkUtils.getWifiEnabled() && !BaseApplication.getInstance().isAlwaysPlayVideo()) {
                            showWifiDialog();
                        } else {
                            videoPlayer.startPlayLogic();
                        }
                    }

                    @Override
                    public void clickCancel() {
                        PreferencesUtil.saveDataToPreferences("play_splash_video", true);
                        finish();
                    }
                });
    }

    private void showWifiDialog() {
        // Once the always-play flag is set, no prompt is shown. Confirming the prompt sets the
        // flag application-wide for later videos.
        if (BaseApplication.getInstance().isAlwaysPlayVideo()) {
            videoPlayer.startPlayLogic();
        } else {
            DialogUtils.showChooseDialog(this, R.string.video_player_当前网络不是wifi,
                    R.string.dlg_ok, R.string.dlg_cancel, new DialogUtils.ClickDialogCallBack() {
                        @Override
                        public void clickSure() {
                            BaseApplication.getInstance().setAlwaysPlayVideo(true);
                            videoPlayer.startPlayLogic();
                        }

                        @Override
                        public void clickCancel() {
                            finish();
                        }
                    });
        }
    }

    /**
     * 设置控件监听事件
     */
    public void initWidgetListener() {
        // 对全屏按钮添加点击监听事件
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A screen opened in forced landscape has no windowed mode, so the full-screen
                // button closes it instead. Otherwise the button toggles full screen and mIsLand
                // is refreshed.
                if (needLand) {
                    finish();
                } else {
                    orientationUtils.resolveByClick();
                    mIsLand = orientationUtils.getIsLand();
                }
            }
        });
        // 设置返回键
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // The saved position wins over the start position from the intent. Zero means
                // none, so a saved position of exactly 0 falls back to the intent value.
                if (mCurrentPosition != 0) {
                    videoPlayer.seekTo(mCurrentPosition);
                } else {
                    if (initPlayPosition != 0) {
                        videoPlayer.seekTo(initPlayPosition);
                    }
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume follow the activity lifecycle, so the video stops while the screen is
        // in the background.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The position is read from the GSYVideoManager singleton, not from the view. mIsLand is
        // saved so the full-screen state survives recreation.
        super.onSaveInstanceState(outState);
        // 横竖屏切换时保存播放位置
        outState.putLong("CurrentPosition", GSYVideoManager.instance().getCurrentPosition());
        outState.putInt("CurrentLand", mIsLand);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the rotation listener, then the Wi-Fi receiver registered in
        // onCreate.
        videoPlayer.release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        unregisterReceiver(wifiChangeReceiver);
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (mIsLand == 1) {
            // Only state 1 is undone by clicking the full-screen button; states 0 and 2 both fall
            // through to finish.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        // videoPlayer is null if finish is reached from initParameter before initWidget, and then
        // no result is set. Otherwise the caller gets the current position and the landscape flag
        // under the same keys it passes in. The player's callbacks are removed before the activity
        // finishes.
        if (videoPlayer != null) {
            Intent intent = new Intent();
            long playPosition = GSYVideoManager.instance().getCurrentPosition();
            intent.putExtra("VIDEO_INIT_PLAY_POSITION", playPosition);
            intent.putExtra("VIDEO_LAND", needLand);
            setResult(Activity.RESULT_OK, intent);
            videoPlayer.setVideoAllCallBack(null);
        }
        super.finish();
    }

    /**
     * Reacts only to Wi-Fi being switched off: it prompts unless always-play is set, and pauses
     * through GSYVideoManager if the player is playing.
     */
    BroadcastReceiver wifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    if (!BaseApplication.getInstance().isAlwaysPlayVideo()) {
                        showWifiDialog();
                    }
                    // 2 为正在播放状态
                    if (videoPlayer != null && videoPlayer.getCurrentState() == 2) {
                        GSYVideoManager.onPause();
                    }
                }
            }
        }
    };

    private void registerWifiBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while system Wi-Fi
        // broadcasts still arrive.
        registerReceiver(wifiChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Width is the screen width, and height keeps a 375:205 ratio by multiplying before dividing;
     * for example, a width of 1080 gives 1080*205/375, which truncates to 590.
     */
    public int[] getVideoSize() {
        int[] videoSize = new int[2];
        videoSize[0] = ScreenUtils.getScreenWidth();
        videoSize[1] = videoSize[0] * 205 / 375;
        return videoSize;
    }
}
