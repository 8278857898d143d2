/*
 * Runs a full-face photo capture screen that opens a GL camera preview once the camera permission
 * is granted. Preview frames go to a face detector whose states drive on-screen hints for light,
 * distance and alignment, and the user can take a photo or pick one from the gallery. The
 * camera-open callback builds the detector and the photo helper on the UI thread, so neither
 * exists before the preview is open. A captured or picked picture path is stored in failBean,
 * which goes with the test type and preview size to FullFacePicBrowserActivity. Lifecycle
 * callbacks pause, resume and release these parts, and EventBus events close the screen.
 */
package com.torderio.xiaofu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.calsalio.camera.sdk.CameraGLSurfaceView;
import com.calsalio.camera.sdk.CameraRender;
import com.calsalio.camera.sdk.ICamera;
import com.calsalio.camera.sdk.LogUtil;
import com.calsalio.face.detection.sdk.DetectionConfig;
import com.calsalio.face.detection.sdk.FaceAbstractTakePhoto;
import com.calsalio.face.detection.sdk.MediaPlayUtil;
import com.calsalio.face.detection.sdk.PlayDetectorImpl;
import com.calsalio.face.detection.sdk.SystemFaceDetection;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.GlideEngine;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.LanguageConfig;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;
import com.torderio.xiaofu.eventbus.FinishActivityEventBus;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SkinAnalysisFailBean;
import com.torderio.xiaofu.model.resource.ArticleJson;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.DensityUtil;
import com.torderio.xiaofu.utils.FileUtil;
import com.torderio.xiaofu.utils.LubanUtils;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ScreenUtil;
import com.torderio.xiaofu.utils.StringUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.view.dialog.HintDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

public class FullFaceAnalyticalActivity extends Hilt_FullFaceAnalyticalActivity implements View.OnClickListener {

    private final String TAG = "FullFaceAnalytical";

    private CameraGLSurfaceView mGLSurfaceView;
    private CameraRender mFaceRender;
    private ImageView takePicture;
    private ImageView turnCamera;
    private SystemFaceDetection mAbstractFaceDetection;
    /**
     * Created in initDetection only after the camera reports open, so it stays null until then;
     * every lifecycle callback checks it for null.
     */
    private TextPlayDetectorImpl mDetector;
    private TakePhotoImpl mTakePhoto;
    /**
     * Preview size read when the camera opens and forwarded to the browser screen. It is still
     * null if a gallery picture is handled before the camera has opened.
     */
    private Point surfacePoint;
    private DisplayMetrics display;
    /**
     * 0 selects the back camera and 1 the front one, chosen in initCamera from the saved
     * "camera_around" preference.
     */
    private int mCameraID = 0;
    /**
     * Set to true by checkLight when the brightness falls in one of its accepted bands, and to
     * false otherwise.
     */
    private boolean lightFlag = false;
    private LinearLayout checkLlyt;
    private boolean isPlaySound;
    /**
     * Carries the chosen picture path to the next screen. It comes from the launching intent or is
     * created fresh in onCreate, so it is non-null after onCreate.
     */
    private SkinAnalysisFailBean failBean;
    private ImageView ivLightSource;
    private ImageView ivFaceDistance;
    private ImageView ivLookCamera;
    private ArticleJson articleJson;
    /**
     * Light level labels that checkLight reads by index 0 to 3, so the array resource needs at
     * least four entries.
     */
    private String[] lights;

    /**
     * Built once in initCamera and shared with the detector; the debug checkboxes write straight
     * into this object while detection runs.
     */
    private DetectionConfig config;
    private CheckBox detector_board_check;
    private TextView detector_txt;
    private TextView light_txt;
    private LinearLayout logLlyt;
    private TextView log_txt;
    private CheckBox show_board_check;
    private CheckBox show_rect_check;
    private TextView tvRightDes;

    private int maxSelectNum = 1;


