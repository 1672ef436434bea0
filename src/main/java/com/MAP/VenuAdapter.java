/*
 * Builds each row of a venue list from a venu_response item and reuses row views that the ListView
 * hands back. For every row it sets the name and address text. It shows and loads the map image
 * only when the item has a map URL. It also wires two clicks: tapping the image opens VenuImage
 * with that URL under "img", and tapping the way button opens MapsActivity with the item's
 * latitude and longitude strings.
 */
package com.MAP;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvara.MapsActivity;
import com.peldavel.R;

import java.util.List;

public class VenuAdapter  extends ArrayAdapter<venu_response>{

    Context context;
    int layoutResourceId;
    List<venu_response> items;

    public VenuAdapter(Context context, int layoutResourceId,
                       List<venu_response> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final venu_response rowitem = getItem(position);

        // A row is inflated only when no recycled view is given; inflating with attachToRoot false
        // lets the ListView attach it itself.
        if (convertView == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = minflater.inflate(layoutResourceId, parent, false);
        }

        TextView EventName =(TextView) convertView.findViewById(R.id.venu_event_name);
        TextView EventAddress =(TextView) convertView.findViewById(R.id.venu_event_address);
        ImageView VenuLAyout = (ImageView) convertView.findViewById(R.id.venu_layout);
        Button btn_show_way =(Button)convertView.findViewById(R.id.venu_way);
        TextView Txt_Venulayout = (TextView)convertView.findViewById(R.id.txt_venu_layout);


        // Visibility is set in both branches because a recycled row may still show the image and
        // label of an earlier item; a null URL and an empty URL both hide them.
        if (rowitem.getMap() !=null &&!rowitem.getMap().equals("")){
            VenuLAyout.setVisibility(View.VISIBLE);
            Txt_Venulayout.setVisibility(View.VISIBLE);

            Glide.with(context).load(rowitem.getMap()).into(VenuLAyout);
        }
        else{
            VenuLAyout.setVisibility(View.GONE);
            Txt_Venulayout.setVisibility(View.GONE);
        }

        EventName.setText(rowitem.getName());
        // Turns literal backslash-n pairs in the location into real line breaks, so the text 12
        // Main St\nCity shows as two lines, the first ending in a space.
        String address = rowitem.getLocation().replace("\\n"," \n");
        EventAddress.setText(address);
        // Copied to final locals so the click listener below can still use them after getView
        // returns.
        final String latitude = rowitem.getLatitude();
        final String longitude = rowitem.getLongitude();
        rowitem.getId();

        VenuLAyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(v.getContext(),VenuImage.class);
                i.putExtra("img",rowitem.getMap());
                v.getContext().startActivity(i);



            }
        });


        btn_show_way.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(v.getContext(), MapsActivity.class);
                intent.putExtra("evnt_lat",latitude);
                intent.putExtra("evnt_lng",longitude);

                v.getContext().startActivity(intent);
            }
        });

        return convertView;
    }
}
