/*
 * Copies the long fields scope, year, month and day of a VaccineListActivity into a Bundle and
 * back. Each value is stored under the class-name prefix plus the field name.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity$$Icicle.";

  private VaccineListActivity$$Icicle() {}

  public static void saveInstanceState(VaccineListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "scope", target.scope);
    state.putLong(BASE_KEY + "year", target.year);
    state.putLong(BASE_KEY + "month", target.month);
    state.putLong(BASE_KEY + "day", target.day);
  }

  public static void restoreInstanceState(VaccineListActivity target, Bundle state) {
    // A null bundle leaves the fields as they are, and a missing key reads back as 0 through
    // getLong.
    if (state == null) {
      return;
    }
    target.scope = state.getLong(BASE_KEY + "scope");
    target.year = state.getLong(BASE_KEY + "year");
    target.month = state.getLong(BASE_KEY + "month");
    target.day = state.getLong(BASE_KEY + "day");
  }
}
