package com.eldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "subEventMoments" reply: a status ("1" when there are albums) and the photo
 * albums of the event.
 */
public class MomentsModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<ImageResponse> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ImageResponse> getResult() {
        return result;
    }

    public void setResult(List<ImageResponse> result) {
        this.result = result;
    }

}
