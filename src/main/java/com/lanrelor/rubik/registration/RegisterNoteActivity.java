/*
 * Notes screen shown before booking. Submit opens RegisterDepartListActivity. The static switches
 * are process-wide: values set elsewhere last until the process ends, and then they fall back to
 * false.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The booking notes; "next" opens the departments. The public static switches shape the booking
 * form.
 */
public class RegisterNoteActivity extends BaseActivity {

    /** Time choices show the source alone, without the time. */
    public static boolean hideTimeDetail = false;
    /** The booking form asks for the gender. */
    public static boolean showGender = false;
    /** The booking form requires the treatment card. */
    public static boolean needTreatCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);
        new HeaderView(this).setTitle(R.string.register_note_title);
        // This screen is not finished, so Back from the department list returns to it.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterNoteActivity.this, RegisterDepartListActivity.class));
            }
        });
    }
}
