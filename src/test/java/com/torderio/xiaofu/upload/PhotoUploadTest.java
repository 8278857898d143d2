/*
 * Covers the full-face photo upload. Before each test the user signs in for Mexico and a file of
 * known bytes is written to the app's files directory. FullFacePicBrowserActivity is opened the
 * way the camera screen opens it, and Next uploads the photo and passes its CDN URL on to the
 * loading screen. A second test sends requests to an unreachable address and follows the failure
 * dialog back to the camera. The last test drives UploadPicManager directly through failure,
 * re-upload, cancel and removal. It reads task state through query, which keeps the main looper
 * moving while it waits.
 */
package com.torderio.xiaofu.upload;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.widget.TextView;

import com.mk.upload.db.DbOpenHelper;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SkinAnalysisFailBean;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;
import com.torderio.xiaofu.network.upload.UploadPicManager;
import com.torderio.xiaofu.ui.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.ui.activity.FullFacePicBrowserActivity;
import com.torderio.xiaofu.ui.activity.FullFacePicLoadingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    @Rule
    public StandInBackend backend = new StandInBackend();
    /**
     * Written fresh before each test. The same path feeds both the browser's intent and the
     * manager.
     */
    private File photo;

    @Before
    public void aTakenPhoto() throws Exception {
        backend.signInInMexico();
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "full_face.jpg");
        // The file only needs to exist with known contents, so that the bytes the backend stores
        // can be compared with it.
        byte[] jpeg = new byte[40000];
        for (int i = 0; i < jpeg.length; i++) {
            // The cast keeps the low eight bits: i = 9 gives 279, which is stored as 23.
            jpeg[i] = (byte) (i * 31);
        }
        Files.write(photo.toPath(), jpeg);
    }

    /** FullFacePicBrowserActivity as the camera screen opens it with the taken photo. */
    private FullFacePicBrowserActivity review() {
        LoginUserInfoBean.get(); // the camera screen reads the profile before it makes the bean
        SkinAnalysisFailBean failBean = new SkinAnalysisFailBean();
        failBean.setPicPathFullFace(photo.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullFacePicBrowserActivity.class)
                .putExtra("test_type", 100)
                .putExtra("serial_model_fail_bean_full_face", failBean)
                .putExtra("boolean_is_from_full_face", true)
                .putExtra("serial_model_point_full_face", new Point(3, 4));
        return Robolectric.buildActivity(FullFacePicBrowserActivity.class, intent).setup().get();
    }

    @Test
    public void nextUploadsThePhotoAndOpensTheAnalysisWithItsCdnUrl() throws Exception {
        FullFacePicBrowserActivity browser = review();
        browser.findViewById(R.id.btn_next).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it finds. getNextStartedActivity removes each
        // intent as it returns it, so a second call would not return the same one.
        await(() -> (next[0] = shadowOf(browser).getNextStartedActivity()) != null);
        assertEquals(FullFacePicLoadingActivity.class.getName(), next[0].getComponent().getClassName());
        SkinAnalysisFailBean sent = (SkinAnalysisFailBean) next[0].getSerializableExtra("serial_model_fail_bean_full_face");
        String cdn = sent.getOriginalImageUrl();
        assertTrue(cdn, cdn.contains("/files/"));
        // 7 is the length of /files/, so the substring is the stored file's name, and its bytes on
        // the backend must equal the photo's.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.server.file(cdn.substring(cdn.indexOf("/files/") + 7)));

        MKCFileUploadTaskInfo task = query(sent.getUploadTaskIdFullFace());
        // Status 3 is the value the re-upload in the last test also ends with.
        assertEquals(3, task.getStatus());
        // The task's only file records the CDN URL as its uri.
        assertEquals(cdn, task.getTasks().get(0).getUri());
    }

    @Test
    public void withTheBackendDownTheFailureDialogGoesBackToTheCamera() {
        // The override is set before the activity opens, so the upload itself goes to the
        // unreachable address.
        System.setProperty(ServerOverrideInterceptor.PROPERTY, "http://127.0.0.1:1");
        FullFacePicBrowserActivity browser = review();
        browser.findViewById(R.id.btn_next).performClick();
        // The failure arrives asynchronously, so the test polls for a showing HintDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.torderio.xiaofu.view.dialog.HintDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(browser.getString(R.string.analytical_分析失败), ((TextView) dialog.findViewById(R.id.hint_title_tv)).getText().toString());
        // The single button finishes the browser and starts the camera screen again with the fail
        // bean.
        dialog.findViewById(R.id.hint_button_single_tv).performClick();
        assertTrue(browser.isFinishing());
        Intent camera = shadowOf(browser).getNextStartedActivity();
        assertEquals(FullFaceAnalyticalActivity.class.getName(), camera.getComponent().getClassName());
        assertNotNull(camera.getSerializableExtra("serial_model_fail_bean_full_face"));
    }

    /** The service answers a query on its DB thread, whose delayed message waits for the host's clock. */
    private static MKCFileUploadTaskInfo query(String taskId) {
        // queryTask blocks, so it runs on a separate thread while the test thread keeps the main
        // looper moving.
        Future<MKCFileUploadTaskInfo> answer = Executors.newSingleThreadExecutor().submit(() -> UploadPicManager.getInstance().queryTask(taskId));
        try {
            while (!answer.isDone()) {
                // Each pass advances the main looper by 10 ms so a delayed message can come due,
                // and the short sleep gives the worker thread time to run.
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
            return answer.get();
        } catch (Exception e) {
            // The checked exception is wrapped so that await's lambdas can call query directly.
            throw new RuntimeException(e);
        }
    }

    /** Listens to one task: its job states, progress and task states. */
    static class Listener extends FileUploadListener {
        /**
         * Synchronized lists, so that additions from callbacks and reads from await's polling
         * don't race.
         */
        final List<Integer> taskStates = Collections.synchronizedList(new ArrayList<>());
        final List<Float> progress = Collections.synchronizedList(new ArrayList<>());

        public void onTaskStatusChanged(MKCFileUploadTaskInfo info, int status) { taskStates.add(status); }
        /**
         * Job states are ignored; only task states and progress are checked.
         */
        public void onJobStatusChanged(MKCFileUploadJob job, int status) { }
        public void onJobProgressChanged(MKCFileUploadJob job, long done, long total, float percentage) { progress.add(percentage); }
    }

    @Test
    public void aFailedTaskIsUploadedAgainACancelledFileLeavesAndATaskIsRemoved() throws Exception {
        // init returns the manager, so the singleton gets the application before any upload.
        UploadPicManager manager = UploadPicManager.getInstance().init(RuntimeEnvironment.getApplication());
        System.setProperty(ServerOverrideInterceptor.PROPERTY, "http://127.0.0.1:1");
        String taskId = manager.upload(photo.getPath(), null);
        // Polls the stored state until the task reaches 4.
        await(() -> query(taskId).getStatus() == 4);
        // a listener that comes after the failure still hears of it
        Listener failed = new Listener();
        manager.addListener(taskId, failed);
        await(() -> failed.taskStates.contains(4));

        // Restoring the backend's origin lets the re-upload succeed.
        System.setProperty(ServerOverrideInterceptor.PROPERTY, backend.origin);
        Listener again = new Listener();
        manager.reUpload(taskId, again);
        await(() -> again.taskStates.contains(3));
        // Progress reached 100 on the way to the final task state.
        assertTrue(again.progress.contains(100f));
        assertEquals(3, query(taskId).getStatus());
        DbOpenHelper db = DbOpenHelper.getInstence(RuntimeEnvironment.getApplication());
        // 5,000,000,000 is above the int maximum of about 2,147,483,647, so reading it back
        // unchanged shows that the total is stored and read as a long.
        db.updateTotal(5_000_000_000L, 0, db.getJobByTask(taskId).get(0).jobId);
        assertEquals(5_000_000_000L, db.getJobByTask(taskId).get(0).total);

        File other = new File(photo.getParent(), "other.jpg");
        // A copy gives a second path, so cancel can target just that file.
        Files.copy(photo.toPath(), other.toPath());
        String second = manager.upload(other.getPath(), null);
        manager.cancel(Collections.singletonList(other.getPath()), second);
        // Cancelling the second task's only file leaves its file list empty. removeTask then does
        // the same for the first task.
        await(() -> query(second).getTasks().isEmpty());
        manager.removeTask(taskId);
        await(() -> query(taskId).getTasks().isEmpty());
    }
}
