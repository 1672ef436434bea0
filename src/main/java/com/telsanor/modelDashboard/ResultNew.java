/*
 * Gson holder for a result, keeping the calenderDate and calenderImage strings and a list of
 * EventNew records read from the event key.
 */
package com.telsanor.modelDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultNew
{
    @SerializedName("calenderDate")
    @Expose
    private String calenderDate;
    @SerializedName("calenderImage")
    @Expose
    private String calenderImage;
    /**
     * The list starts null and stays null if the JSON has no event key; getEvent then returns null
     * rather than an empty list, and setEvent stores the given list itself.
     */
    @SerializedName("event")
    @Expose
    private List<EventNew> event = null;

    public String getCalenderDate() {
        return calenderDate;
    }

    public void setCalenderDate(String calenderDate) {
        this.calenderDate = calenderDate;
    }

    public String getCalenderImage() {
        return calenderImage;
    }

    public void setCalenderImage(String calenderImage) {
        this.calenderImage = calenderImage;
    }

    public List<EventNew> getEvent() {
        return event;
    }

    public void setEvent(List<EventNew> event) {
        this.event = event;
    }

}
