/*
 * Declares the injection entry point that takes a LoginBySFActivity instance.
 */
package com.torderio.xiaofu.ui.activity;

public interface LoginBySFActivity_GeneratedInjector {
  public void injectLoginBySFActivity(LoginBySFActivity loginBySFActivity);
}
