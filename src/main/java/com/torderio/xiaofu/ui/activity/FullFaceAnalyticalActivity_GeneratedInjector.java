/*
 * Declares the one method Hilt calls to inject a FullFaceAnalyticalActivity.
 */
package com.torderio.xiaofu.ui.activity;

public interface FullFaceAnalyticalActivity_GeneratedInjector {
  void injectFullFaceAnalyticalActivity(FullFaceAnalyticalActivity fullFaceAnalyticalActivity);
}