    /**
     * Last gallery result, handed back to the selector so the previous choice shows as already
     * selected.
     */
    List<LocalMedia> selectList;
    private ImageView ivCaremaSwitch;
    /**
     * Test type from the launching intent, 100 when absent; it is forwarded unchanged to the
     * browser screen.
     */
    private int createType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any other setup and unregistered in onDestroy, so finish events can
        // arrive as soon as the screen exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_full_face_analytical_la);
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        createType = getIntent().getIntExtra("test_type", 100);
        String consultantLevel = LoginUserInfoBean.get().consultant_level;
        // A bean is created only when none was passed in, and only type 103 gets the memo, so a
        // bean passed in keeps its own memo.
        if (failBean == null) {
            failBean = new SkinAnalysisFailBean();
            if (createType == 103) {
                failBean.setMemo("APP_FACE");
            }
        }
        isPlaySound = SPUtil.getInstance().getBoolean("isPlaySound", true);//播报语音
        // Integer division: a 1920x1080 screen gives 1 (true), while 2340x1080 gives 2 (false).
        initView(ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() < 2);
        // Requested last so every view that initCamera looks up already exists.
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only part of the permissions granted the camera is never set up,
                        // and the screen stays open with no preview.
                        if (!all) {
                            ToastUtil.showShort("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        initCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has refused permanently the base class helper handles it;
                        // an ordinary refusal just closes the screen.
                        if (never) {
                            permissionDenied(R.string.permissions_相机权限);

                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initView(boolean isCustom) {
        super.initView(isCustom);
        // Same integer ratio as in onCreate: screens at least twice as tall as wide move the back
        // button 15dp down.
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() >= 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.back_btn).getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(this, 15);
            findViewById(R.id.back_btn).setLayoutParams(layoutParams);
        }
        findViewById(R.id.back_btn).setOnClickListener(view -> {
            finish();
        });

        // Header background is sized to the screen width and a height of 2.2 times that width,
        // e.g. 1080 wide gives 2376 high.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.header_bg).getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 2.2);
        findViewById(R.id.header_bg).setLayoutParams(layoutParams);
        display = getResources().getDisplayMetrics();
        LogUtil.e(display.widthPixels + "x" + display.heightPixels);
        turnCamera = findViewById(R.id.btn_turn_camera);
        takePicture = findViewById(R.id.btn_take_picture);
        tvRightDes = findViewById(R.id.tvRightDes);
        checkLlyt = findViewById(R.id.face_check_llyt);
        logLlyt = findViewById(R.id.log_llyt);

        turnCamera.setOnClickListener(this);
        takePicture.setOnClickListener(this);

        ivLightSource = findViewById(R.id.ivLightSource);
        ivFaceDistance = findViewById(R.id.ivFaceDistance);
        ivLookCamera = findViewById(R.id.ivLookCamera);
        ivCaremaSwitch = findViewById(R.id.ivCaremaSwitch);
        // The new facing is saved under "camera_around", which initCamera reads, so the choice
        // holds the next time this screen opens.
        ivCaremaSwitch.setOnClickListener(v -> {
            if (mGLSurfaceView != null) {
                mGLSurfaceView.switchCamera();
                PreferencesUtil.saveDataToPreferences("camera_around", mGLSurfaceView.isBackCamera());
            }
        });
        tvRightDes.setVisibility(View.VISIBLE);
        turnCamera.setImageResource(R.mipmap.album_upload);


        // The face-check toggles and the log panel appear only in non-production environments.
        if (EnvironmentConfig.Config.getCurrentEnv().equals(EnvironmentEnum.PROD)) {
            checkLlyt.setVisibility(View.GONE);
            logLlyt.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化摄像头
     */
    private void initCamera() {

        // The preview surface is created only after the permission is granted and is added to the
        // layout's container at run time.
        mGLSurfaceView = new CameraGLSurfaceView(this);
        FrameLayout mLayout = findViewById(R.id.fl_cameraGlSurface_container);
        mLayout.addView(mGLSurfaceView);
        mFaceRender = new CameraRender(this);
        mGLSurfaceView.setRenderer(mFaceRender);

        // Defaults to true, so the back camera (id 0) is used until the user switches once.
        boolean isBackCamera = PreferencesUtil.getBooleanFromPreferences("camera_around", true);
        if (isBackCamera) {
            mCameraID = 0;
        } else {
            mCameraID = 1;
        }

        mGLSurfaceView.setCameraId(mCameraID);//前或后
        mGLSurfaceView.setOnCameraCheckListener(new ICamera.OnCameraCheckListener() {
            @Override
            public boolean onCheckPixels(final Point maxPicSize, Point maxPreSize) {
                LogUtil.i("maxPicSize:" + maxPicSize.x + "x" + maxPicSize.y);
                // Needs more than 3,000,000 pixels: 2048x1536 = 3,145,728 passes, 1920x1080 =
                // 2,073,600 fails. The toast and finish are posted to the UI thread, and the same
                // flag is returned to the camera.
                final boolean pix = maxPicSize.x * maxPicSize.y > 3000000;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!pix) {
                            Toast.makeText(getApplicationContext(), getString(R.string.camera_not_support_prompt), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
                return pix;
            }

            @Override
            public void allowCameraSwitching(final boolean allow) {
            }
        });

        mGLSurfaceView.setOnCameraOpenListener(new CameraGLSurfaceView.OnCameraOpenListener() {
            @Override
            public void onCameraOpened() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置屏幕长宽比例
                        if (mGLSurfaceView.getICamera().getCamera() == null) {
                            return;
                        }
                        surfacePoint = mGLSurfaceView.getPreviewSize();

                        // On tall screens the preview keeps the camera's aspect: width 1080 with a
                        // 1920x1080 preview gives height 1080*1920/1080 = 1920.
                        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() >= 2) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.height = ScreenUtil.getScreenWidth() * surfacePoint.x / surfacePoint.y;
                            params.width = ScreenUtil.getScreenWidth();
                            mGLSurfaceView.setLayoutParams(params);
                        }

                        // Runs each time the camera reports open. Both methods destroy the
                        // previous instances first, so reopening does not leave two detectors or
                        // capture helpers alive.
                        initDetection();
                        initTakePhoto();
                    }
                });

            }

            @Override
            public void onCameraOpenError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });


        // Border ratios, face count and checks are fixed here and then passed to
        // SystemFaceDetection in initDetection.
        config = new DetectionConfig.Builder()
                .setBorderLeftRatio(0.18f)//0.18
                .setBorderRightRatio(0.18f)
                .setBorderBottomRatio(0.4f)// 0.40
                .setBorderTopRatio(0.13f)//0.13
                .setBoardDetector(false)
                .setOkFaceCount(10)
                .setLog(false)
                .setCheckLight(true)
                .setMultipelFace(true)//多人脸
                .setLiveness(false)//活体检测
                .setHeadPose(true)
                .build();


        detector_txt = findViewById(R.id.detector_txt);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Float ratio with a 1.9 threshold: 2340/1080 ≈ 2.17 puts the hint text at 34% of screen
        // height, while 1920/1080 ≈ 1.78 puts it at 37%.
        if (((float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth()) >= 1.9) {
            params.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.34);
        } else {
            params.topMargin = (int) (ScreenUtil.getScreenHeight() * 0.37);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        detector_txt.setGravity(Gravity.CENTER);
        params.width = DensityUtil.dp2px(this, 170);
        detector_txt.setLayoutParams(params);

        light_txt = findViewById(R.id.light_txt);
        lights = getResources().getStringArray(R.array.lights);



        log_txt = findViewById(R.id.log_txt);
        show_rect_check = findViewById(R.id.show_face_check);
        show_board_check = findViewById(R.id.show_board_check);
        detector_board_check = findViewById(R.id.detector_board_check);

        // Each checkbox starts from the config value and writes changes back to the same config
        // object, so the running detector sees them.
        show_rect_check.setChecked(config.isShowFaceRect());
        show_rect_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setShowFaceRect(isChecked);
            }
        });

        show_board_check.setChecked(config.isShowBoardRect());
        show_board_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setShowBoardRect(isChecked);
            }
        });

        detector_board_check.setChecked(config.isBoardDetector());
        detector_board_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setBoardDetector(isChecked);
            }
        });

    }

    /**
     * Turns detector states into hint text and updates the distance, alignment and light icons. It
     * has to be an inner class because it reads the activity's views and camera surface.
     */
    private class TextPlayDetectorImpl extends PlayDetectorImpl {

        /**
         * Set to "en_" for English, Malay, Spanish and Portuguese; every other language keeps it
         * empty.
         */
        String resourcePre = "";

        public TextPlayDetectorImpl(Context context) {
            super(context);


            CountryConfig.Config.getCurrentCountry();
            LanguageEnum language = LanguageConfig.Config.getLanguage();


            if (language.equals(LanguageEnum.EN) || language.equals(LanguageEnum.MS) || language.equals(LanguageEnum.ES) || language.equals(LanguageEnum.PT)) {
                resourcePre = "en_";
            } else if (language.equals(LanguageEnum.ZH)) {

            }
        }

        @Override
        public String getPlayText(State state) {
            // Each failing state marks the icons for the unmet criteria as "no". PREPARE marks
            // both "yes" and returns empty text, as do states not listed.
            String text = "";
            switch (state) {
                case BACK:
                    text = getResources().getString(R.string.st_init_back);
                    ivLookCamera.setImageResource(R.mipmap.icon_aligned_no);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    break;

                case FRONT:
                    text = getResources().getString(R.string.st_init_font);
                    ivLookCamera.setImageResource(R.mipmap.icon_aligned_no);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    break;

                case FACES:
                    text = getResources().getString(R.string.st_multipel_face);
                    ivLookCamera.setImageResource(R.mipmap.icon_aligned_no);
                    break;

                case FAR:
                    text = getResources().getString(R.string.st_distance_far);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    break;
                case NEAR:
                    text = getResources().getString(R.string.st_distance_near);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    break;
                case POSITION:
                    text = getResources().getString(R.string.st_board_detector);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    ivLookCamera.setImageResource(R.mipmap.icon_aligned_no);
                    break;
                case STAND_FACE:
                    text = getResources().getString(R.string.st_standard_face);
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_no);
                    break;
                case PREPARE:
                    ivFaceDistance.setImageResource(R.mipmap.icon_distance_yes);
                    ivLookCamera.setImageResource(R.mipmap.icon_aligned_yes);
                    KLog.d("准备好了---------------------------------------");
                    break;
            }
            return text;
        }

        @Override
        public void detectorLog(final String log) {
            final StringBuilder builder = new StringBuilder(log);
            log_txt.setText(builder.toString());
        }

        @Override
        public void checkLight(int bright) {
            Log.i(TAG, "TextPlayDetectorImpl -> checkLight -> bright : " + bright);
            String lightTxt;
            // Bands: 200 and above → lights[3], bad; 150–180 → lights[2], good; 81–149 or 181–199
            // → lights[1], good; 80 or below → lights[0], bad. E.g. 190 gives lights[1] and the
            // "yes" icon, and 80 falls to lights[0].
            if (bright >= 200) {
                lightTxt = lights[3];
                lightFlag = false;
                ivLightSource.setImageResource(R.mipmap.icon_light_no);
            } else if (bright >= 150 && bright <= 180) {
                lightTxt = lights[2];
                lightFlag = true;
                ivLightSource.setImageResource(R.mipmap.icon_light_yes);
            } else if ((bright > 80 && bright < 150) || (bright > 180 && bright < 200)) {
                lightTxt = lights[1];
                lightFlag = true;
                ivLightSource.setImageResource(R.mipmap.icon_light_yes);
            } else {
                ivLightSource.setImageResource(R.mipmap.icon_light_no);
                lightFlag = false;
                lightTxt = lights[0];
            }
            light_txt.setText("光源：" + lightTxt);
        }

        @Override
        public void detecterTxt(final String msg) {
            detector_txt.setText(msg);
            Log.i(TAG, "TextPlayDetectorImpl -> detecterTxt -> msg : " + msg);
        }

        @Override
        public void prepareTakePhoto() {
            super.prepareTakePhoto();
            Log.i(TAG, "TextPlayDetectorImpl -> prepareTakePhoto ->  : ");
        }

        @Override
        protected boolean isBackCamera() {
            // Reads the facing from the live surface, so it follows camera switches made after the
            // detector was built.
            Log.i(TAG, "TextPlayDetectorImpl -> isBackCamera ->  : " + String.valueOf(mGLSurfaceView.isBackCamera()));
            return mGLSurfaceView.isBackCamera();
        }
    }

    /**
     * Capture callbacks. They re-enable the shutter button that onClick disables and hand a
     * successful photo on to the browser screen.
     */
    private class TakePhotoImpl extends FaceAbstractTakePhoto {


        public TakePhotoImpl(Context context, File file, boolean isBackCamera, int orientation, float prePreviewScale) {
            super(context, file, isBackCamera, orientation, prePreviewScale);
        }

        public TakePhotoImpl(Context context, boolean isBackCamera, int orientation, float prePreviewScale) {
            super(context, isBackCamera, orientation, prePreviewScale);
        }

        @Override
        public void startFace() {
            super.startFace();
            // Preview is frozen while the captured frame is checked; failFace resumes it.
            mGLSurfaceView.onPause();
        }

        @Override
        public void onTakeStart() {
            Log.i(TAG, "TakePhotoImpl -> onTakeStart ->  : ");
        }

        @Override
        public void onTakeError() {
            Log.e(TAG, "TakePhotoImpl -> onTakeError ->  : ");

            // Undoes the disabling done in onClick so the user can try again.
            takePicture.setClickable(true);
            takePicture.setEnabled(true);
        }

        @Override
        public void onTakeSuccess(final String path) {
            takePicture.setClickable(true);
            takePicture.setEnabled(true);
            Log.i(TAG, "TakePhotoImpl -> onTakeSuccess -> photo path : " + path);

            if (AppUtils.isAppDebug()) { // 如果是debug包，则显示图片地址
                Toast.makeText(FullFaceAnalyticalActivity.this, "保存路径：" + path, Toast.LENGTH_LONG).show();
            }
            mGLSurfaceView.onPause();
            Log.i(TAG, "PhotoDetectionImpl -> okFace ->  : " + path);

            // Same extras as the gallery path in onActivityResult, so the browser screen gets the
            // same input whichever way the picture came.
            failBean.setPicPathFullFace(path);

            Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
            intent.putExtra("test_type", createType);
            intent.putExtra("serial_model_fail_bean_full_face", failBean);
            intent.putExtra("boolean_is_from_full_face", true);
            intent.putExtra("serial_model_point_full_face", surfacePoint);
            startActivity(intent);

        }

        @Override
        public void detecterTxt(String msg) {
            KLog.d(TAG, "PhotoDetectionImpl -> detecterTxt -> msg : " + msg);
            if (detector_txt != null) {
                detector_txt.setText(msg);
            }
        }

        @Override
        public void failFace() {
            Log.e(TAG, "PhotoDetectionImpl -> failFace ->  : ");
            // Reverses startFace: the detection state is cleared and the preview and detector
            // resume, so a new attempt starts from scratch.
            mAbstractFaceDetection.reset();
            mGLSurfaceView.onResume();
            mDetector.resume();
            takePicture.setClickable(true);
            takePicture.setEnabled(true);
        }

        @Override
        public void detectorLog(String log) {
            log_txt.setText(log);
        }

        @Override
        public void okFace() {
            super.okFace();
        }
    }

    /**
     * Builds a detector for the currently open camera. The old one is destroyed first because the
     * new instance takes over the preview frame callback.
     */
    private void initDetection() {
        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.destroy();
        }

        mAbstractFaceDetection = new SystemFaceDetection(this, config, mFaceRender, mGLSurfaceView.isBackCamera());

        // Sound playback is switched off for this detector.
        mDetector = new TextPlayDetectorImpl(this);
        mDetector.setPlaySound(false);
        mAbstractFaceDetection.setDetector(mDetector);
        mAbstractFaceDetection.init();

        // From here every preview frame goes to the detection object, which reports back through
        // mDetector.
        mGLSurfaceView.setPreviewCallbackWithBuffer(mAbstractFaceDetection);//设置帧监听

    }

    private Camera.Size tryToSetPreviewSize(Camera camera) {
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        int max = 0, bx = 0;
        float w = (float) ScreenUtil.getScreenWidth();
        float h = (float) ScreenUtil.getScreenHeight();
        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size size = sizes.get(i);
            if (w == size.width && h == size.height) {
                return size;
            } else {
                int s = size.width * size.height;
                if (size.width == size.height && w != h) {
                    continue;
                }
                if (s > max) {
                    bx = i;
                    max = s;
                }
            }

        }
        return sizes.get(bx);
    }

    /**
     * Creates the capture helper for the current camera facing and display orientation, writing to
     * a new timestamped JPEG in the cache directory.
     */
    private void initTakePhoto() {
        int orientation = 0;
        orientation = mGLSurfaceView.getICamera().getDisplayOrientation(this);
        LogUtil.i("orientation" + orientation);

        if (mTakePhoto != null) {
            mTakePhoto.destory();
        }
        // Fixed locale keeps the digits in the file name the same whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA);
        String saveTime = format.format(new Date(System.currentTimeMillis())) + "_ar.jpg";
        File file = new File(getCacheDir(), saveTime);
        // Preview scale is the screen width over its height, e.g. 1080/2340 ≈ 0.46.
        mTakePhoto = new TakePhotoImpl(this, file, mGLSurfaceView.isBackCamera(), orientation, (float) display.widthPixels / (float) display.heightPixels);
    }


    @Override
    protected void onResume() {
        // On the first resume these are still null, because the camera opens asynchronously after
        // the permission is granted; on later resumes detection is reset before frames flow again.
        super.onResume();
        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.reset();
        }

        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        }
        if (mDetector != null) {
            mDetector.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview and the detector while the screen is in the background; onResume
        // restarts both.
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }
        if (mDetector != null) {
            mDetector.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if (mDetector != null) {
            mDetector.destory();
        }
        if (mTakePhoto != null) {
            mTakePhoto.destory();
        }
        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.destroy();
        }
        // Releases the shared media player singleton as well as this screen's own objects.
        MediaPlayUtil.getInstance().destroy();

    }

    @Override
    public void onClick(View v) {
        // The shutter is disabled before capture so it cannot fire twice. It is enabled again by
        // the capture callbacks, or right away when the preview has not started.
        if (v.getId() == R.id.btn_take_picture) {
            try {
                takePicture.setClickable(false);
                takePicture.setEnabled(false);
                if (mGLSurfaceView != null && mGLSurfaceView.getICamera() != null && mGLSurfaceView.getICamera().isPreviewStarted()) {
                    mGLSurfaceView.getICamera().takePhoto(mTakePhoto);//即可拍照识别
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.camera_not_initialized));
                    takePicture.setClickable(true);
                    takePicture.setEnabled(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.btn_turn_camera) {
            // This button shows the album icon and opens the image gallery; the result arrives in
            // onActivityResult with request code 188.
            setPicSelector(PictureSelector.create(this).openGallery(PictureMimeType.ofImage()), selectList);
        }
    }

    private int getRawResource(String raw_name) {
        return this.getResources().getIdentifier(raw_name, "raw", this.getPackageName());
    }


    /**
     * A finish event closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FinishActivityEventBus item) {
        this.finish();
    }

    /**
     * Subscribed to Object, so with EventBus's default event inheritance any event posted on the
     * default bus finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(Object o) {
        finish();
    }

    /**
     * Sets the selector to images only, with no camera entry, no crop and compression on. The
     * chosen items come back through request code 188.
     */
    private void setPicSelector(PictureSelectionModel model, List<LocalMedia> selectList) {
        //参数很多，根据需要添加
        model.theme(com.luck.picture.lib.R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".png")
                .setOutputCameraPath(this.getCacheDir().getPath())
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .isWebp(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(200)
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the gallery request are handled; cancelled picks leave the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                String path = null;
                // The path of the last item wins. Android Q and later use getAndroidQToPath. An
                // empty list leaves path null and the block below is skipped.
                for (LocalMedia media : selectList) {
                    path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath();

                    Log.i("图片-----》", media.getPath());
                }
                if (!StringUtil.isTrimEmpty(path)) {
                    // Same 3,000,000-pixel minimum that onCheckPixels applies to the camera, so
                    // picked pictures meet the same bar as captured ones.
                    int pix = FileUtil.getBitmapPixel(path, this);
                    if (pix < 3000000) {
                        Log.i("ubai-----》", "未达到300万像素要求");
                        analysisFailed(getString(R.string.full_face_照片像素未达到要求_请重新拍摄));
                        return;
                    }
                    // Copied into an effectively final local so the onError callback can use the
                    // uncompressed path.
                    String pickedPath = path;
                    // The loading dialog is shown in onStart and dismissed in both onSuccess and
                    // onError, so it never stays up after compression ends.
                    LubanUtils.compress(FullFaceAnalyticalActivity.this, path, 150, true, new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                            showLoadingDialog();
                        }

                        @Override
                        public void onSuccess(File file) {
                            dismissLoadingDialog();
                            // 压缩成功后调用，返回压缩后的图片文件
                            failBean.setPicPathFullFace(file.getAbsolutePath());
                            Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
                            intent.putExtra("test_type", createType);
                            intent.putExtra("serial_model_fail_bean_full_face", failBean);
                            intent.putExtra("boolean_is_from_full_face", true);
                            intent.putExtra("serial_model_point_full_face", surfacePoint);
                            startActivity(intent);
                        }

                        // The browser is still opened on a compression error, with the picked,
                        // uncompressed picture.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            dismissLoadingDialog();
                            failBean.setPicPathFullFace(pickedPath);
                            Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
                            intent.putExtra("test_type", createType);
                            intent.putExtra("serial_model_fail_bean_full_face", failBean);
                            intent.putExtra("boolean_is_from_full_face", true);
                            intent.putExtra("serial_model_point_full_face", surfacePoint);
                            startActivity(intent);
                        }
                    });

                }
            }
        }
    }

    /**
     * Shows a one-button dialog that only dismisses itself; the screen stays open so the user can
     * pick or take another picture.
     */
    private void analysisFailed(String content) {
        Log.e(TAG, "noData -> ");
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.setHintTitle("图片解析失败").setHintContent(content).setHintButtonSingle(R.string.customer_detail_知道了, v -> {
            hintDialog.dismiss();
        }).show();
    }
}
