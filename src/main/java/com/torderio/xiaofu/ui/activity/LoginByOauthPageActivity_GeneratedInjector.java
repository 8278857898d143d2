/*
 * Declares the one method Hilt calls to inject a LoginByOauthPageActivity.
 */
package com.torderio.xiaofu.ui.activity;

public interface LoginByOauthPageActivity_GeneratedInjector {
  void injectLoginByOauthPageActivity(LoginByOauthPageActivity loginByOauthPageActivity);
}
