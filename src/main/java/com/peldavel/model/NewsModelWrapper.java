/*
 * Gson fills status and result from the reply keys of the same names, and the getters and setters
 * pass those values through unchanged.
 */
package com.peldavel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the "GetNews" reply: a status ("1" = success) and the event's news.
 */
public class NewsModelWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This stays null when the reply has no result key, so check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<NewsModelResponse> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<NewsModelResponse> getResult() {
        return result;
    }

    public void setResult(ArrayList<NewsModelResponse> result) {
        this.result = result;
    }
}
