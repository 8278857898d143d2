/*
 * Holds one LoginServer, built from a url in the constructor. Both constructors are
 * package-private, so only this package creates them.
 */
package com.salesforce.androidsdk.app;

/**
 * The login server in use.
 */
public class LoginServerManager {
    private final LoginServer selected;

    LoginServerManager(String url) {
        selected = new LoginServer(url);
    }

    public LoginServer getSelectedLoginServer() {
        return selected;
    }

    public static class LoginServer {
        public final String url;

        LoginServer(String url) {
            this.url = url;
        }
    }
}
