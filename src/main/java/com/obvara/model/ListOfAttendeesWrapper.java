package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of attendees: a status ("1" on success) and the attendees of a master event.
 */
public class ListOfAttendeesWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<ListOfAttendeesResult> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListOfAttendeesResult> getResult() {
        return result;
    }

    public void setResult(List<ListOfAttendeesResult> result) {
        this.result = result;
    }

}
