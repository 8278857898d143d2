package com.torderio.xiaofu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.salesforce.androidsdk.ui.SalesForceLoginActivity;
import com.torderio.standin.StandInServer;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;
import com.torderio.xiaofu.repository.SplashRepository;
import com.torderio.xiaofu.ui.activity.LoginBySFActivity;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the stand-in backend on a copy of its data file for one test and points the app at it.
 */
public class StandInBackend extends ExternalResource {
    public File dataFile;
    public String origin;
    public StandInServer server;

    /**
     * A fresh install: the app's stores are cached in statics (utilcodex keeps each SPUtils, the
     * beans keep their last read), which outlive one test's Application.
     */
    public static void freshInstall() {
        // utilcodex keeps the first test's Application and its activities; a new process has this one
        Utils.init(RuntimeEnvironment.getApplication());
        for (String store : new String[]{"mkl", "country_sp", "Environment_mk", "sp_language", "appversion"}) {
            SPUtil.getInstance(store).clear();
        }
        LoginBean.clear();
        LoginUserInfoBean.clear();
    }

    @Override
    protected void before() throws Throwable {
        freshInstall();
        dataFile = File.createTempFile("backend", ".json");
        Files.copy(new File("stubs/data/backend.json").toPath(), dataFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new StandInServer(dataFile);
        origin = server.start();
        System.setProperty(ServerOverrideInterceptor.PROPERTY, origin);
    }

    @Override
    protected void after() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY);
        server.stop();
        dataFile.delete();
    }

    /** Replaces text in the data file (the server reads it on every request). */
    public void edit(String from, String to) throws Exception {
        String data = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(from, data.contains(from));
        Files.write(dataFile.toPath(), data.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain request to the backend, not through the app; returns the response's Location or body. */
    public String call(String method, String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        Request.Builder request = new Request.Builder().url(origin + path);
        if (method.equals("POST")) {
            request.post(okhttp3.RequestBody.create(null, new byte[0]));
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String location = response.header("Location");
            return location != null ? location : response.body().string();
        }
    }

    /** The release environment's Mexican market, its consultant signed in. */
    public LoginBeanLa signInInMexico() throws Exception {
        EnvironmentConfig.Config.configEnv(EnvironmentEnum.PROD);
        CountryConfig.Config.configCountry(CountryEnum.MX);
        return signIn();
    }

    /** Signs the stand-in's consultant in through the OAuth code exchange; saves the tokens and the profile. */
    public LoginBeanLa signIn() throws Exception {
        Uri redirect = Uri.parse(call("GET", "/mx/oauth/v2/authorize?redirect_uri=com.torderio.skinanalyzer://auth"));
        SplashViewModel vm = new SplashViewModel(new SplashRepository());
        vm.getLoginBeanLa(redirect.getQueryParameter("code"), redirect.getQueryParameter("scope"));
        LoginBeanLa tokens = await(vm.loginBeanLaLiveData);
        LoginBean bean = new LoginBean();
        bean.access_token = tokens.getAccess_token();
        bean.refresh_token = tokens.getRefresh_token();
        LoginBean.save(bean);
        vm.getUserInfo();
        LoginUserInfoBean.save(await(vm.loginUserInfoBeanLiveData));
        return tokens;
    }

    /** A navigation request, as a WebView hands it to its client. */
    public static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /** A request of the page's main frame, or of one of its parts. */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** Signs in through the sign-in SDK's login screen on the stand-in login server. */
    public LoginBySFActivity signInWithSalesforce() throws Exception {
        ActivityController<LoginBySFActivity> controller = Robolectric.buildActivity(LoginBySFActivity.class).setup();
        LoginBySFActivity loginBySF = controller.get();
        Intent next = shadowOf(loginBySF).getNextStartedActivity();
        assertEquals(SalesForceLoginActivity.class.getName(), next.getComponent().getClassName());

        SalesForceLoginActivity login = Robolectric.buildActivity(SalesForceLoginActivity.class, next).setup().get();
        WebView webView = login.findViewById(com.salesforce.androidsdk.R.id.sf__webview);
        Uri authorize = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        String redirect = call("GET", authorize.getPath() + "?" + authorize.getEncodedQuery());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(redirect));

        await(() -> !LoginBean.get().access_token.isEmpty() && login.isFinishing() && loginBySF.isFinishing());
        controller.pause().stop().destroy();
        return loginBySF;
    }

    /** Runs the main looper until the condition holds (requests run on io, answers on main). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T> T await(LiveData<T> liveData) {
        await(() -> liveData.getValue() != null);
        return liveData.getValue();
    }
}
