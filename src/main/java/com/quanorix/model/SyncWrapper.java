package com.quanorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the synchronization reply: a status and the event's change stamps in
 * result[0].
 */
public class SyncWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<Sync> result = null;

    public String getStatus() {
        return status;
    }

    public List<Sync> getResult() {
        return result;
    }
}
