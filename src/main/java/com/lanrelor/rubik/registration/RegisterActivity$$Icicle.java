/*
 * Writes four RegisterActivity fields into a Bundle and reads them back, each under BASE_KEY plus
 * a per-field suffix. Save and restore use identical key strings, including the "doctorPositon"
 * suffix, so a value written by one is found by the other.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterActivity$$Icicle.";

  private RegisterActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.registration.RegisterActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "deptName", target.deptName);
    state.putString(BASE_KEY + "doctorPositon", target.doctorPosition);
    state.putParcelable(BASE_KEY + "schedule", target.schedule);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.registration.RegisterActivity target, Bundle state) {
    // A null Bundle leaves the target's fields as they were.
    if (state == null) {
      return;
    }
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.deptName = state.getString(BASE_KEY + "deptName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPositon");
    target.schedule = state.getParcelable(BASE_KEY + "schedule");
  }
}
