/*
 * Writes DoctorDetailActivity's classId and className into a Bundle under BASE_KEY-prefixed keys
 * and reads them back. Reading from a null Bundle leaves both fields unchanged.
 */
package com.lanrelor.rubik.doctor02;

import android.os.Bundle;

final class DoctorDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor02.DoctorDetailActivity$$Icicle.";

  private DoctorDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.doctor02.DoctorDetailActivity object, Bundle bundle) {
    bundle.putLong(BASE_KEY + "class_id", object.classId);
    bundle.putString(BASE_KEY + "class_name", object.className);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor02.DoctorDetailActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // A missing key gives 0 here and null for className.
    object.classId = bundle.getLong(BASE_KEY + "class_id");
    object.className = bundle.getString(BASE_KEY + "class_name");
  }
}
