/*
 * Shows a list of images taken from ImageResponse objects in a RecyclerView, and opens
 * SingleImageView when one is tapped. The constructor copies every response's image URLs into
 * imageList in order, then calls addItem once per URL, so mItems gets one id per image.
 * getItemCount reports the size of mItems. onBindViewHolder loads the imageList entry at the bound
 * position with Glide, and its click handler passes the whole URL array and that position to the
 * next screen.
 */
package com.eldevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldevan.model.ImageResponse;
import com.eldevan.ui.SingleImageView;
import com.peldavel.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {
    private final String TAG = SimpleAdapter.class.getName();
    private Context mContext;
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView imgMoment;
        public SimpleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imgMoment = (ImageView) view.findViewById(R.id.imgMoment);
        }
    }
    private int count = 0;
    /**
     * Holds one generated id per row; only its size is read, by getItemCount. Its initial capacity
     * comes from count while count is still 0.
     */
    private List<Integer> mItems = new ArrayList<Integer>(count);
    private List<ImageResponse> mImages = null;
    private List<String> imageList = new ArrayList<String>();
    /**
     * Next id handed out by addItem; it only grows, so ids stay distinct even after removals.
     */
    private int mCurrentItemId = 0;

    public SimpleAdapter(Context context, List<ImageResponse> imageData) {
        mContext = context;
        mImages = imageData;
        count = 0;
        // Flattens each response's images in order. For example, responses with 2 and 3 images
        // give count 5 and imageList positions 0 to 4.
        for (int i = 0; i < imageData.size(); i++) {
            ImageResponse res = imageData.get(i);
            List<String> image = res.getImage();

            for (int j = 0; j < image.size(); j++) {
                count = count + 1;
                imageList.add(image.get(j));
            }
        }


        // Runs after the flattening loop, so count is final here; each call inserts at the current
        // end, giving ids 0 to count-1 in order.
        for (int i = 0; i < count; i++) {
            addItem(i);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);

        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        int heightInDP = (int) dpHeight;
        heightInDP = (heightInDP/2);
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        int widthInDP = (int) screenWidth;

        // Width is the screen width divided by density, truncated: 1080 px at density 3.0 gives
        // 360, and the height is fixed at 200; both are passed as the LayoutParams sizes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthInDP,
                200);


        holder.imgMoment.setLayoutParams(params);

        holder.imgMoment.setPadding(0, 0, 0, 15);

        // The position indexes imageList directly, so this relies on mItems and imageList having
        // the same length and order.
        Glide.with(mContext).load(imageList.get(position)).into(holder.imgMoment);

        holder.imgMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(),SingleImageView.class);
                // The click sends every URL, not just this one, along with the position captured
                // at bind time, so the viewer can start at the tapped image.
                String []arrayData = imageList.toArray(new String[0]);
                i.putExtra("img_urls",arrayData);
                i.putExtra("item_position",position);
                v.getContext().startActivity(i);
            }
        });
    }
    public void addItem(int position) {
        // Post-increment: the first call stores 0 and leaves the counter at 1.
        final int id = mCurrentItemId++;
        mItems.add(position, id);
        // Reports the single insert so the RecyclerView updates that row without a full refresh.
        notifyItemInserted(position);
    }
    public void removeItem(int position) {
        // Only mItems changes here; imageList is left as it is.
        mItems.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getItemCount() {   return mItems.size();  }
}
