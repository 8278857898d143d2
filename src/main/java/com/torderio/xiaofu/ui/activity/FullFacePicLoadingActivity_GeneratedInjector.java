/*
 * Declares the one method Hilt calls to inject a FullFacePicLoadingActivity.
 */
package com.torderio.xiaofu.ui.activity;

public interface FullFacePicLoadingActivity_GeneratedInjector {
  void injectFullFacePicLoadingActivity(FullFacePicLoadingActivity fullFacePicLoadingActivity);
}
