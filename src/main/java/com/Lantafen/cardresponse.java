/*
 * Holds one card entry from the server's card list, filled by Gson from the JSON keys
 * sub_event_name and image. GallaryActivity uses the image as a page source and the sub-event name
 * as the card label that it passes to CardSlider.
 */
package com.Lantafen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class cardresponse implements Serializable {

    @SerializedName("sub_event_name")
    @Expose
    private String sub_event_name;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * @return The subEventName
     */
    public String getSub_event_name() {
        return sub_event_name;
    }

    /**
     * @param sub_event_name The sub_event_name
     */
    public void setSub_event_name(String sub_event_name) {
        this.sub_event_name = sub_event_name;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

}
