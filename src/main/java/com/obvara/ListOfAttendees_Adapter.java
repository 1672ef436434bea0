/*
 * Turns each List_Of_Attendees_Rowitem into a row that shows the name and relation. It inflates a
 * new row only when ListView has none to reuse. The list given to the constructor is passed to
 * ArrayAdapter, and getView reads items from it through getItem.
 */
package com.obvara;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldavel.R;

import java.util.List;

public class ListOfAttendees_Adapter extends ArrayAdapter<List_Of_Attendees_Rowitem> {
    Context context;
    int layoutResourceId;
    List<List_Of_Attendees_Rowitem> items;
    ViewHolder holder;

    public ListOfAttendees_Adapter(Context context, int resourceid,
                                   List<List_Of_Attendees_Rowitem> items) {
        super(context, resourceid, items);
        this.context = context;
        this.layoutResourceId = resourceid;
        this.items = items;
    }

    private class ViewHolder {
        TextView name,relation;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from the list passed to super, so changes to that list show after
        // notifyDataSetChanged.
        List_Of_Attendees_Rowitem rowitem = getItem(position);

        if (convertView == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because ListView adds the returned row itself.
            convertView = minflater.inflate(layoutResourceId, parent, false);
        }
        // Both TextViews are looked up on every call, including for recycled rows.
        TextView name = (TextView) convertView.findViewById(R.id.txt_listatnd_name);
        TextView relation = (TextView) convertView.findViewById(R.id.txt_listatnd_relation);

        name.setText(rowitem.getName());
        // The relation view is hidden when the value is null or empty, and shown again on a
        // recycled row that has one.
        if(rowitem.getRelation()==null||rowitem.getRelation().equals(""))
        {
            relation.setVisibility(View.GONE);
        }
        else
        {
            relation.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so a recycled row never keeps an earlier
        // row's relation.
        relation.setText(rowitem.getRelation());

        return convertView;
    }

}
