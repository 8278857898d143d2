package com.torderio.xiaofu.network;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.repository.SplashRepository;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void aFailedRefreshSignsTheUserOut() throws Exception {
        Uri redirect = Uri.parse(backend.call("GET", "/mx/oauth/v2/authorize?redirect_uri=com.torderio.skinanalyzer://auth"));
        SplashViewModel vm = new SplashViewModel(new SplashRepository());
        vm.getLoginBeanLa(redirect.getQueryParameter("code"), redirect.getQueryParameter("scope"));
        LoginBeanLa tokens = await(vm.loginBeanLaLiveData);
        LoginBean bean = new LoginBean();
        bean.access_token = tokens.getAccess_token();
        bean.refresh_token = tokens.getRefresh_token();
        LoginBean.save(bean);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        backend.call("POST", "/services/oauth2/revoke?token=" + tokens.getRefresh_token());
        backend.call("POST", "/stand-in/expire-tokens");
        vm.getUserInfo();
        await(() -> vm.failed.getValue() != null);
        await(main::isFinishing);
        assertTrue(LoginBean.get().access_token.isEmpty());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByOauthPageActivity.class.getName(), login.getComponent().getClassName());
    }
}
