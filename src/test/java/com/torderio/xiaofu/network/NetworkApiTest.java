/*
 * Sends real requests from the view models through their repositories to the backend that the
 * StandInBackend rule serves, and reads each result from the LiveData the view model fills. The
 * first test follows the splash sequence: version, function config, sign-in and profile. It then
 * uses the main view model and a service built straight against the content host. The other two
 * tests first edit the backend's data or expire its tokens. Because the rule is a field, JUnit
 * builds a new one for each test.
 */
package com.torderio.xiaofu.network;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.api.HttpContentApi;
import com.torderio.xiaofu.constant.Constant;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.GuideReadCountModel;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.repository.MainRepository;
import com.torderio.xiaofu.repository.SplashRepository;
import com.torderio.xiaofu.viewmodels.MainViewModel;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {
    /**
     * As a field rule it wraps every test method, and each test instance gets its own.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void requestsReachTheBackendThroughRepositoriesAndViewModels() throws Exception {
        SplashViewModel splash = new SplashViewModel(new SplashRepository());
        // getAppVersoin is spelled as the view model declares it. It fills
        // baseHttpResponseAppLiveData, which await blocks on.
        splash.getAppVersoin();
        BaseHttpResponse<AppResponse> version = await(splash.baseHttpResponseAppLiveData);
        assertEquals(200, version.code);
        assertEquals("2.0.4", version.result.appVersion.version_name);

        splash.getFunctionConfig();
        assertFalse(await(splash.baseHttpResponseFunctionLiveData).result.isSalesForceLogin());

        // Sign-in comes before the profile request so that the request has stored tokens to send.
        assertEquals("MX1001", backend.signIn().getConsultantId());
        splash.getUserInfo();
        LoginUserInfoBean profile = await(splash.loginUserInfoBeanLiveData);
        assertEquals("MX1001", profile.direct_seller_id);
        assertEquals("Ana López", profile.name);

        // the content host's base url has no trailing slash
        MainViewModel main = new MainViewModel(new MainRepository());
        main.getUnboxingVideos();
        assertEquals("Unboxing", await(main.responseLiveData).Data.getModuleResources().get(0).getResourceName());

        // createService builds the service straight from the content URL, skipping the
        // repositories.
        HttpContentApi content = NetworkApi.createService(HttpContentApi.class, Constant.CONTENT_URL);
        // Marking 401 twice and then reading a count of 2 shows that each call adds one and does
        // not just set a flag.
        content.setRed("401").blockingFirst();
        content.setRed("401").blockingFirst();
        List<GuideReadCountModel> counts = content.getReadCount("401,402").blockingFirst();
        assertEquals(2, counts.get(0).getReadCount());
        // 402 was never marked, so its count is 0.
        assertEquals(0, counts.get(1).getReadCount());
    }

    @Test
    public void aDisabledAppGets1406() throws Exception {
        // edit does a text replacement in the backend's data, which turns the disabled flag on.
        backend.edit("\"disabled\": false", "\"disabled\": true");
        SplashViewModel splash = new SplashViewModel(new SplashRepository());
        splash.getAppVersoin();
        // A disabled version arrives as the response's code, 1406, not as a failed request.
        assertEquals(1406, await(splash.baseHttpResponseAppLiveData).code);
    }

    @Test
    public void aStaleTokenIsRefreshedAndTheRequestRetried() throws Exception {
        LoginBeanLa tokens = backend.signIn();
        // Expiring the tokens on the server makes the stored access token stale, so the next
        // request has to refresh it before it can succeed.
        backend.call("POST", "/stand-in/expire-tokens");

        SplashViewModel splash = new SplashViewModel(new SplashRepository());
        splash.getUserInfo();
        assertEquals("MX1001", await(splash.loginUserInfoBeanLiveData).direct_seller_id);
        // Both tokens differ from the pair that sign-in returned, so the refresh stored a new pair
        // in LoginBean.
        assertNotEquals(tokens.getAccess_token(), LoginBean.get().access_token);
        assertNotEquals(tokens.getRefresh_token(), LoginBean.get().refresh_token);
    }
}
