/*
 * Shows the hospital's name, address and coordinates from the model parcelable, which must be in
 * the intent. The submit button builds a geo URI, and openMap passes it to whichever app can view
 * it, or shows a tip when none can. HospitalperiheryActivity reuses this layout and openMap.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.location.model.HospitalLocationModel;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * The hospital's location; the button hands it to a map app for the way there.
 */
public class HospitalLocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_location);
        new HeaderView(this).setTitle(R.string.hospital_location_title);
        final HospitalLocationModel model = getIntent().getParcelableExtra("model");
        ((TextView) BK.findById(this, R.id.name)).setText(model.name);
        ((TextView) BK.findById(this, R.id.address)).setText(model.address);
        ((TextView) BK.findById(this, R.id.location)).setText(model.latitude + ", " + model.longitude);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: latitude 30.1, longitude 120.2 and name "A B" give
                // geo:30.1,120.2?q=30.1,120.2(A%20B), a labeled pin at the hospital.
                openMap(Uri.parse("geo:" + model.latitude + "," + model.longitude + "?q=" + model.latitude + ","
                        + model.longitude + "(" + Uri.encode(model.name) + ")"));
            }
        });
    }

    void openMap(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checked first because startActivity throws when no app can handle the intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toaster.show(this, R.string.tip_no_map_app);
        } else {
            startActivity(intent);
        }
    }
}
