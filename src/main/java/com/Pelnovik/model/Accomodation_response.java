package com.Pelnovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one accommodation row: the home address and phone, or the hotel's name, address,
 * phone and room. The keys are the form fields that updateAccomodation posts.
 */
public class Accomodation_response {

    @SerializedName("home_add")
    @Expose
    private String homeAdd;
    @SerializedName("home_phone")
    @Expose
    private String homePhone;
    @SerializedName("hotel_name")
    @Expose
    private String hotelName;
    @SerializedName("hotel_add")
    @Expose
    private String hotelAdd;
    @SerializedName("hotel_phone")
    @Expose
    private String hotelPhone;
    @SerializedName("hotel_room_no")
    @Expose
    private String hotelRoomNo;

    public String getHomeAdd() {
        return homeAdd;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelAdd() {
        return hotelAdd;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getHotelRoomNo() {
        return hotelRoomNo;
    }
}
