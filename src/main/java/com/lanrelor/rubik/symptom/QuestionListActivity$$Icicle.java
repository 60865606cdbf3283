/*
 * Saves and restores QuestionListActivity's class id and class name in a Bundle, with keys
 * prefixed by this class's name.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

final class QuestionListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.QuestionListActivity$$Icicle.";

  private QuestionListActivity$$Icicle() {
  }

  public static void saveInstanceState(QuestionListActivity target, Bundle outState) {
      outState.putLong(BASE_KEY + "class_id", target.classId);
      outState.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(QuestionListActivity target, Bundle savedState) {
    // A null Bundle leaves the target unchanged.
    if (savedState == null) {
      return;
    }
    // If a key is missing, getLong gives 0 and getString gives null.
    target.classId = savedState.getLong(BASE_KEY + "class_id");
    target.className = savedState.getString(BASE_KEY + "class_name");
  }
}
