/*
 * Holds the ten string values of one event row, all set together by the constructor. Tags is the
 * only value a setter can change afterwards, so the rest stay as built.
 */
package com.obvara;

/**
 * One events_list row as the invitation list and pager show it (EventsDashboard.retrive_data
 * builds it, Events_Adapter and EventsDashboard.GalleryPagerAdapter read it).
 */
public class Events_RowItems {
    private String id;
    private String imgsSmall;
    private String imgsLarge;
    private String name;
    private String time;
    private String location;
    private String tags;
    /**
     * Coordinates stay as text; parsing them into numbers is left to whoever reads them.
     */
    private String lat;
    private String lng;
    /**
     * Kept apart from time as its own string; the row does no date or time arithmetic on either.
     */
    private String time_to_start_event;

    /**
     * Every parameter is a String, so the compiler cannot catch a swapped pair. Callers must keep
     * this order, with lat before lng.
     */
    public Events_RowItems(String id, String imgsSmall, String imgsLarge, String name, String time, String location,
                           String tags, String lat, String lng, String time_to_start_event) {
        this.id = id;
        this.imgsSmall = imgsSmall;
        this.imgsLarge = imgsLarge;
        this.name = name;
        this.time = time;
        this.location = location;
        this.tags = tags;
        this.lat = lat;
        this.lng = lng;
        this.time_to_start_event = time_to_start_event;
    }

    public String getId() {
        return id;
    }

    public String getImgsSmall() {
        return imgsSmall;
    }

    public String getImgsLarge() {
        return imgsLarge;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getTime_to_start_event() {
        return time_to_start_event;
    }
}
