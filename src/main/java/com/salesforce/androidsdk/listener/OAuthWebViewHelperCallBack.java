/*
 * Login helper events: the authorize url before it loads, then the authenticator bundle and the
 * account.
 */
package com.salesforce.androidsdk.listener;

import android.os.Bundle;

import com.salesforce.androidsdk.accounts.UserAccount;

public interface OAuthWebViewHelperCallBack {
    void loadingLoginPage(String loginUrl);

    void onAccountAuthenticatorResult(Bundle bundle);

    void loginResult(UserAccount userAccount);
}
