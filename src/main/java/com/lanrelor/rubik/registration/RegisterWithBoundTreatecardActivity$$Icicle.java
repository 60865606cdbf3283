/*
 * Copies the activity's doctor name, department name, doctor position and schedule into a Bundle
 * and back, each under BASE_KEY plus a suffix; restore reads exactly the keys that save writes, so
 * a suffix changed on one side only would restore null.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterWithBoundTreatecardActivity$$Icicle {
  private RegisterWithBoundTreatecardActivity$$Icicle() {
  }

  /**
   * The full class-name prefix keeps these keys apart from other entries in the same Bundle.
   */
  private static final String BASE_KEY
      = "com.lanrelor.rubik.registration.RegisterWithBoundTreatecardActivity$$Icicle.";

  public static void saveInstanceState(RegisterWithBoundTreatecardActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "deptName", target.deptName);
    state.putString(BASE_KEY + "doctorPositon", target.doctorPosition);
    state.putParcelable(BASE_KEY + "schedule", target.schedule);
  }

  public static void restoreInstanceState(RegisterWithBoundTreatecardActivity target, Bundle state) {
    // A null bundle leaves the target's fields as they are.
    if (state == null) {
      return;
    }
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.deptName = state.getString(BASE_KEY + "deptName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPositon");
    target.schedule = state.getParcelable(BASE_KEY + "schedule");
  }
}
