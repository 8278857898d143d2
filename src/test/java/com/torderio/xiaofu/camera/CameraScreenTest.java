/*
 * Drives FullFaceAnalyticalActivity under Robolectric with three shadows installed through
 * @Config. DeviceCamera returns a prepared JPEG from takePicture, DeviceParameters reports fixed
 * picture and preview sizes, and DeviceFaceDetector reports one face or none depending on a static
 * flag. Each test signs in through the StandInBackend rule, registers a back camera at id 0 and a
 * front one at id 1, and resets the photo and the face flag in @Before, because those statics
 * outlive a single test. openWithCamera grants the camera permission, builds the screen and calls
 * onSurfaceCreated to open the camera. Tests then press buttons or push preview frames and use
 * await to wait for the screen's later work.
 */
package com.torderio.xiaofu.camera;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalio.camera.sdk.CameraGLSurfaceView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.AppRunner;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.eventbus.FinishActivityEventBus;
import com.torderio.xiaofu.model.SkinAnalysisFailBean;
import com.torderio.xiaofu.ui.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.ui.activity.FullFacePicBrowserActivity;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.view.dialog.HintDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The skin test's camera screen on the host's camera shadow. The host has no GL and no face
 * detector of its own: the test plays the GL thread (onSurfaceCreated) and the device's face
 * detector (DeviceFaceDetector), and the device's camera hands over its sizes and a JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraScreenTest.DeviceCamera.class, CameraScreenTest.DeviceParameters.class, CameraScreenTest.DeviceFaceDetector.class})
public class CameraScreenTest {
    // JUnit rule that signs the user in for each test; its static await is used throughout to wait
    // until a condition holds.
    @Rule
    public StandInBackend backend = new StandInBackend();

