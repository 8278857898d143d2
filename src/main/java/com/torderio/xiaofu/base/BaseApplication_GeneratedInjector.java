/*
 * Hilt contract through which the application component injects BaseApplication.
 */
package com.torderio.xiaofu.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
