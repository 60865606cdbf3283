/*
 * Saves the examination activity's patientName and patientCode into a Bundle under
 * BASE_KEY-prefixed keys and restores them when the activity is recreated.
 */
package com.lanrelor.rubik.report03;

import android.os.Bundle;

final class ReportPhysicalExaminationActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.report03.ReportPhysicalExaminationActivity$$Icicle.";

    private ReportPhysicalExaminationActivity$$Icicle() {
    }

    public static void saveInstanceState(ReportPhysicalExaminationActivity target, Bundle state) {
        state.putString(BASE_KEY + "patientName", target.patientName);
        state.putString(BASE_KEY + "patientCode", target.patientCode);
    }

    /**
     * With no bundle the fields are left untouched and the method returns; a key that is missing
     * restores null.
     */
    public static void restoreInstanceState(ReportPhysicalExaminationActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.patientName = state.getString(BASE_KEY + "patientName");
        target.patientCode = state.getString(BASE_KEY + "patientCode");
    }
}
