/*
 * Saves sourceFrom of UpdateUserInfoActivity into a Bundle under a class-prefixed key and reads it
 * back; a null bundle leaves the field unchanged.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;

final class UpdateUserInfoActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.user.UpdateUserInfoActivity$$Icicle.";

  private UpdateUserInfoActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.user.UpdateUserInfoActivity target, Bundle state) {
    state.putInt(BASE_KEY + "sourceFrom", target.sourceFrom);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.user.UpdateUserInfoActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A bundle without the key gives 0.
    target.sourceFrom = state.getInt(BASE_KEY + "sourceFrom");
  }
}
