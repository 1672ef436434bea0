/*
 * Fills a RecyclerView with one image cell per URL in the given array, loading each image with
 * Glide. When a cell is bound, its image view is sized from the screen's display metrics and
 * padded, then the URL at that position is loaded into it. The adapter keeps the array it was
 * given, and the array's length is the item count.
 */
package com.obvara;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.peldavel.R;

public class EventDetailPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    /**
     * Holds the caller's array reference as it was passed in; if it is null, getItemCount throws.
     */
    String data[];
    private Context context;

    /**
     * Constructor for photo Adapter
     *
     * @param context
     * @param strUrl
     */
    public EventDetailPhotoAdapter(Context context, String[] strUrl) {
        data = strUrl;
        this.context = context;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_eventdetail_photo, null);
        return new PhotoViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        int height;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Height is worked out in dp, not pixels: screen height divided by density, then a third
        // of that. For example, 1920 px at density 3.0 gives 640, so the height is 213.
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        height = (int) dpHeight / 3;
        // Width is the full screen width in the same units; for example, 1080 px at density 3.0
        // gives 360.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setPadding(5, 5, 5, 5);
        // Each holder gets the whole URL array, not only the entry for its position.
        holder.data = data;
        Glide.with(context).load(data[position]).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return data.length;
    }

}
