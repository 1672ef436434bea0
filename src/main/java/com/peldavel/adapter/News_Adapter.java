/*
 * Binds each GetSet_Menunews item from the adapter's list to one row, filling a heading, a detail
 * text and a date-time text. getView reuses the recycled row when the ListView passes one in and
 * otherwise inflates the layout id given to the constructor. It then looks up the three text
 * views, sets the heading and detail typefaces through TypefaceCache, and copies the item's three
 * strings in.
 */
package com.peldavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldavel.R;
import com.peldavel.model.GetSet_Menunews;
import com.utils.Constants;
import com.utils.TypefaceCache;

import java.util.List;

public class News_Adapter extends ArrayAdapter<GetSet_Menunews> {
    Context context;

    List<GetSet_Menunews> items;
    int layoutResourceId;
    ViewHolder holder;

    /**
     * The layout id is kept for inflation in getView, and the list is also handed to ArrayAdapter,
     * which serves getItem(position).
     */
    public News_Adapter(Context context, int resourceid,
                        List<GetSet_Menunews> objects) {
        super(context, resourceid, objects);
        this.context = context;
        this.layoutResourceId = resourceid;
        this.items = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GetSet_Menunews rowitem = getItem(position);

        // A null convertView means no row is free for reuse; inflating with attachToRoot false
        // leaves adding the row to the parent ListView.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(layoutResourceId, parent, false);
        }

        // The views are looked up on every call, so each inflated layout must contain these three
        // ids.
        TextView news_heading = (TextView) convertView.findViewById(R.id.ceremoney_heading);
        TextView news_detail = (TextView) convertView.findViewById(R.id.ceremoney_detail);
        TextView news_datetime = (TextView) convertView.findViewById(R.id.datetime);

        // The heading uses the PT Sans asset and the detail uses Roboto Light, while the date-time
        // keeps the layout's own font.
        Typeface typeface = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/pt-sans.regular.ttf");
        news_heading.setTypeface(typeface);

        Typeface typeface1 = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Roboto-Light.ttf");
        news_detail.setTypeface(typeface1);

        news_heading.setText(rowitem.getNews_heading());
        news_detail.setText(rowitem.getNews_detail());
        news_datetime.setText(rowitem.getNews_datetime());

        Color.parseColor(Constants.COLOR_CODE);

        return convertView;
    }

    private class ViewHolder {
        TextView news_heading, news_detail, news_datetime;

    }
}
