package com.Lantafen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "cards" reply: a status ("1" when cards were found) and the cards, one
 * cardresponse each.
 */
public class cardwrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<cardresponse> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<cardresponse> getResult() {
        return result;
    }

    public void setResult(List<cardresponse> result) {
        this.result = result;
    }

}
