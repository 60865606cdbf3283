/*
 * Saves and restores ReportAssayListFragment's treateCard under a prefixed Bundle key. A null
 * Bundle leaves the field unchanged, and a missing key restores null.
 */
package com.lanrelor.rubik.report03;

import android.os.Bundle;

final class ReportAssayListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.report03.ReportAssayListFragment$$Icicle.";

  private ReportAssayListFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportAssayListFragment target, Bundle state) {
    state.putString(BASE_KEY + "treateCard", target.treateCard);
  }

  public static void restoreInstanceState(ReportAssayListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.treateCard = state.getString(BASE_KEY + "treateCard");
  }
}
