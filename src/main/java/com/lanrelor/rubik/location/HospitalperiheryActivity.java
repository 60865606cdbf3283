/*
 * Reuses the location screen, retitles it and reveals its search area. The search button asks a
 * map app for the typed text near the hospital's coordinates. The model extra is read again
 * because the parent keeps it only in a local variable.
 */
package com.lanrelor.rubik.location;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.location.model.HospitalLocationModel;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;

/**
 * What is around the hospital: what is typed is looked for near it in a map app.
 */
public class HospitalperiheryActivity extends HospitalLocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new HeaderView(this).setTitle(R.string.hospital_perihery_title);
        final HospitalLocationModel model = getIntent().getParcelableExtra("model");
        final EditText keyword = BK.findById(this, R.id.search_edit);
        findViewById(R.id.search_area).setVisibility(View.VISIBLE);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is URI-encoded; an empty box yields a query of just ?q=.
                openMap(Uri.parse("geo:" + model.latitude + "," + model.longitude + "?q="
                        + Uri.encode(keyword.getText().toString())));
            }
        });
    }
}
