/*
 * Saves and restores ReportAssayListActivity's patientCode in a Bundle under a key made of a fixed
 * prefix and the field name. Restoring from a null Bundle leaves the field untouched.
 */
package com.lanrelor.rubik.report03;

import android.os.Bundle;

final class ReportAssayListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.report03.ReportAssayListActivity$$Icicle.";

  private ReportAssayListActivity$$Icicle() {
  }

  public static void saveInstanceState(ReportAssayListActivity target, Bundle state) {
    state.putString(BASE_KEY + "patientCode", target.patientCode);
  }

  public static void restoreInstanceState(ReportAssayListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.patientCode = state.getString(BASE_KEY + "patientCode");
  }
}
