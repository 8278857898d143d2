/*
 * Holds the data-binding variable ids; only _all exists, with id 0.
 */
package com.torderio.xiaofu;

public class BR {
  public static final int _all = 0;
}
