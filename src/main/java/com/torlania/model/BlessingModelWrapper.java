package com.torlania.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "blessing" reply: a status ("1" blessings listed, "0" none) and the blessings
 * posted for the event.
 */
public class BlessingModelWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<BlessingModelResponse> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BlessingModelResponse> getResult() {
        return result;
    }

    public void setResult(List<BlessingModelResponse> result) {
        this.result = result;
    }

}
