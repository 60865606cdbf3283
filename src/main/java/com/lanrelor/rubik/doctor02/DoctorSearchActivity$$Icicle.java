/*
 * Stores DoctorSearchActivity's keyword in a Bundle under BASE_KEY plus "keywrod" and reads it
 * back with the same key. Restoring from a null Bundle leaves keyword unchanged.
 */
package com.lanrelor.rubik.doctor02;

import android.os.Bundle;

final class DoctorSearchActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor02.DoctorSearchActivity$$Icicle.";

  private DoctorSearchActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.doctor02.DoctorSearchActivity object, Bundle bundle) {
    bundle.putString(BASE_KEY + "keywrod", object.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor02.DoctorSearchActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    object.keyword = bundle.getString(BASE_KEY + "keywrod");
  }
}
