/*
 * Shows a hospital floor image taken from a theme attribute and lets the user tap areas on it.
 * onCreate decodes the bitmap, halves its size into centerX and centerY, and parses the tappable
 * polygons from an XML named by the theme. It then attaches a PhotoViewAttacher whose tap listener
 * reads those fields. onDestroy recycles the bitmap.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.yaming.widget.imagemap.ParseMap;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.BitmapUtils;
import zj.health.patient.utils.Utils;

public class HospitalViewActivity extends BaseActivity {
	ImageView imageView;
	ArrayList areas = null;
	private BitmapDrawable floorDrawable = null;
	private HeaderView header;
	int centerX;
	int centerY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_view);
		imageView = BK.findById(this, R.id.hospital_view_image);
		header = new HeaderView(this).setTitle(R.string.hospital_view_title);
		// The search icon depends on a static flag of HospitalWebDetailActivity, but the click
		// listener below is set in every case.
		if (HospitalWebDetailActivity.showSearchButton) {
			header.setRightIcon(R.drawable.ico_search_white);
		}
		floorDrawable = BitmapUtils.decodeDrawable(this,
				Utils.resolveAttr(this, R.attr.bg_hospital_floor));

		// These are integer halves of the bitmap size: a 1000 by 801 bitmap gives 500 and 400. The
		// tap listener scales tap positions by them.
		centerX = floorDrawable.getBitmap().getWidth() / 2;
		centerY = floorDrawable.getBitmap().getHeight() / 2;
		areas = ParseMap.parse(this,
				Utils.resolveAttr(this, R.attr.hospital_xml));
		imageView.setImageDrawable(floorDrawable);
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnPhotoTapListener(new HospitalViewActivity$PhotoTapListener(this));
		BK.findById(this, R.id.header_right_small).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(HospitalViewActivity.this,
								SearchListActivity.class);
						startActivity(intent);
					}
				});
	}

	private PhotoViewAttacher photoViewAttacher;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is recycled at most once and the reference is dropped, so its memory is
		// released along with the activity.
		if (floorDrawable != null) {
			if (floorDrawable.getBitmap() != null
					&& !floorDrawable.getBitmap().isRecycled()) {
				floorDrawable.getBitmap().recycle();
			}
			floorDrawable = null;
		}
	}
}
