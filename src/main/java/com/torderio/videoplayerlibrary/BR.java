/*
 * Data-binding variable ids; only the catch-all id _all (0) is defined.
 */
package com.torderio.videoplayerlibrary;

public class BR {
  public static final int _all = 0;
}
