/*
 * Saves and restores RegisterDoctorListActivity's department code and name in a Bundle. Each is
 * stored under BASE_KEY plus the field name, for example BASE_KEY + "deptCode", so the keys cannot
 * clash with other entries in the bundle.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterDoctorListActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorListActivity$$Icicle.";

  private RegisterDoctorListActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.registration.RegisterDoctorListActivity target, Bundle state) {
    state.putString(BASE_KEY + "deptCode", target.deptCode);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.registration.RegisterDoctorListActivity target, Bundle state) {
    // A null bundle means a first launch, and the fields are left as they are.
    if (state == null) {
      return;
    }
    target.deptCode = state.getString(BASE_KEY + "deptCode");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
