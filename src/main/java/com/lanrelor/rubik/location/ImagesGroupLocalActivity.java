/*
 * Swipes through floor images given as drawable ids in the resids extra, one ImageView page per
 * id. An indicator shows the current page as its position plus one over the count. A missing extra
 * is treated as an empty array, so the pager has no pages and the indicator is blank.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The floor images, one page each, with "i/n" under them.
 */
public class ImagesGroupLocalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_images_group);
        new HeaderView(this).setTitle(R.string.hospital_view_title);
        final int[] images = getIntent().getIntArrayExtra("resids") == null ? new int[0]
                : getIntent().getIntArrayExtra("resids");
        final TextView indicator = BK.findById(this, R.id.indicator);
        ViewPager pager = BK.findById(this, R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagesGroupLocalActivity.this);
                image.setImageResource(images[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with 4 images, selecting the third page gives position 2 and the text
                // 3/4.
                indicator.setText((position + 1) + "/" + images.length);
            }
        });
        // Set here because the listener is not called for the page shown at start.
        indicator.setText(images.length == 0 ? "" : "1/" + images.length);
    }
}
