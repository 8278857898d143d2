/*
 * Robolectric tests of the Salesforce sign-in path against the backend rule: sign-in, token
 * refresh through SalesforceSDKManager, sign-out when refresh fails, and the account sync service
 * as the system binds it. The rule's call method changes server-side state, such as revoking a
 * refresh token or expiring access tokens, so a test can force later requests to fail. LoginBean
 * holds the app's copy of the access token, and the tests compare it with the SDK's after each
 * step.
 */
package com.salesforce.androidsdk;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.provider.ContactsContract;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.AccountSyncService;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.dashboard.DashboardApiTest;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.repository.SplashRepository;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity;
import com.torderio.xiaofu.ui.activity.LoginBySFActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.viewmodels.SplashViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SalesforceLoginTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void loginGivesTokensAndOpensTheDashboardAndTheTokenRefreshes() throws Exception {
        LoginBySFActivity loginBySF = backend.signInWithSalesforce();
        // Right after sign-in, the app's stored token equals the SDK's, and the login screen moves
        // on to MainActivity.
        assertEquals(SalesforceSDKManager.getInstance().getAccessToken(), LoginBean.get().access_token);
        assertEquals(MainActivity.class.getName(), shadowOf(loginBySF).getNextStartedActivity().getComponent().getClassName());

        // A synchronous refresh gives a new token that differs from LoginBean's, so refreshing
        // alone leaves the app's copy as it was.
        String refreshed = SalesforceSDKManager.getInstance().refreshTokenSyc();
        assertFalse(refreshed.isEmpty());
        assertNotEquals(LoginBean.get().access_token, refreshed);
        // Once the refresh token is revoked on the server, refreshTokenSyc returns an empty string
        // instead of throwing.
        backend.call("POST", "/services/oauth2/revoke?token=" + SalesforceSDKManager.getInstance().getRefreshToken());
        assertEquals("", SalesforceSDKManager.getInstance().refreshTokenSyc());
    }

    @Test
    public void aRejectedTokenIsRefreshedThroughTheSdkAndAFailedRefreshSignsOut() throws Exception {
        // the market's ui-config turns on the Salesforce login, as the login screen saves it
        PreferencesUtil.saveDataToPreferences("APP_FUNCTION-mx", "{\"salesForceLogin\":true}");
        backend.signInWithSalesforce();
        // MainActivity is set up so there is an open screen for the sign-out to finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.call("POST", "/services/oauth2/revoke?token=" + SalesforceSDKManager.getInstance().getRefreshToken());
        // With the refresh token revoked and access tokens expired, getUserInfo's request is
        // rejected and refreshing cannot recover it. The app then signs out: main finishes,
        // LoginBean's token is emptied and LoginByOauthPageActivity is started, matching what
        // ActivityUtil.logOut does.
        backend.call("POST", "/stand-in/expire-tokens");
        SplashViewModel vm = new SplashViewModel(new SplashRepository());
        vm.getUserInfo();
        await(main::isFinishing);
        assertTrue(LoginBean.get().access_token.isEmpty());
        assertEquals(LoginByOauthPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A new sign-in gives a live refresh token, so this time only the access token is expired
        // and the user request succeeds after a refresh.
        backend.signInWithSalesforce();
        String before = LoginBean.get().access_token;
        backend.call("POST", "/stand-in/expire-tokens");
        vm.getUserInfo();
        // Awaiting the LiveData waits for the user to be published. The new LoginBean token must
        // equal the SDK's, which shows the refreshed token was copied back into the app.
        LoginUserInfoBean user = await(vm.loginUserInfoBeanLiveData);
        assertNotNull(user);
        assertNotEquals(before, LoginBean.get().access_token);
        assertEquals(SalesforceSDKManager.getInstance().getAccessToken(), LoginBean.get().access_token);
    }

    @Test
    public void theSyncAdapterIsBoundAsTheSystemBindsItAndPostsItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        // The manifest must declare a service for the android.content.SyncAdapter action with
        // meta-data, and the first match must be AccountSyncService.
        ResolveInfo found = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).get(0);
        assertEquals(AccountSyncService.class.getName(), found.serviceInfo.name);
        XmlResourceParser xml = found.serviceInfo.loadXmlMetaData(app.getPackageManager(), "android.content.SyncAdapter");
        // Skips the document start and any other events up to the first start tag, the root
        // element of the sync adapter XML.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("sync-adapter", xml.getName());

        // the account syncs the host's contacts
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new DashboardApiTest.Contacts());
        // onBind returns the adapter's binder, and ISyncAdapter.Stub.asInterface gives the
        // interface a sync manager would call.
        IBinder binder = Robolectric.buildService(AccountSyncService.class, bind).create().get().onBind(bind);
        // The calling uid is set to the system's so the binder call arrives as a system sync
        // would.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // The account's type is the app's account_type string resource, and the sync context
        // argument is null.
        ISyncAdapter.Stub.asInterface(binder).startSync(null, ContactsContract.AUTHORITY,
                new Account("consultant", app.getString(com.torderio.xiaofu.R.string.account_type)), new Bundle());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // its own notification, beside the one of the service that it wakes
        await(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "您的账户同步啦".equals(shadowOf(n).getContentText())));
        // the sync ends: its thread returns
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("SyncAdapterThread")));
    }
}
