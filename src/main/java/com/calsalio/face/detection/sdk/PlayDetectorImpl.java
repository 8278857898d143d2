/*
 * Turns face-detection callbacks into a State, then shows that state's prompt text and plays its
 * audio clip through MediaPlayUtil after a short delay. The prompt repeats until the state
 * changes. Most callbacks set state and call onStateChanged, which reposts playRunnable on
 * handler, so only the latest state is announced. When a clip finishes, or after 500 ms in silent
 * mode, advanceState does one of three things: it replays the current prompt 3 s later, moves
 * PREPARE on to SUCCESS, or ends with takePhotoSuccess, which tears everything down through
 * destory.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

public class PlayDetectorImpl implements MediaPlayer.OnCompletionListener, IDetector {

    public Context context;

    private MediaPlayUtil mediaPlayer;

    /**
     * Bound to the constructing thread's looper, so that thread must have one; playRunnable, the
     * delayed advances and onCompletion's repost all run there.
     */
    protected Handler handler = new Handler(Looper.myLooper());

    /**
     * When false, clips are not played: playRunnable only shows text and advances after 500 ms,
     * and takePhotoSuccess vibrates instead.
     */
    private boolean playSound = true;
    /**
     * Toggled by pause and resume; when false with sound on, nothing plays and no completion
     * arrives, so prompts stop repeating until the next state change.
     */
    private boolean playEnabled = true;

    /**
     * Filled by schedulePlay from state just before each post, so playRunnable uses the values of
     * the latest scheduled state.
     */
    protected Uri playUri;
    protected String playText;

    public State state = State.BACK;

    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            detecterTxt(playText);
            // Stops a clip still playing so the new prompt replaces it instead of overlapping it.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            if (playSound) {
                if (playEnabled) {
                    mediaPlayer.play(context, playUri);
                }
            } else {
                // Silent mode gets no completion callback, so this delay takes its place; it is
                // not playRunnable, so schedulePlay's removeCallbacks does not cancel it, only
                // destory's removeCallbacksAndMessages does.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        advanceState();
                    }
                }, 500L);
            }
        }
    };

    public PlayDetectorImpl(Context context) {
        // Keeps the application context so the detector does not hold the Context passed in, which
        // may be an Activity.
        this.context = context.getApplicationContext();
        initPlayer();
    }

    private void initPlayer() {
        playEnabled = true;
        // Registers this as the completion listener; onCompletion then drives advanceState after
        // each clip.
        mediaPlayer = MediaPlayUtil.getInstance();
        mediaPlayer.setPlayOnCompleteListener(this);
    }

    @Override
    public void checkLowPicPixel(long light) {

    }

    @Override
    public void checkLight(int lightData) {
    }

    @Override
    public void noFace() {
        // isBackCamera returns true here, so no face yields BACK unless a subclass overrides it.
        if (isBackCamera()) {
            state = State.BACK;
        } else {
            state = State.FRONT;
        }
        onStateChanged();
    }

    protected boolean isBackCamera() {
        return true;
    }

    @Override
    public void multipelFace() {
        state = State.FACES;
        onStateChanged();
    }

    @Override
    public void start() {
    }

    @Override
    @Deprecated
    public void faceInfo(FaceInfo faceInfo) {
    }

    @Override
    public void distanceFar() {
        state = State.FAR;
        onStateChanged();
    }

    @Override
    public void distanceNear() {
        state = State.NEAR;
        onStateChanged();
    }

    @Override
    public void outBoundary() {
        state = State.POSITION;
        onStateChanged();
    }

    @Override
    @Deprecated
    public void disStandardFace() {
        state = State.STAND_FACE;
        onStateChanged();
    }

    @Override
    public void okFace() {
        state = State.PREPARE;
        onStateChanged();
    }

    @Deprecated
    @Override
    public void liveness(boolean isLive) {
        // Only shows the NOT_ALIVE text; onStateChanged is not called, so no clip plays and no
        // repeat is scheduled.
        if (!isLive) {
            state = State.NOT_ALIVE;
            detecterTxt(getPlayText(state));
        }
    }

    @Override
    public void detectorLog(String msg) {

    }

    protected void onStateChanged() {
        LogUtil.d("detector:" + playText);
        schedulePlay(300);
    }

    /**
     * The 300 ms delay from onStateChanged acts as a debounce: removeCallbacks drops a prompt not
     * yet started, so FAR then NEAR 100 ms apart announces only NEAR.
     */
    private void schedulePlay(int delayMillis) {
        playUri = getPlayPath(state);
        playText = getPlayText(state);

        handler.removeCallbacks(playRunnable);
        handler.postDelayed(playRunnable, delayMillis);
    }

    public void resume() {
        playEnabled = true;
    }

    public void pause() {
        playEnabled = false;
    }

    @Override
    public void destory() {
        // The listener is cleared first so no later completion reaches advanceState after
        // teardown.
        mediaPlayer.setPlayOnCompleteListener(null);
        mediaPlayer.stop();
        handler.removeCallbacks(playRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void obstacle() {
        state = State.OBSTACLE;
        onStateChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reposting keeps advanceState on handler's thread whichever thread delivers the
        // completion.
        handler.post(new Runnable() {
            @Override
            public void run() {
                advanceState();
            }
        });
    }

    private synchronized void advanceState() {
        if (state == State.SUCCESS) {
            takePhotoSuccess();
            return;
        }
        // PREPARE goes through prepareTakePhoto to SUCCESS: okFace, 300 ms, prepare clip, 300 ms,
        // success clip, then takePhotoSuccess.
        if (state == State.PREPARE) {
            prepareTakePhoto();
            return;
        }
        // Any other state is announced again 3000 ms after its clip ends, so prompts repeat while
        // the user stays in that state.
        schedulePlay(3000);
    }

    public void playTakeSuccess() {
        state = State.SUCCESS;
        onStateChanged();
    }

    public void prepareTakePhoto() {
        playTakeSuccess();
    }

    public void takePhotoSuccess() {
        // Vibrates only in silent mode, since with sound on the success clip was already heard.
        if (!playSound) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
        destory();
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void switchAudio() {
        playSound = !playSound;
        // Stopping the current clip lets the new mode take effect with the next prompt.
        mediaPlayer.stop();
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public Uri getPlayPath(State state) {
        // States without a case here, OBSTACLE and NOT_ALIVE, keep -1, and that value still goes
        // into the android.resource URI.
        int id = -1;
        switch (state) {
            case OBSTACLE:
                break;
            case BACK:
                id = R.raw.take_photo_back;
                break;
            case FRONT:
                id = R.raw.take_photo_front;
                break;
            case FACES:
                id = R.raw.multiple_face;
                break;
            case FAR:
                id = R.raw.distance_far;
                break;
            case NEAR:
                id = R.raw.distance_near;
                break;
            case POSITION:
                id = R.raw.distance_center;
                break;
            case STAND_FACE:
                id = R.raw.stand_face;
                break;
            case PREPARE:
                id = R.raw.take_photo_prepare;
                break;
            case SUCCESS:
                id = R.raw.take_photo_success;
                break;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    public String getPlayText(State state) {
        String info = "";
        switch (state) {
            case BACK:
                info = context.getString(R.string.st_init_back);
                break;
            case FRONT:
                info = context.getString(R.string.st_init_font);
                break;
            case FACES:
                info = context.getString(R.string.st_multipel_face);
                break;
            case FAR:
                info = context.getString(R.string.st_distance_far);
                break;
            case NEAR:
                info = context.getString(R.string.st_distance_near);
                break;
            case POSITION:
                info = context.getString(R.string.st_board_detector);
                break;
            case STAND_FACE:
                info = context.getString(R.string.st_standard_face);
                break;
            case PREPARE:
                info = context.getString(R.string.st_prepare_takephoto);
                break;
            case SUCCESS:
                info = context.getString(R.string.st_ok_takephoto);
                break;
            case NOT_ALIVE:
                info = context.getString(R.string.not_alive);
                break;
            // OBSTACLE returns the initial empty text.
            case OBSTACLE:
        }
        return info;
    }

    public void detecterTxt(String text) {
        // Hook for subclasses to show the prompt text.
    }

    public static enum State {
        /**
         * 初始拍照
         */
        BACK,
        /**
         * 初始相机
         */
        FRONT,
        /**
         * 多张人脸
         */
        FACES,
        /**
         * 距离远
         */
        FAR,
        /**
         * 距离近
         */
        NEAR,
        /**
         * 超出画面
         */
        POSITION,
        /**
         * 初始化标准像
         */
        STAND_FACE,
        /**
         * 准备拍照
         */
        PREPARE,
        /**
         * 拍照结束
         */
        SUCCESS,
        /**
         * 非活体
         */
        NOT_ALIVE,

        /**
         * 遮挡物
         */
        OBSTACLE
    }

}
