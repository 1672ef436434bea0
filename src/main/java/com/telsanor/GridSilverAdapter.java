/*
 * Supplies menu tiles to a grid in one fixed colour scheme, one tile per label in the array.
 * getView reuses or inflates a tile, writes its label and colours it by position. It then gives
 * positions 0 to 5 their own underline colour and plays a slide-up animation on the tile. It reads
 * no shared settings, so the look does not depend on template or colour constants.
 */
package com.telsanor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavel.R;

public class GridSilverAdapter extends BaseAdapter
{

    private  Context mContext;
    private String[] Menu;

    public GridSilverAdapter(Context c, String[] Menu)
    {
        mContext = c;
        this.Menu= Menu;
    }

    /**
     * The label array sets the tile count and must not be null.
     */
    public int getCount() {
        return Menu.length;
    }

    public Object getItem(int position)
    {

        return null;
    }

    public long getItemId(int position)
    {

        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {

        View grid;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A tile is inflated only when there is none to reuse. Text and colours are applied on
        // every call, so a recycled tile shows this position's label and colours.
        if (convertView == null) {

            grid = inflater.inflate(R.layout.custom_grid, null);
        } else
        {


            grid = convertView;
        }

            TextView textView = (TextView) grid.findViewById(R.id.text_menu);
            RelativeLayout layout=(RelativeLayout)grid.findViewById(R.id.rel_cust_grid);

            textView.setText(Menu[position]);

            TextView text_underline=(TextView)grid.findViewById(R.id.text_underline);

            int bgcolor= Color.parseColor("#9F1127");

            // Even positions get the fixed colour as background with white text, and odd ones the
            // reverse: position 0 is filled, while position 1 is white with coloured text.
            if(position%2==0)
            {
                grid.setBackgroundColor(bgcolor);
                textView.setTextColor(Color.WHITE);

            }
            else
            {

                grid.setBackgroundColor(Color.WHITE);
                textView.setTextColor(bgcolor);
            }

            // Positions past 5 set no underline colour, leaving whatever the layout or an earlier
            // position gave the reused view.
            if(position==0)
            {

                int color_0= Color.parseColor("#53D2C1");
                text_underline.setBackgroundColor(color_0);

            }

            if(position==1)
            {
                int color_1= Color.parseColor("#6861A5");
                text_underline.setBackgroundColor(color_1);

            }

            if(position==2)
            {
                int color_2= Color.parseColor("#8C89FC");
                text_underline.setBackgroundColor(color_2);

            }

            if(position==3)
            {
                int color_3= Color.parseColor("#F9AB56");
                text_underline.setBackgroundColor(color_3);

            }

            if(position==4)
            {
                int color_4= Color.parseColor("#CD6DC6");
                text_underline.setBackgroundColor(color_4);

            }

            if(position==5)
            {
                int color_5= Color.parseColor("#FB3568");
                text_underline.setBackgroundColor(color_5);

            }



        // The animation is loaded and started on every getView, recycled tiles included, so each
        // rebind while scrolling replays the slide-up.
        Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.slide_up_animation);
        grid.startAnimation(animation);


        return grid;
    }


}
