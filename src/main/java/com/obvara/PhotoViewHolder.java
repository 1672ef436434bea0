/*
 * Holds one photo row's ImageView and, when the row is tapped, starts SinglePhoto with the URL
 * array and the tapped row's position as extras.
 */
package com.obvara;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.peldavel.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ImageView imageView;
    /** The URLs of the adapter that last bound this holder, set on each bind. */
    String data[];
    public PhotoViewHolder(View itemView) {
        super(itemView);
        // The holder listens to the whole row, not only the image.
        itemView.setOnClickListener(this);
        imageView=(ImageView)itemView.findViewById(R.id.imagePhotoRow);
    }


    @Override
    public void onClick(View v) {

        // The layout position matches what the user sees, and SinglePhoto receives it as an index
        // into data.
        int pos=getLayoutPosition();
        Intent i = new Intent(v.getContext(),SinglePhoto.class);
        // A String array extra, so data must already be set by a bind before the row can be
        // clicked.
        i.putExtra("imageurl",data);
        i.putExtra("item_position",pos);
        v.getContext().startActivity(i);

    }
}
