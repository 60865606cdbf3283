/*
 * Opens HospitalperiheryActivity with the activity's location model as the model extra, but only
 * once loaded is set; earlier clicks do nothing.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.view.View;

class HospitalWebDetailActivity$3 implements View.OnClickListener {
	
	final HospitalWebDetailActivity activity;
	
	HospitalWebDetailActivity$3(HospitalWebDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.loaded) {
			Intent intent = new Intent(activity, HospitalperiheryActivity.class);
			intent.putExtra("model", activity.location);
			activity.startActivity(intent);
		}
	}

}
