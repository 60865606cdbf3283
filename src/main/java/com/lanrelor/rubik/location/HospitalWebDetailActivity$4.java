/*
 * Opens HospitalLocationActivity with the activity's location model as the model extra once loaded
 * is set; until then a click is ignored.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.view.View;

class HospitalWebDetailActivity$4 implements View.OnClickListener {
	
	final HospitalWebDetailActivity activity;
	
	HospitalWebDetailActivity$4(HospitalWebDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.loaded) {
			Intent intent = new Intent(activity, HospitalLocationActivity.class);
			intent.putExtra("model", activity.location);
			activity.startActivity(intent);
		}
	}

}
