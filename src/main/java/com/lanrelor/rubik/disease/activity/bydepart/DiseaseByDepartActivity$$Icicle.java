/*
 * Saves the activity's classId and className into a Bundle and reads them back, under keys
 * prefixed with BASE_KEY so they stay apart from other entries in the same Bundle. Restoring from
 * a null Bundle does nothing.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;

final class DiseaseByDepartActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity$$Icicle.";

  private DiseaseByDepartActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity object, Bundle bundle) {
    bundle.putLong(BASE_KEY + "class_id", object.classId);
    bundle.putString(BASE_KEY + "class_name", object.className);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    object.classId = bundle.getLong(BASE_KEY + "class_id");
    object.className = bundle.getString(BASE_KEY + "class_name");
  }
}
