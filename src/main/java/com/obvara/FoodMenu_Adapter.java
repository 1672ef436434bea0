/*
 * Fills each row of a food menu list with the item's name, in the font loaded from
 * fonts/pt-sans.regular.ttf, inflating the layout passed to the constructor only when no recycled
 * row is offered.
 */
package com.obvara;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldavel.R;
import com.utils.TypefaceCache;

import java.util.List;

public class FoodMenu_Adapter extends ArrayAdapter<FoodMEnu_RowItems>{
	
	
	
	Context context;
	
	int layoutResourceId;




	public FoodMenu_Adapter(Context context, int resourceid,
            List<FoodMEnu_RowItems> items) {
		super(context, resourceid, items);
		this.context = context;
        this.layoutResourceId = resourceid;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodMEnu_RowItems rowitem = getItem(position);
        // A recycled row already holds the inflated layout, so only font and text are reset; that
        // layout must contain foomenu_rowItem.
        if (convertView == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = minflater.inflate(layoutResourceId, parent, false);
        }
       
         TextView foodname = (TextView) convertView
                .findViewById(R.id.foomenu_rowItem);
        
        Typeface typeface = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/pt-sans.regular.ttf");
        foodname.setTypeface(typeface);
        foodname.setText(rowitem.getFoodname());
       
        return convertView;
    }

}
