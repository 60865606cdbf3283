/*
 * Writes the search fragment's number and type into a Bundle under BASE_KEY-prefixed keys and
 * reads them back after recreation.
 */
package com.lanrelor.rubik.report03;

import android.os.Bundle;

final class ReportSearchFragment$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.report03.ReportSearchFragment$$Icicle.";

    private ReportSearchFragment$$Icicle() {
    }

    public static void saveInstanceState(ReportSearchFragment target, Bundle state) {
        state.putString(BASE_KEY + "number", target.number);
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(ReportSearchFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        target.number = state.getString(BASE_KEY + "number");
        // A missing type key reads as 0, which the fragment treats as an assay search.
        target.type = state.getInt(BASE_KEY + "type");
    }
}
