package com.Pelnovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the GetAccomodationInfo reply: a status ("1" when a record exists) and the user's
 * accommodation rows.
 */
public class Accomodation_wrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<Accomodation_response> result = null;

    public String getStatus() {
        return status;
    }

    public List<Accomodation_response> getResult() {
        return result;
    }
}
