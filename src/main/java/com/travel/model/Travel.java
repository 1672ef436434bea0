/*
 * Holds one travel record as Gson decodes it: each field takes the JSON key in its
 * @SerializedName, so the Java names differ from the keys (for example travelType from travel_type
 * and reDate from re_date). Only getters exist, so callers can read the decoded values but not
 * change them, and keys missing from the reply leave their fields null.
 */
package com.travel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one travel record in the GetPrivillegeInfo reply. The keys are the form fields that
 * updatePrivillegeInfo posts, plus id and no_of_person; "re_" keys describe the return trip.
 */
public class Travel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("travel_type")
    @Expose
    private String travelType;
    /**
     * The fields name and number take bare key names as they stand; nothing in this class narrows
     * what text they hold.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    /**
     * The departure and arrival times are kept as the text that was sent; nothing is parsed here,
     * so a malformed time reaches the caller unchanged.
     */
    @SerializedName("departure")
    @Expose
    private String departure;
    @SerializedName("arrival")
    @Expose
    private String arrival;
    @SerializedName("bus_droppoint")
    @Expose
    private String busDroppoint;
    /**
     * The key is pnr_no while the field drops the underscore, so the field can be renamed only
     * while the annotation keeps the key.
     */
    @SerializedName("pnr_no")
    @Expose
    private String pnrNo;
    /**
     * The count is a String; Gson also accepts a JSON number here and stores its text, but the
     * caller must parse it for arithmetic.
     */
    @SerializedName("no_of_person")
    @Expose
    private String noOfPerson;
    @SerializedName("car_no")
    @Expose
    private String carNo;
    @SerializedName("car_pickup_time")
    @Expose
    private String carPickupTime;
    @SerializedName("car_drop_time")
    @Expose
    private String carDropTime;
    @SerializedName("car_driver_name")
    @Expose
    private String carDriverName;
    @SerializedName("car_driver_phone")
    @Expose
    private String carDriverPhone;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The keys from here to re_date use the re_ prefix and describe the return trip; there is no
     * re_arrival key, so a return arrival time is never decoded.
     */
    @SerializedName("re_travel_type")
    @Expose
    private String reTravelType;
    @SerializedName("re_name")
    @Expose
    private String reName;
    @SerializedName("re_number")
    @Expose
    private String reNumber;
    @SerializedName("re_from")
    @Expose
    private String reFrom;
    @SerializedName("re_to")
    @Expose
    private String reTo;
    @SerializedName("re_departure")
    @Expose
    private String reDeparture;
    @SerializedName("re_pnr_no")
    @Expose
    private String rePnrNo;
    /**
     * This is the return counterpart of bus_droppoint, read from re_bus_pickup_point rather than a
     * re_bus_droppoint key.
     */
    @SerializedName("re_bus_pickup_point")
    @Expose
    private String reBusPickupPoint;
    @SerializedName("re_car_no")
    @Expose
    private String reCarNo;
    @SerializedName("re_car_pickup_time")
    @Expose
    private String reCarPickupTime;
    @SerializedName("re_car_drop_time")
    @Expose
    private String reCarDropTime;
    @SerializedName("re_car_driver_name")
    @Expose
    private String reCarDriverName;
    @SerializedName("re_car_driver_phone")
    @Expose
    private String reCarDriverPhone;
    @SerializedName("re_date")
    @Expose
    private String reDate;
    /**
     * Home and hotel fields are decoded independently, so a record can carry both, either or
     * neither.
     */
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

    /**
     * Getters hand back the decoded reference directly; with no setters, a record changes only
     * when a new reply is decoded.
     */
    public String getId() {
        return id;
    }

    public String getTravelType() {
        return travelType;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDeparture() {
        return departure;
    }

    public String getArrival() {
        return arrival;
    }

    public String getBusDroppoint() {
        return busDroppoint;
    }

    public String getPnrNo() {
        return pnrNo;
    }

    /**
     * Null when the reply omits no_of_person; parse it before comparing or summing.
     */
    public String getNoOfPerson() {
        return noOfPerson;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPickupTime() {
        return carPickupTime;
    }

    public String getCarDropTime() {
        return carDropTime;
    }

    public String getCarDriverName() {
        return carDriverName;
    }

    public String getCarDriverPhone() {
        return carDriverPhone;
    }

    public String getDate() {
        return date;
    }

    public String getReTravelType() {
        return reTravelType;
    }

    public String getReName() {
        return reName;
    }

    public String getReNumber() {
        return reNumber;
    }

    public String getReFrom() {
        return reFrom;
    }

    public String getReTo() {
        return reTo;
    }

    public String getReDeparture() {
        return reDeparture;
    }

    public String getRePnrNo() {
        return rePnrNo;
    }

    public String getReBusPickupPoint() {
        return reBusPickupPoint;
    }

    public String getReCarNo() {
        return reCarNo;
    }

    public String getReCarPickupTime() {
        return reCarPickupTime;
    }

    public String getReCarDropTime() {
        return reCarDropTime;
    }

    public String getReCarDriverName() {
        return reCarDriverName;
    }

    public String getReCarDriverPhone() {
        return reCarDriverPhone;
    }

    /**
     * Text from re_date; nothing checks it against the outward date.
     */
    public String getReDate() {
        return reDate;
    }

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

    /**
     * This is the last getter; a new key needs a field annotated like the others plus a getter
     * like this, since Gson writes the fields directly and never calls accessors.
     */
    public String getHotelRoomNo() {
        return hotelRoomNo;
    }
}
