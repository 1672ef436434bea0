/*
 * Supplies the cells of a grid of menu labels, one per string in the array passed in. Each cell
 * shows its label, and the first four positions get fixed styling. Positions 0 and 3 use
 * Constants.COLOR_CODE as background with white text. Positions 1 and 2 use a white background
 * with COLOR_CODE text. Each of the four also gets its own underline colour.
 */
package com.obvara;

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

public class event_grid_adapter extends BaseAdapter {
    private Context mContext;

    private String[] Menu;
    public event_grid_adapter(Context c, String[] Menu )
    {
        mContext = c;
        this.Menu=Menu;
    }

    public int getCount() {
        // The array must be non-null; its length is the cell count, e.g. four labels give four
        // cells.
        return Menu.length;
    }

    /**
     * No item objects or ids are exposed: getItem returns null and every id is 0, so callers must
     * work from the position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new grid cell for each menu item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new cell is inflated only when there is no recycled convertView; text and colours are
        // set on either for this position.
        if (convertView == null) {

            // Inflating with a null parent means the layout_ attributes on the cell's root in the
            // XML are not applied.
            grid = inflater.inflate(R.layout.event_grid_layout, null);
        } else {
            grid = convertView;
        }

            TextView textView = (TextView) grid.findViewById(R.id.text_menu);

            RelativeLayout rel_cust_grid=(RelativeLayout) grid.findViewById(R.id.rel_cust_grid);

            textView.setText(Menu[position]);

           TextView text_underline=(TextView) grid.findViewById(R.id.text_underline);

            //background color and text color change

            int bgcolor = Color.parseColor(Constants.COLOR_CODE);

            // Positions 4 and above pass none of these checks, so a recycled cell there keeps the
            // colours of the position it last showed.
            if (position==0) {
                grid.setBackgroundColor(bgcolor);
                textView.setTextColor(Color.WHITE);
                int color_o = Color.parseColor("#53D2C1");
                text_underline.setBackgroundColor(color_o);
            }
            if (position==1) {
                grid.setBackgroundColor(Color.WHITE);
                textView.setTextColor(bgcolor);
                int color_1 = Color.parseColor("#6861A5");
                text_underline.setBackgroundColor(color_1);
              }
            if (position==2) {
                grid.setBackgroundColor(Color.WHITE);
                textView.setTextColor(bgcolor);
                int color_2 = Color.parseColor("#8C89FC");
                text_underline.setBackgroundColor(color_2);
              }
            if (position==3) {
                grid.setBackgroundColor(bgcolor);
                textView.setTextColor(Color.WHITE);
                int color_3 = Color.parseColor("#F9AB56");
                text_underline.setBackgroundColor(color_3);
              }

            // end of background and text color change

        return grid;
    }
}
