/*
 * Holds one news entry as four strings that Gson fills from the JSON keys id, title, description
 * and datetime; the getters and setters read and replace them with no checks or conversion.
 */
package com.peldavel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one news item of an event, stored as a row of the "news" table.
 */
public class NewsModelResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The datetime text is kept exactly as the server sent it; nothing here parses it, so any date
     * handling is up to the caller.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
