package com.Cytalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the deleteEventMaster and acceptEventMaster replies; status "1" means done.
 */
public class DeleteEventWrapper {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
