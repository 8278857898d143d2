/*
 * Checks the layers that screens share: the application class, the title bar, ViewModels obtained
 * per screen, the activity tracker, receiver registration over a screen's lifecycle, the hint and
 * loading dialogs, the network state given to the JS API, and the upgrade prompt AppUtil picks
 * from saved version info. These tests use no backend; each builds its own screens with
 * Robolectric.
 */
package com.torderio.xiaofu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.dsbridge.api.JsSystemApi;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.AppVersionBean;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.SkinAnalysisFailBean;
import com.torderio.xiaofu.ui.activity.AppWebActivity;
import com.torderio.xiaofu.ui.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.view.dialog.LoadingDialog;
import com.torderio.xiaofu.viewmodels.FullFacePicViewModel;
import com.torderio.xiaofu.viewmodels.MainViewModel;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void screensOnEachBaseStartUnderHiltWithTheirViewModels() {
        // Robolectric creates the manifest's application class, so this confirms it is
        // BaseApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class,
                new Intent().putExtra("url", "https://h5.mx.la-portal.example/")).setup().get();
        BaseTitleBarLayout titleBar = web.findViewById(R.id.title_btbl);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertNotNull(titleBar.findViewById(R.id.base_title_bar_layout_back_iv));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each ViewModel type must be obtainable from a plain ViewModelProvider on the screen; a
        // failed creation would throw here.
        ViewModelProvider provider = new ViewModelProvider(main);
        assertNotNull(provider.get(SplashViewModel.class));
        assertNotNull(provider.get(MainViewModel.class));
        assertNotNull(provider.get(FullFacePicViewModel.class));
        // The most recently resumed screen is the one ActivityManager reports.
        assertSame(main, ActivityManager.getInstance().getActivity());
        // A second MainActivity taken from create to destroy must leave the ReLoginReceiver count
        // where it was, so what a screen registers it also unregisters.
        long listening = reLoginReceivers();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(listening, reLoginReceivers());

        // The loading screen opens with an empty failure bean, which is enough to get its
        // FullFacePicViewModel.
        FullFacePicLoadingActivity loading = Robolectric.buildActivity(FullFacePicLoadingActivity.class,
                new Intent().putExtra("serial_model_fail_bean_full_face", new SkinAnalysisFailBean())).setup().get();
        assertNotNull(new ViewModelProvider(loading).get(FullFacePicViewModel.class));
    }

    private static long reLoginReceivers() {
        // Counts the receivers registered on the application whose type is
        // BaseActivity.ReLoginReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof BaseActivity.ReLoginReceiver).count();
    }

    @Test
    public void dialogsShowAndTheNetStateReachesThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new HintDialog(main).setHintTitle("Título").setHintButtonSingle(R.string.确定, v -> { }).show();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("Título", ((TextView) hint.findViewById(R.id.hint_title_tv)).getText().toString());

        new LoadingDialog(main).setLoadingText("Cargando").show();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Cargando", ((TextView) loading.findViewById(R.id.loading_tv)).getText().toString());

        // The dialog taken after the first showLoading must be hidden by a single dismissLoading,
        // even though showLoading ran twice.
        main.showLoading();
        Dialog busy = ShadowDialog.getLatestDialog();
        main.showLoading();
        main.dismissLoading();
        assertFalse(busy.isShowing());

        // The state set on the shared ActivityManager is the value JsSystemApi.networkStatus
        // returns, here 3.
        BaseApplication.getActivityManager().setNetState(3);
        assertEquals(3, new JsSystemApi().networkStatus(null));
    }

    /**
     * Saves an app-info response with the given must and prompt thresholds and runs the update
     * check. It returns the newly shown dialog, or null if the shown count did not grow, because
     * getLatestDialog alone would return an older dialog.
     */
    private static Dialog upgradePrompt(MainActivity main, int mustUpdate, int promptUpdate) {
        BaseHttpResponse<AppResponse> response = new BaseHttpResponse<>();
        response.result = new AppResponse();
        response.result.url = "https://play.example/xiaofu";
        response.result.appVersion = new AppVersionBean();
        response.result.appVersion.must_update_version = mustUpdate;
        response.result.appVersion.prompt_update_version = promptUpdate;
        AppUtil.saveAppInfo(response);
        int shown = ShadowDialog.getShownDialogs().size();
        AppUtil.isShowAppUpdate(main);
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void anOlderBuildIsPromptedOrForcedToUpgrade() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thresholds 0 and 210 show nothing; 211 and 211 force an update with only the single
        // button; 0 and 211 prompt with the two-button row. Dismissing that prompt with its left
        // button means a repeat check with the same values shows nothing.
        assertNull(upgradePrompt(main, 0, 210));

        Dialog forced = upgradePrompt(main, 211, 211);
        assertEquals(View.VISIBLE, forced.findViewById(R.id.app_upgrade_button_single_tv).getVisibility());
        forced.dismiss();

        Dialog prompt = upgradePrompt(main, 0, 211);
        assertEquals(View.GONE, prompt.findViewById(R.id.app_upgrade_button_single_tv).getVisibility());
        prompt.findViewById(R.id.app_upgrade_button_double_left_tv).performClick();
        assertFalse(prompt.isShowing());
        assertNull(upgradePrompt(main, 0, 211));
    }
}
