/*
 * Saves and restores the integer type of SymptomCheckActivity in a Bundle, under a key prefixed
 * with this class's name.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

final class SymptomCheckActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.symptom.SymptomCheckActivity$$Icicle.";

    private SymptomCheckActivity$$Icicle() {
    }

    public static void saveInstanceState(SymptomCheckActivity target, Bundle outState) {
        outState.putInt(BASE_KEY +"type", target.type);
    }

    public static void restoreInstanceState(SymptomCheckActivity target, Bundle savedState) {
        // With no saved state the target's type is not changed.
        if (savedState == null) {
            return;
        }
        // If the key is missing, getInt gives 0.
        target.type = savedState.getInt(BASE_KEY + "type");
    }
}
