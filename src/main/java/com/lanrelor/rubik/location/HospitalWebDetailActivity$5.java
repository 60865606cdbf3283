/*
 * Picks the floor navigation target by checking two static flags of HospitalWebDetailActivity and
 * then the theme, in that order. Only the first match runs; if none matches, the click does
 * nothing.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.view.View;

import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.utils.Utils;

class HospitalWebDetailActivity$5 implements View.OnClickListener {
	
	final HospitalWebDetailActivity activity;
	
	HospitalWebDetailActivity$5(HospitalWebDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (HospitalWebDetailActivity.showFloorImages) {
			Intent intent = new Intent(activity, ImagesGroupLocalActivity.class);
			int resIds[] = new int[] { R.drawable.bg_first_floor,
				R.drawable.bg_second_floor,
				R.drawable.bg_third_floor,
				R.drawable.bg_fourth_floor,
				R.drawable.bg_fifth_floor };
			intent.putExtra("resids", resIds);
			activity.startActivity(intent);
		} else if (HospitalWebDetailActivity.openWebClient) {
			// Reuses the intent that started the activity, retargeted to WebClientActivity, so its
			// extras go along.
			Intent intent = activity.getIntent();
			if (intent != null) {
				intent.setClass(activity, WebClientActivity.class);
				activity.startActivity(intent);
			}
		} else if (Utils.resolveAttr(v, R.attr.bg_hospital_floor) != -1) {
			Intent intent = new Intent(activity, HospitalViewActivity.class);
			activity.startActivity(intent);
		}
	}

}
