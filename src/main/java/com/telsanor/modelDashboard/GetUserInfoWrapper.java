/*
 * Gson fills status and result from the GetUserInfo reply keys of the same names, and the getters
 * and setters hand back and replace the stored references without copying or checks.
 */
package com.telsanor.modelDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "GetUserInfo" reply: a status ("1" = success) and the user's privilege flag.
 */
public class GetUserInfoWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null when the reply has no result key, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("result")
    @Expose
    private List<GetUserInfoResult> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GetUserInfoResult> getResult() {
        return result;
    }

    public void setResult(List<GetUserInfoResult> result) {
        this.result = result;
    }
}
