/*
 * Supplies coloured menu tiles to a grid, one per string in the label array. getView reuses or
 * inflates a tile, writes its label, then colours it by position: even and odd positions
 * alternate, and the palette comes from the shared Constants.TEMPLATE and Constants.COLOR_CODE
 * values. Those values are read on every call, so a change shows on the next redraw. Positions 0
 * to 8 also get their own underline colour.
 */
package com.telsanor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavel.R;
import com.utils.Constants;

public class GridAdapter extends BaseAdapter

{
	private  Context mContext;
	private String[] Menu;

	public GridAdapter(Context c, String[] Menu)
    {
		mContext = c;
		this.Menu= Menu;
	}

	/**
	 * The tile count is the label array's length, so the array must not be null.
	 */
	public int getCount()
    {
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

		// A tile is inflated only when there is none to reuse. Text and colours are set on every
		// call, so a recycled tile shows this position's label and colours.
		if (convertView == null)
        {

			grid = inflater.inflate(R.layout.custom_grid, null);
		} else
        {


			grid = convertView;
		}

			TextView textView = (TextView) grid.findViewById(R.id.text_menu);
			RelativeLayout layout=(RelativeLayout)grid.findViewById(R.id.rel_cust_grid);

			textView.setText(Menu[position]);

			TextView text_underline=(TextView)grid.findViewById(R.id.text_underline);

			int bgcolor2= Color.parseColor("#FF7101");
			int bgcolor1= Color.parseColor("#FFB602");

			int bgcolor;

			// COLOR_CODE picks the accent: null gives one fixed colour, an empty string another,
			// and anything else is parsed as given, with Color.parseColor throwing
			// IllegalArgumentException on text it cannot read.
			if(Constants.COLOR_CODE!=null)
			{
				if(Constants.COLOR_CODE.equals(""))
				{
					bgcolor = Color.parseColor("#9F1127");

				}else
				{

					bgcolor = Color.parseColor(Constants.COLOR_CODE);
				}
			}else
			{
				bgcolor= Color.parseColor("#E25E95");

			}

			// Example: with TEMPLATE equal to TEMPLATE_KEY_TEMPLATE2, position 2 gets an accent
			// background with white text and position 3 a white background with accent text; under
			// any other template, evens use bgcolor1 and odds bgcolor2, both with white text.
			if(position%2==0)
			{
				if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2) )
				{
					grid.setBackgroundColor(bgcolor);
					textView.setTextColor(Color.WHITE);

				}else
				{
					grid.setBackgroundColor(bgcolor1);
					textView.setTextColor(Color.WHITE);
				}

			}else
			{

				if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2) )
				{
					grid.setBackgroundColor(Color.WHITE);
					textView.setTextColor(bgcolor);
				}else
				{
					grid.setBackgroundColor(bgcolor2);
					textView.setTextColor(Color.WHITE);
				}


			}

			// Positions above 8 get no underline colour here, so their underline keeps what the
			// layout or the view's earlier use set.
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

			if(position==6)
			{

				int color_6= Color.parseColor("#C793FF");
				text_underline.setBackgroundColor(color_6);

			}

			if(position==7)
			{

				int color_7= Color.parseColor("#D84C3D");
				text_underline.setBackgroundColor(color_7);

			}

			if(position==8)
			{

				int color_8= Color.parseColor("#ADC7BC");
				text_underline.setBackgroundColor(color_8);

			}






		return grid;
	}


}
