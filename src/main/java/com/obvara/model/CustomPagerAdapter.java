/*
 * A ViewPager adapter that takes its page count from the rowitems list and matches a page to its
 * key object by identity.
 */
package com.obvara.model;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.obvara.Events_RowItems;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    private Context mcontext;


    List<Events_RowItems> rowitems;
    public CustomPagerAdapter(Context context) {
        mcontext=context;
    }


    @Override
    public int getCount() {
        return rowitems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only when the key object for a page is the very same View instance.
        return view==object;
    }



}
