package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the reply to myinvitation: a status ("1" on success) and the sub-events the user
 * is invited to.
 */
public class SubeventsWrapper {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<SubEventsResult> result = null;

    public String getStatus() {
        return status;
    }

    public List<SubEventsResult> getResult() {
        return result;
    }
}
