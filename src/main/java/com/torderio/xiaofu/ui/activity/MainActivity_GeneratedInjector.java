/*
 * Declares the injection entry point that takes a MainActivity instance.
 */
package com.torderio.xiaofu.ui.activity;

public interface MainActivity_GeneratedInjector {
  public void injectMainActivity(MainActivity mainActivity);
}
