/*
 * Saves and restores the class id and class name of PossibleSymptomListActivity in a Bundle. Each
 * key is prefixed with this class's name so it cannot clash with other entries.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

final class PossibleSymptomListActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleSymptomListActivity$$Icicle.";

    private PossibleSymptomListActivity$$Icicle() {
    }

    public static void saveInstanceState(PossibleSymptomListActivity target, Bundle outState) {
        // The id is stored as a long, so restore must read it with getLong under the same key.
        outState.putLong(BASE_KEY + "class_id", target.classId);
        outState.putString(BASE_KEY + "class_name", target.className);
    }

    public static void restoreInstanceState(PossibleSymptomListActivity target, Bundle savedState) {
        // With no saved state the target keeps its current values.
        if (savedState == null) {
            return;
        }
        // A Bundle without this key gives 0 for the id and null for the name.
        target.classId = savedState.getLong(BASE_KEY + "class_id");
        target.className = savedState.getString(BASE_KEY + "class_name");
    }
}
