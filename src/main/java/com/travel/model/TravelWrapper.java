package com.travel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the GetPrivillegeInfo reply: a status ("1" on success) and the user's travel
 * records.
 */
public class TravelWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("travel")
    @Expose
    private List<Travel> travel = null;

    public String getStatus() {
        return status;
    }

    public List<Travel> getTravel() {
        return travel;
    }
}
