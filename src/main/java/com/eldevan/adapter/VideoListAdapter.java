/*
 * Lists video URLs in a RecyclerView, with one VideoView and an overlay play button per row.
 * Binding sets the row's URI. Tapping the button starts playback and hides the button, and
 * touching the video pauses it and shows the button again.
 */
package com.eldevan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.peldavel.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    Context mContext;
    List<String> videoResponseData;
    public VideoListAdapter(Context mContext,List<String> videoResponseData){
        this.mContext = mContext;
        this.videoResponseData = videoResponseData;

    }
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_layout, parent, false);


        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        // Listeners are set again on every bind because recycled holders move to new positions;
        // each closure uses the holder passed in here.
        Uri video = Uri.parse(videoResponseData.get(position));
        holder.videoView.setVideoURI(video);
        holder.play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoView.start();
                holder.play_pause.setVisibility(View.GONE);

            }
        });

        holder.videoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                holder.videoView.pause();
                holder.play_pause.setVisibility(View.VISIBLE);
                // Returning true consumes the touch, so every touch on the video pauses it and the
                // VideoView's own touch handling does not run.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per URL in the list given to the constructor.
        return videoResponseData.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        ImageView play_pause;
        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = (VideoView)itemView.findViewById(R.id.videoView);
            play_pause = (ImageView)itemView.findViewById(R.id.play_pause);
        }
    }
}
