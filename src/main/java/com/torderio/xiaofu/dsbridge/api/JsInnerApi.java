/*
 * Holds only a log tag constant and defines no bridge methods.
 */
package com.torderio.xiaofu.dsbridge.api;

public class JsInnerApi {

  private static final String TAG = "JsInnerApi";
}
