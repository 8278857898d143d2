/*
 * Declares a single method that receives a SplashActivity instance for injection.
 */
package com.torderio.xiaofu.ui.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
