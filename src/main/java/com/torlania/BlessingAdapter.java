/*
 * Turns each blessing response into a list row with a round initial badge, name, message and
 * posting time, plus a tappable photo for some package tiers. Blessing creates the adapter with
 * the row layout and the fetched list, and ArrayAdapter supplies the count and getItem. getView
 * reuses recycled rows, resets the photo state, then fills the fields according to the tier in
 * Constants.PACKAGE_NAME. A photo tap opens Blessing_Full_image with the image address.
 */
package com.torlania;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.torlania.model.BlessingModelResponse;
import com.bumptech.glide.Glide;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;

import java.util.List;

public class BlessingAdapter extends ArrayAdapter<BlessingModelResponse> {

    Context context;
    int layoutResourceId;
    /**
     * This is the same list passed to the super constructor; getView reads rows through getItem.
     */
    List<BlessingModelResponse> items = null;

    public BlessingAdapter(Context context, int layoutResourceId,List<BlessingModelResponse> items) {
        super(context, layoutResourceId, items);

        this.context = context;
        this.layoutResourceId =layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        final BlessingModelResponse rowitem = getItem(position);


        // Inflates only when no recycled row is offered; attachToRoot is false because the
        // ListView adds the row itself.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResourceId, parent, false);
        }
        //initialize widgits
           TextView eventTitle = (TextView) view.findViewById(R.id.title);
        final TextView eventShortDescription = (TextView) view.findViewById(R.id.desc);
           TextView eventDate = (TextView) view.findViewById(R.id.date);

        ImageView img_blessing = (ImageView) view.findViewById(R.id.blessing_img);
        ImageView initialtext = (ImageView) view.findViewById(R.id.txt_initial);

        // Takes the first character, upper-cased: the name "anna" gives "A", and an empty name
        // gives an empty badge.
        String firstLetter = rowitem.getName().isEmpty() ? "" : String.valueOf(rowitem.getName().substring(0,1).toUpperCase());

        Typeface typeface_txt = TypefaceCache.get(view.getContext().getAssets(), "fonts/Roboto-Light.ttf");
        eventShortDescription.setTypeface(typeface_txt);

        ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
        int color = generator.getColor(getItem(position)); // The color is derived from the row item
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        initialtext.setImageDrawable(drawable);


        // A recycled row may still carry another item's visible photo and click listener, so both
        // are reset before the tier branches.
        img_blessing.setVisibility(View.GONE);
        img_blessing.setOnClickListener(null);

        // PACKAGE_NAME is lower-cased before each comparison; silver and gold rows show text only.
        if(Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {

            eventTitle.setText(rowitem.getName());
            eventShortDescription.setText(rowitem.getMessage());
            eventDate.setText(rowitem.getPostedAt());
            img_blessing.setVisibility(View.GONE);

        }
        else if(Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_DIAMOND) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM)) {

            img_blessing.setVisibility(View.VISIBLE);

            eventTitle.setText(rowitem.getName());
            eventShortDescription.setText(rowitem.getMessage());
            eventDate.setText(rowitem.getPostedAt());
            // This load runs before the null check below, which decides the final visibility and
            // loads again when an address is present.
            Glide.with(context).load(rowitem.getImages()).into(img_blessing);


            String img = rowitem.getImages();
            // A null or empty address hides the photo. Any non-null address gets the click
            // listener, but a view set to GONE receives no taps.
            if (img != null) {
                if (img.equals("")) {
                    img_blessing.setVisibility(View.GONE);
                } else {
                    img_blessing.setVisibility(View.VISIBLE);
                    Glide.with(context).load(rowitem.getImages()).into(img_blessing);
                }

                img_blessing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the address as the "blessing_img" extra, which Blessing_Full_image
                        // reads in onCreate.
                        Intent intent = new Intent(v.getContext(), Blessing_Full_image.class);
                        String blessing_img = rowitem.getImages();
                        intent.putExtra("blessing_img", blessing_img);
                        v.getContext().startActivity(intent);
                    }
                });
            } else {
                img_blessing.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
