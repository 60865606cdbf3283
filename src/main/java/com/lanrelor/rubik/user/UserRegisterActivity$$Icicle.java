/*
 * Saves and restores UserRegisterActivity.isCounting in a Bundle under one prefixed key. Restoring
 * does nothing for a null bundle, and a missing key reads as false.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;

final class UserRegisterActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.user.UserRegisterActivity$$Icicle.";

  private UserRegisterActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.user.UserRegisterActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "isRun", target.isCounting);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.user.UserRegisterActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isCounting = state.getBoolean(BASE_KEY + "isRun");
  }

}
