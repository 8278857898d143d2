package com.salesforce.androidsdk;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.ui.SalesForceLoginActivity;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.ui.activity.LoginBySFActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SalesforceLoginTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void loginGivesTokensAndOpensTheDashboardAndTheTokenRefreshes() throws Exception {
        LoginBySFActivity loginBySF = Robolectric.buildActivity(LoginBySFActivity.class).setup().get();
        Intent next = shadowOf(loginBySF).getNextStartedActivity();
        assertEquals(SalesForceLoginActivity.class.getName(), next.getComponent().getClassName());

        SalesForceLoginActivity login = Robolectric.buildActivity(SalesForceLoginActivity.class, next).setup().get();
        WebView webView = login.findViewById(R.id.sf__webview);
        Uri authorize = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/mx/services/oauth2/authorize", authorize.getPath());
        String redirect = backend.call("GET", authorize.getPath() + "?" + authorize.getEncodedQuery());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(redirect));

        await(() -> !LoginBean.get().access_token.isEmpty() && login.isFinishing());
        assertEquals(SalesforceSDKManager.getInstance().getAccessToken(), LoginBean.get().access_token);
        assertEquals(MainActivity.class.getName(), shadowOf(loginBySF).getNextStartedActivity().getComponent().getClassName());

        String refreshed = SalesforceSDKManager.getInstance().refreshTokenSyc();
        assertFalse(refreshed.isEmpty());
        assertNotEquals(LoginBean.get().access_token, refreshed);
        backend.call("POST", "/services/oauth2/revoke?token=" + SalesforceSDKManager.getInstance().getRefreshToken());
        assertEquals("", SalesforceSDKManager.getInstance().refreshTokenSyc());
    }
}
