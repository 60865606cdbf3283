/*
 * Pager adapter for the home banner: each page is a plain ImageView built on demand and removed
 * when the pager drops it, and each page's title comes from the matching string resource.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrelor.yongkangrenyi.R;

/**
 * The home banner: three pictures, each with its title.
 */
public class HomePagerAdapter extends PagerAdapter {

    /**
     * IMAGES and TITLES share the same positions, and getCount follows IMAGES, so TITLES needs at
     * least as many entries.
     */
    private static final int[] IMAGES = {R.drawable.bg_home_banner_1, R.drawable.bg_home_banner_2,
            R.drawable.bg_home_banner_3};
    private static final int[] TITLES = {R.string.home_banner_1, R.string.home_banner_2, R.string.home_banner_3};

    private final Context context;

    public HomePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(IMAGES[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
