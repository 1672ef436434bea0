package com.MAP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the mapList reply: a status ("1" on success) and the event's venues.
 */
public class venu_wrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<venu_response> result = null;

    public String getStatus() {
        return status;
    }

    public List<venu_response> getResult() {
        return result;
    }
}
