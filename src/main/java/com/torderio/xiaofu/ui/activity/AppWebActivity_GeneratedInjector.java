/*
 * Declares the one method Hilt calls to inject an AppWebActivity.
 */
package com.torderio.xiaofu.ui.activity;

public interface AppWebActivity_GeneratedInjector {
  void injectAppWebActivity(AppWebActivity appWebActivity);
}
