package com.salesforce.androidsdk.accounts;

/**
 * The signed-in user: tokens and the login server that issued them.
 */
public class UserAccount {
    public final String authToken;
    public final String refreshToken;
    public final String loginServer;
    public final String userId;

    public UserAccount(String authToken, String refreshToken, String loginServer, String userId) {
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.loginServer = loginServer;
        this.userId = userId;
    }
}
