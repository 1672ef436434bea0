package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of momentsById: a status ("1" photos found, "0" none) and the photos of a sub event.
 */
public class EventPhotosWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<PhotosResult> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PhotosResult> getResult() {
        return result;
    }

    public void setResult(List<PhotosResult> result) {
        this.result = result;
    }

}
