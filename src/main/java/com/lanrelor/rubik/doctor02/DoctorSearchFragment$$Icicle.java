/*
 * Saves the search fragment's keyword into a Bundle under a key prefixed with BASE_KEY, and reads
 * it back on restore; a null Bundle returns early and leaves the keyword unchanged.
 */
package com.lanrelor.rubik.doctor02;

import android.os.Bundle;

/**
 * Writes and reads instance state to and from a Bundle.
 */
final class DoctorSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor02.DoctorSearchFragment$$Icicle.";

  private DoctorSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(DoctorSearchFragment target, Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(DoctorSearchFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
