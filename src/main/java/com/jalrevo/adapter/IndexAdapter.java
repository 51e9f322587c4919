/*
 * Supplies ViewPager pages built from a list of image addresses. Each page is a new ImageView
 * added to the container, and it is removed when the pager discards it. The page's key object is
 * the view itself.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the home banner, one picture per address; a blank address leaves the page's plain
 * background.
 */
public class IndexAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> imgs;

    public IndexAdapter(Context context, ArrayList<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as its key, so an identity comparison matches a page to
        // its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#DDE6F5"));
        String url = imgs.get(position);
        // A null or whitespace-only address skips loading, leaving only the background colour.
        if (url != null && !url.trim().isEmpty()) {
            Glide.with(context).load(url).into(imageView);
        }
        // The page must be added to the container here; the pager only receives the returned key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView itself, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
