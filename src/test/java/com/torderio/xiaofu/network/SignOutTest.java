/*
 * Checks that a refresh which cannot succeed signs the user out. The backend revokes the refresh
 * token and expires the access token, and then a profile request fails. The test then expects
 * MainActivity to finish, the stored access token to be emptied and the OAuth login page to be
 * started. MainActivity is set up before the request so it is alive to react.
 */
package com.torderio.xiaofu.network;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        LoginBeanLa tokens = backend.signIn();
        SplashViewModel vm = new SplashViewModel(new SplashRepository());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The refresh token is revoked first, so the refresh that the expired access token
        // triggers is rejected.
        backend.call("POST", "/services/oauth2/revoke?token=" + tokens.getRefresh_token());
        backend.call("POST", "/stand-in/expire-tokens");
        vm.getUserInfo();
        // Waiting for failed before isFinishing makes sure the request has given up before the
        // screen checks run.
        await(() -> vm.failed.getValue() != null);
        await(main::isFinishing);
        assertTrue(LoginBean.get().access_token.isEmpty());
        // getNextStartedActivity reads the intent that MainActivity fired as it finished.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByOauthPageActivity.class.getName(), login.getComponent().getClassName());
    }
}
