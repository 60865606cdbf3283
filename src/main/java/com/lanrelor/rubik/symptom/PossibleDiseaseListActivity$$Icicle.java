/*
 * Saves and restores the two id-list strings of PossibleDiseaseListActivity in a Bundle. Each key
 * is the class name prefix plus a field key, so the values cannot clash with other entries in the
 * same Bundle.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

final class PossibleDiseaseListActivity$$Icicle {
    /**
     * The trailing dot keeps the field suffix apart from the prefix, for example the prefix
     * followed by "symptom_id_list".
     */
    private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleDiseaseListActivity$$Icicle.";

    private PossibleDiseaseListActivity$$Icicle() {
    }

    public static void saveInstanceState(PossibleDiseaseListActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "symptom_id_list", target.symptomIdList);
        outState.putString(BASE_KEY + "question_option_id_list", target.questionOptionIdList);
    }

    public static void restoreInstanceState(PossibleDiseaseListActivity target, Bundle savedState) {
        // With no saved state the target's fields are left as they are.
        if (savedState == null) {
            return;
        }
        target.symptomIdList = savedState.getString(BASE_KEY + "symptom_id_list");
        target.questionOptionIdList = savedState.getString(BASE_KEY + "question_option_id_list");
    }
}
