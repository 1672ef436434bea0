/*
 * Turns each NewsModelResponse in the list passed to the constructor into one list row. getView
 * reuses a recycled row or inflates the layout id given at construction, then copies the item's
 * title, description and date-time strings into the three TextViews found in that row.
 */
package com.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldavel.R;
import com.peldavel.model.NewsModelResponse;

import java.util.List;

/**
 * Fills the given row layout from NewsModelResponse items. The layout must contain TextViews with
 * ids title, desc and date.
 */
public class NewsResponseAdapter extends ArrayAdapter<NewsModelResponse> {
    Context context;
    int layoutResourceId;
    List<NewsModelResponse> items;

    public NewsResponseAdapter(Context context, int resource,List<NewsModelResponse> items) {
        super(context, resource, items);
        this.context=context;
        this.layoutResourceId=resource;
        this.items=items;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        NewsModelResponse rowitem=getItem(position);
        View row = convertView;
        // A null convertView means no recycled row is available, so a fresh one is inflated with
        // attachToRoot false and the ListView adds it to parent itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        // The views are looked up on every call, recycled rows included, because no holder caches
        // them.
        TextView eventTitle = (TextView) row.findViewById(R.id.title);
        TextView eventShortDescription = (TextView) row.findViewById(R.id.desc);
        TextView eventDate = (TextView) row.findViewById(R.id.date);


        eventTitle.setText(rowitem.getTitle());
        eventShortDescription.setText(rowitem.getDescription());
        eventDate.setText(rowitem.getDatetime());

        return row;
    }

}
