/*
 * Holds binding-resource constants; only _all, set to 0, is declared.
 */
package com.th.bimdatas;

public class BR {
  public static final int _all = 0;
}
