/*
 * Maps each key of one sub-event object onto a string field named in its SerializedName
 * annotation. There are no setters or constructor arguments, so every value is whatever Gson read.
 * A key the reply leaves out stays null.
 */
package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sub-event in the myinvitation reply; BridaTo stores each one as an events_list
 * row (event_date goes to the start_time column, start_time to time_to_start_event).
 */
public class SubEventsResult {
    /**
     * Even numeric values such as the id arrive and stay as strings; no field here is parsed.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("art_small")
    @Expose
    private String artSmall;
    @SerializedName("art_large")
    @Expose
    private String artLarge;
    @SerializedName("event_date")
    @Expose
    private String eventDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Longitude is declared before latitude here, while Events_RowItems takes lat before lng, so
     * copying them needs care with the order.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("social_wall_url")
    @Expose
    private String socialWallUrl;
    @SerializedName("food_menu_url")
    @Expose
    private String foodMenuUrl;
    /**
     * The trigger date and time come as two separate strings; combining and parsing them is left
     * to the caller.
     */
    @SerializedName("trigger_event_date")
    @Expose
    private String triggerEventDate;
    @SerializedName("trigger_event_time")
    @Expose
    private String triggerEventTime;
    /**
     * Kept as raw text; its possible values are not checked or interpreted here.
     */
    @SerializedName("trigger_frequency_mode")
    @Expose
    private String triggerFrequencyMode;
    /**
     * Trigger coordinates are a second pair, separate from the venue's longitude and latitude
     * above, and again longitude comes first.
     */
    @SerializedName("trigger_longitude")
    @Expose
    private String triggerLongitude;
    @SerializedName("trigger_latitude")
    @Expose
    private String triggerLatitude;
    /**
     * A single string rather than a list; nothing here splits it.
     */
    @SerializedName("list_attendees")
    @Expose
    private String listAttendees;
    /**
     * Four numbered host keys exist besides host itself, each its own nullable field rather than
     * an array.
     */
    @SerializedName("host1")
    @Expose
    private String host1;
    @SerializedName("host2")
    @Expose
    private String host2;
    @SerializedName("host3")
    @Expose
    private String host3;
    @SerializedName("host4")
    @Expose
    private String host4;
    /**
     * Tags arrive as one string, the same form Events_RowItems stores them in.
     */
    @SerializedName("tags")
    @Expose
    private String tags;

    public String getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHost() {
        return host;
    }

    public String getArtSmall() {
        return artSmall;
    }

    public String getArtLarge() {
        return artLarge;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getNotes() {
        return notes;
    }

    public String getSocialWallUrl() {
        return socialWallUrl;
    }

    public String getFoodMenuUrl() {
        return foodMenuUrl;
    }

    public String getTriggerEventDate() {
        return triggerEventDate;
    }

    public String getTriggerEventTime() {
        return triggerEventTime;
    }

    public String getTriggerFrequencyMode() {
        return triggerFrequencyMode;
    }

    public String getTriggerLongitude() {
        return triggerLongitude;
    }

    public String getTriggerLatitude() {
        return triggerLatitude;
    }

    public String getListAttendees() {
        return listAttendees;
    }

    public String getHost1() {
        return host1;
    }

    public String getHost2() {
        return host2;
    }

    public String getHost3() {
        return host3;
    }

    public String getHost4() {
        return host4;
    }

    public String getTags() {
        return tags;
    }
}
