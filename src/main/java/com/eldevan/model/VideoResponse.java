package com.eldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the video list file: the URLs of the event's videos.
 */
public class VideoResponse {

    @SerializedName("videoUrl")
    @Expose
    private List<String> videoUrl = null;

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<String> videoUrl) {
        this.videoUrl = videoUrl;
    }

}
