/*
 * Exercises VideoPlayerActivity as the dashboard opens it. Before each test: a fresh install,
 * always-play cleared, the clip registered with the shadow media player, and the unboxing video
 * requested through MainActivity's JS bridge. The intent that request starts is kept. Each test
 * opens the player from that intent and answers its AlertDialogs: the first-play question, the
 * non-wifi warning, or the warning raised by a wifi state broadcast. The dialog helpers reset
 * Robolectric's record of the latest alert dialog, so a later lookup cannot return an old one.
 */
package com.torderio.xiaofu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.ui.activity.VideoPlayerActivity;
import com.torderio.xiaofu.utils.PreferencesUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The same URL is registered with ShadowMediaPlayer and sent through the bridge, so the
     * player's data source resolves to the registered clip.
     */
    private static final String URL = "https://cdn.example/unboxing.mp4";
    /**
     * Captured in setup. Each open() builds a new activity from it.
     */
    private Intent player;

    /** The dashboard asks for the unboxing video; the host can play its clip. */
    @Before
    public void theDashboardOpensThePlayer() throws Exception {
        // Clears stored state so the first-play question is asked again. Always-play is a static
        // setting on BaseApplication and is reset separately.
        StandInBackend.freshInstall();
        BaseApplication.setAlwaysPlayVideo(false);
        // MediaInfo(60000, 0) gives a 60 s clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf((DWebView) main.findViewById(R.id.webview)).getJavascriptInterface("_dsbridge");
        JSONObject video = new JSONObject().put("videoUrl", URL).put("videoTitle", "Unboxing").put("coverUrl", "https://cdn.example/cover.jpg");
        // This bridge call, with the video's URL, title and cover, is what makes MainActivity
        // start the player.
        bridge.call("system.getUnboxingVideos", new JSONObject().put("data", video).toString());
        player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    private VideoPlayerActivity open() {
        return Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().get();
    }

    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Reset before the click, so any dialog the click opens becomes the new latest one, and
        // question() returns null if none opens.
        ShadowAlertDialog.reset();
        dialog.getButton(button).performClick();
        // Runs the work the click posted.
        ShadowLooper.idleMainLooper();
    }

    private static String question() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Returns null for a missing or dismissed dialog, so assertNull(question()) means nothing
        // is being asked.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Changes the shadow WifiManager's state. The last test also sends the state-change broadcast
     * itself.
     */
    private static void wifi(boolean on) {
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    @Test
    public void theVideoPlaysGoesFullscreenAndBackCloses() {
        VideoPlayerActivity activity = open();
        assertEquals(activity.getString(R.string.video_player_播发开屏视频), question());
        // Yes stores play_splash_video as true.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(PreferencesUtil.getBooleanFromPreferences("play_splash_video", false));

        VMOVideoPlayer video = activity.findViewById(R.id.video_player);
        // Idling lets playback start.
        ShadowLooper.idleMainLooper();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        assertEquals("Unboxing", video.getTitleTextView().getText().toString());
        // The share button is hidden in this player.
        assertEquals(View.GONE, video.getShare().getVisibility());

        // The first back press only leaves fullscreen and returns to portrait; the second one
        // finishes the activity.
        video.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        video.getBackButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        video.getBackButton().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the caller gets its landscape flag back
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("VIDEO_LAND", true));
    }

    @Test
    public void offWifiTheWarningAsksOnceAndAlwaysPlayIsRemembered() {
        // Wifi is off before the player opens, so answering the first question leads to the wifi
        // warning.
        wifi(false);
        VideoPlayerActivity activity = open();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.video_player_当前网络不是wifi), question());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Yes on the warning turns always-play on, so the second player below opens with no
        // question at all.
        assertTrue(BaseApplication.isAlwaysPlayVideo());
        ShadowLooper.idleMainLooper();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, ((VMOVideoPlayer) activity.findViewById(R.id.video_player)).getCurrentState());

        VideoPlayerActivity again = open();
        assertNull(question());
        ShadowLooper.idleMainLooper();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, ((VMOVideoPlayer) again.findViewById(R.id.video_player)).getCurrentState());
    }

    @Test
    public void noOnTheFirstQuestionClosesAndLosingWifiWarnsAndPauses() {
        VideoPlayerActivity first = open();
        // No on the first question finishes the player, and the next open still asks nothing.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());

        VideoPlayerActivity activity = open();
        assertNull(question());
        VMOVideoPlayer video = activity.findViewById(R.id.video_player);
        ShadowLooper.idleMainLooper();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());

        wifi(false);
        // setPackage limits the broadcast to the app's own receivers, and the extra reports wifi
        // as disabled.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).setPackage(activity.getPackageName())
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.video_player_当前网络不是wifi), question());
        // The warning pauses the player that GSYVideoManager holds.
        assertFalse(com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayer().isPlaying());
        // No on the warning finishes the player.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
