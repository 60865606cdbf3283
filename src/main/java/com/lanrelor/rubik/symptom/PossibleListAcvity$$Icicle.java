/*
 * Saves PossibleListAcvity's items list into a Bundle and reads it back. The key is prefixed with
 * this class's name so it cannot collide with other entries in the same Bundle. The class only has
 * static methods.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

/**
 * Saves and restores the listed symptoms.
 */
final class PossibleListAcvity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleListAcvity$$Icicle.";

    private PossibleListAcvity$$Icicle() {
    }

    public static void saveInstanceState(PossibleListAcvity target, Bundle outState) {
        outState.putParcelableArrayList(BASE_KEY + "items", target.items);
    }

    public static void restoreInstanceState(PossibleListAcvity target, Bundle savedState) {
        // A null Bundle, as on a first create, leaves items as it was.
        if (savedState == null) {
            return;
        }
        // If the key is absent, getParcelableArrayList returns null and items becomes null.
        target.items = savedState.getParcelableArrayList(BASE_KEY + "items");
    }
}
