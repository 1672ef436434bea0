package com.Pelnovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the updateAccomodation reply; status "1" means the record was saved.
 */
public class UpdateAccomodation {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
