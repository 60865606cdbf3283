package com.lanrelor.rubik.location;

import android.content.Intent;

import com.yaming.widget.imagemap.PolyArea;

import java.util.Iterator;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Maps a tap on the hospital photo to a named area and opens FloorListActivity for it. The tap
 * coordinates are scaled by the activity's centerX and centerY, then tested against the activity's
 * areas in list order.
 */
class HospitalViewActivity$PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	
	HospitalViewActivity$PhotoTapListener(HospitalViewActivity activity) {
		this.activity = activity;
	}
	
	final HospitalViewActivity activity;
	
	@Override
	public final void onPhotoTap(android.view.View view, float x, float y) {
		PolyArea area;
		x = x * activity.centerX;
		y = y * activity.centerY;
		boolean found = false;
		area = null;
		Iterator iterator = activity.areas.iterator();
		// The loop stops at the first area that contains the point; if none does, found stays
		// false and nothing starts.
		do {
			if (!iterator.hasNext())
				break;
			area = (PolyArea) iterator.next();
			found = area.contains(x, y);
		} while (!found);
		if (found) {
			Intent intent = new Intent(activity,
					FloorListActivity.class);
			intent.putExtra("id", area.id);
			intent.putExtra("keywrod", area.name);
			activity.startActivity(intent);
		}
	}

}
