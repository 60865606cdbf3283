/*
 * Writes doctorId, doctorName, doctorPosition and deptName of a RegisterDoctorScheduleActivity
 * into a Bundle and reads them back, each under BASE_KEY plus the field name, so saved and
 * restored keys always match.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterDoctorScheduleActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity$$Icicle.";

  private RegisterDoctorScheduleActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorId", target.doctorId);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity target, Bundle state) {
    // A null Bundle leaves all four fields unchanged, so the activity keeps whatever it held
    // before.
    if (state == null) {
      return;
    }
    target.doctorId = state.getString(BASE_KEY + "doctorId");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