    // Camera.Size is an inner class of Camera, so its constructor takes the enclosing Camera
    // first; passing null avoids opening a camera just to make a size.
    private static Camera.Size size(int width, int height) {
        return ReflectionHelpers.callConstructor(Camera.Size.class, ClassParameter.from(Camera.class, null),
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, height));
    }

    // Encodes a blank (all-black) RGB image of the given size as JPEG through desktop ImageIO,
    // giving bytes a real decoder accepts; for example, jpeg(1500, 2000) is a portrait 1500x2000
    // photo.
    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The device's camera: its photo is a real JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static byte[] photo;
        @RealObject
        Camera camera;

        /**
         * Calls the JPEG callback at once on the caller's thread with the prepared bytes; the
         * shutter and raw callbacks are never invoked.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(photo, camera);
        }
    }

    /** The device's camera sizes: a 12 MP 16:9 sensor with a full HD preview. */
    @Implements(Camera.Parameters.class)
    public static class DeviceParameters extends ShadowCamera.ShadowParameters {
        @Implementation
        protected List<Camera.Size> getSupportedPictureSizes() {
            // Both sizes are 16:9, and the larger is the sensor size: 4608 x 2592 = 11,943,936
            // pixels.
            return Arrays.asList(size(4608, 2592), size(1920, 1080));
        }

        @Implementation
        protected List<Camera.Size> getSupportedPreviewSizes() {
            // 1920x1080 is the size the NV21 buffer in previewFrames is built for.
            return Arrays.asList(size(1920, 1080), size(1280, 720));
        }
    }

    /** The device's face detector: one face in the middle of what it is shown, when there is one. */
    @Implements(FaceDetector.class)
    public static class DeviceFaceDetector {
        /**
         * Volatile because tests flip it on the test thread while detection may run on the
         * screen's own threads (see detectionThreads).
         */
        static volatile boolean faceInFront;
        @RealObject
        FaceDetector detector;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // Returning 0 leaves the faces array untouched, which is the no-face case.
            if (!faceInFront) {
                return 0;
            }
            // FaceDetector.Face is also an inner class, so it is built with the real detector as
            // its outer instance; its private fields are then set directly, since it has no
            // setters.
            FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class, ClassParameter.from(FaceDetector.class, detector));
            ReflectionHelpers.setField(face, "mConfidence", 0.9f);
            // Midpoint at the horizontal centre and 45% of the way down, eyes a sixth of the width
            // apart: for a 1500x2000 bitmap that is (750, 900) with 250 px between the eyes.
            ReflectionHelpers.setField(face, "mMidPointX", bitmap.getWidth() / 2f);
            ReflectionHelpers.setField(face, "mMidPointY", bitmap.getHeight() * 0.45f);
            ReflectionHelpers.setField(face, "mEyesDist", bitmap.getWidth() / 6f);
            // Only the first slot is filled, whatever the array's length.
            faces[0] = face;
            return 1;
        }
    }

    // Set by openWithCamera, or directly by the tests that build the screen another way.
    private FullFaceAnalyticalActivity camera;

    @Before
    public void aSignedInUserWithTwoCameras() throws Exception {
        // Signs in through the backend rule before any screen is built.
        backend.signIn();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Id 0 is the back camera and id 1 the front one; the face-photo test expects the screen
        // to start on the back camera.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // A portrait 1500x2000 JPEG, so the shutter returns an image taller than it is wide.
        DeviceCamera.photo = jpeg(1500, 2000);
        // Reset in every test, because the static would otherwise carry a true over from an
        // earlier test.
        DeviceFaceDetector.faceInFront = false;
    }

    /** The camera screen as app.laTestCamera opens it, its GL surface created. */
    private CameraGLSurfaceView openWithCamera() {
        // Without this grant the screen shows the permission dialog and never adds the surface, as
        // the last test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The oriName extra matches the one app.laTestCamera sets in DashboardApiTest.
        camera = Robolectric.buildActivity(FullFaceAnalyticalActivity.class,
                new Intent().putExtra("oriName", "MainActivity")).setup().get();
        // The GL surface is the container's first child; without the permission the container
        // stays empty.
        CameraGLSurfaceView surface = (CameraGLSurfaceView) ((FrameLayout) camera.findViewById(R.id.fl_cameraGlSurface_container)).getChildAt(0);
        // Null GL arguments are enough here; this call is what opens the camera and starts the
        // preview.
        surface.onSurfaceCreated(null, null);
        // Runs whatever the surface callback posted to the main thread, so the preview is running
        // when this returns.
        ShadowLooper.idleMainLooper();
        return surface;
    }

    /** Preview frames, as the camera hands them to the frame callback. */
    private void previewFrames(CameraGLSurfaceView surface, int count) {
        // NV21 holds a full-size luma plane plus a half-size interleaved chroma plane:
        // 1920*1080*3/2 = 3,110,400 bytes for the 1920x1080 preview.
        byte[] nv21 = new byte[1920 * 1080 * 3 / 2];
        // Every byte, luma and chroma alike, is 120, so all frames are identical and uniform.
        Arrays.fill(nv21, (byte) 120);
        // A fresh clone for each frame, so no two callbacks share one array.
        for (int i = 0; i < count; i++) {
            ((DeviceCamera) Shadow.extract(surface.getICamera().getCamera())).invokePreviewCallback(nv21.clone());
        }
    }

    @Test
    public void aPhotoWithAFaceGoesToTheReviewScreen() throws Exception {
        CameraGLSurfaceView surface = openWithCamera();
        // Right after opening, the preview is running on the back camera.
        assertTrue(surface.getICamera().isPreviewStarted());
        assertTrue(surface.isBackCamera());

        // Set before the shutter, so the captured photo is reported to contain a face.
        DeviceFaceDetector.faceInFront = true;
        camera.findViewById(R.id.btn_take_picture).performClick();
        Intent[] next = new Intent[1];
        // The capture result arrives later, so the test waits for the next started activity; the
        // one-element array lets the lambda hand the intent out.
        await(() -> (next[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertEquals(FullFacePicBrowserActivity.class.getName(), next[0].getComponent().getClassName());
        // The review screen gets the saved photo's path inside a SkinAnalysisFailBean, and the
        // file must be non-empty; a parcelable face point must come with it.
        String path = ((SkinAnalysisFailBean) next[0].getSerializableExtra("serial_model_fail_bean_full_face")).getPicPathFullFace();
        assertTrue(path, new File(path).length() > 0);
        assertNotNull(next[0].getParcelableExtra("serial_model_point_full_face"));

        // the review screen's "later" closes this screen through the event bus
        new FinishActivityEventBus().post();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aPhotoWithoutAFaceResumesTheCamera() throws Exception {
        CameraGLSurfaceView surface = openWithCamera();
        camera.findViewById(R.id.btn_take_picture).performClick();
        // The shutter disables itself while the photo is handled and is enabled again once no face
        // is found; no activity starts and the screen stays open.
        assertFalse(camera.findViewById(R.id.btn_take_picture).isEnabled());
        await(() -> camera.findViewById(R.id.btn_take_picture).isEnabled());
        assertTrue(shadowOf(camera).getNextStartedActivity() == null);
        assertFalse(camera.isFinishing());
    }

    // Counts live threads whose names begin with SystemFaceDetection, the detection threads of the
    // screen.
    private static long detectionThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("SystemFaceDetection")).count();
    }

    @Test
    public void previewFramesGiveGuidanceAndTheChosenCameraIsRemembered() throws Exception {
        CameraGLSurfaceView surface = openWithCamera();
        TextView guidance = camera.findViewById(R.id.detector_txt);
        // Six identical frames on the back camera, all reported without a face.
        previewFrames(surface, 6);
        // the prompt shows once the state has held for 300 ms
        await(() -> {
            // Each poll moves the main looper clock on by 100 ms, so the 300 ms hold can pass
            // within a few polls.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return guidance.getText().length() > 0;
        });
        // No face on the back camera gives the st_init_back prompt and the icon_aligned_no image.
        assertEquals(camera.getString(R.string.st_init_back), guidance.getText().toString());
        assertEquals(R.mipmap.icon_aligned_no, shadowOf(((ImageView) camera.findViewById(R.id.ivLookCamera)).getDrawable()).getCreatedFromResId());
        // The uniform frames' light level is reported as entry 1 of R.array.lights, and the light
        // icon uses icon_light_yes.
        assertEquals("光源：" + camera.getResources().getStringArray(R.array.lights)[1], ((TextView) camera.findViewById(R.id.light_txt)).getText().toString());
        assertEquals(R.mipmap.icon_light_yes, shadowOf(((ImageView) camera.findViewById(R.id.ivLightSource)).getDrawable()).getCreatedFromResId());

        // Taken before the switch, so the test can check that switching leaves no extra detection
        // thread behind.
        long detecting = detectionThreads();
        camera.findViewById(R.id.ivCaremaSwitch).performClick();
        // The switch reopens the camera, so the surface callback is called again to bring it up.
        surface.onSurfaceCreated(null, null);
        // the reopened camera's detection replaces the old one, whose thread ends
        await(() -> detectionThreads() == detecting);
        assertFalse(surface.isBackCamera());
        // The front-camera choice is saved as camera_around = false; the true default in the read
        // matters only if nothing was saved.
        assertFalse(PreferencesUtil.getBooleanFromPreferences("camera_around", true));
        // Switching again on the camera object goes back to the back camera.
        surface.getICamera().switchCamera();
        assertTrue(surface.isBackCamera());
    }

    @Test
    public void theShutterBeforeThePreviewStaysUsable() {
        // Builds the screen without calling onSurfaceCreated, so no camera is open when the
        // shutter is pressed; the button must still end up enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera = Robolectric.buildActivity(FullFaceAnalyticalActivity.class,
                new Intent().putExtra("oriName", "MainActivity")).setup().get();
        camera.findViewById(R.id.btn_take_picture).performClick();
        assertTrue(camera.findViewById(R.id.btn_take_picture).isEnabled());
    }

    @Test
    public void anAlbumPhotoGoesToTheReviewScreen() throws Exception {
        openWithCamera();
        // btn_turn_camera starts PictureSelectorActivity, the album picker.
        camera.findViewById(R.id.btn_turn_camera).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());

        // A 2000x1600 landscape JPEG in the app cache serves as the picked photo; both its path
        // and its Android Q path point at the file.
        File photo = new File(camera.getCacheDir(), "album.jpg");
        Files.write(photo.toPath(), jpeg(2000, 1600));
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setAndroidQToPath(photo.getPath());
        // Delivers the picker's result the way PictureSelector packs it: a list holding one
        // LocalMedia.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertEquals(FullFacePicBrowserActivity.class.getName(), next[0].getComponent().getClassName());
        // Here only the existence of the saved file is checked, not its length.
        assertTrue(new File(((SkinAnalysisFailBean) next[0].getSerializableExtra("serial_model_fail_bean_full_face")).getPicPathFullFace()).exists());
    }

    @Test
    public void withoutTheCameraPermissionTheSettingsDialogShows() {
        // No permission grant and no oriName extra: the screen shows a HintDialog with the
        // permissions_相机权限 string as its title and never adds the GL surface.
        camera = Robolectric.buildActivity(FullFaceAnalyticalActivity.class).setup().get();
        Dialog dialog = AppRunner.showing(HintDialog.class);
        assertEquals(camera.getString(R.string.permissions_相机权限), ((TextView) dialog.findViewById(R.id.hint_title_tv)).getText().toString());
        assertEquals(0, ((FrameLayout) camera.findViewById(R.id.fl_cameraGlSurface_container)).getChildCount());
    }
}
