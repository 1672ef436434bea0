package com.telsanor.modelDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the wedding lists reply: a status ("1" = success) and the events grouped by
 * calendar date.
 */
public class EventWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<ResultNew> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultNew> getResult() {
        return result;
    }

    public void setResult(List<ResultNew> result) {
        this.result = result;
    }
}
