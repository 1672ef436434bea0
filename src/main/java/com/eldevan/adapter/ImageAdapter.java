/*
 * Pages a ViewPager through an array of image URLs, one page per entry. instantiateItem inflates a
 * page, starts a Glide load into its image view and adds the page to the container; destroyItem
 * takes it out again when the pager drops it.
 */
package com.eldevan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldavel.R;

/**
 * One full-screen page per image URL, each loaded with Glide into the image_pager_item layout.
 */
public class ImageAdapter extends PagerAdapter {
    Context mContext;
    String[] mImageUrls;

    /**
     * The array is kept as given, and getCount reads its length on every call.
     */
    public ImageAdapter(Context context, String[] imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.image_pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager);
        Glide.with(mContext).load(mImageUrls[position]).into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
