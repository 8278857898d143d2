/*
 * Declares the one method Hilt calls to inject a FullFacePicBrowserActivity.
 */
package com.torderio.xiaofu.ui.activity;

public interface FullFacePicBrowserActivity_GeneratedInjector {
  void injectFullFacePicBrowserActivity(FullFacePicBrowserActivity fullFacePicBrowserActivity);
}
