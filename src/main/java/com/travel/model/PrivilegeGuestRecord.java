/*
 * Plain mutable holder with one String field per stored value and a getter and setter for each.
 * Nothing validates, converts or derives values, so every time, date, phone number and count is
 * kept as text.
 */
package com.travel.model;

/**
 * One privilege_guest row in memory: the guest's onward and return travel, the car for each leg and
 * the stay. Each property matches one column of MyDb. Unset values stay null.
 */
public class PrivilegeGuestRecord {

    /**
     * Row key as text; setId does not check for null or duplicates, so uniqueness depends on
     * whoever stores the record.
     */
    private String id;
    /**
     * The fields from here to journeydate describe the outward leg: the carrier and trip, then the
     * car for that leg, then the travel date.
     */
    private String travel_type;
    private String travel_company;
    private String travel_vehicleno;
    private String travel_from;
    private String travel_to;
    private String travel_deptime;
    /**
     * This is the arrival time of the outward leg; the return leg has no matching field, so a
     * return arrival cannot be kept in this record.
     */
    private String travel_artime;
    private String travel_PNR;
    /**
     * Only the outward leg records a bus drop point; the return leg records a pick-up point in
     * ret_bus_pickpoint instead.
     */
    private String bus_droppoint;
    /**
     * The person count is kept as a String, so code that does arithmetic must parse it and handle
     * null or non-numeric text itself.
     */
    private String no_of_person;
    /**
     * The fields carno through car_driver_phone describe the car for the outward leg, separate
     * from the vehicle held in travel_vehicleno.
     */
    private String carno;
    private String car_pickuptime;
    private String car_droptime;
    private String car_driver_name;
    private String car_driver_phone;
    /**
     * Date text for the outward leg, held apart from the departure and arrival times.
     */
    private String journeydate;
    /**
     * The fields prefixed ret_ mirror the outward ones for the return trip, minus the arrival
     * time, the bus drop point and the person count.
     */
    private String ret_travel_type;
    private String ret_travel_company;
    private String ret_travel_vehicleno;
    private String ret_travel_from;
    private String ret_travel_to;
    private String ret_travel_deptime;
    private String ret_travel_PNR;
    private String ret_bus_pickpoint;
    private String ret_carno;
    private String ret_car_pickuptime;
    private String ret_car_droptime;
    private String ret_car_driver_name;
    private String ret_car_driver_phone;
    /**
     * The return travel date is independent of journeydate; nothing here checks that it falls
     * after the outward date.
     */
    private String ret_journeydate;
    /**
     * The accommodation fields hold a home address and phone next to a hotel's name, address,
     * phone and room, and both sets can be filled or left null at once. The spelling adrr is part
     * of the accessor names, so renaming the field changes what callers call.
     */
    private String accommodation_homeadrr;
    private String accommodation_homephone;
    private String accommodation_hotelname;
    private String accommodation_hoteladrr;
    private String accommodation_hotelphone;
    /**
     * Because the room is stored as text, values with letters or leading zeros keep their form.
     */
    private String accommodation_hotel_room;

    /**
     * Getters return the stored reference as is and setters overwrite without checks, so passing
     * null clears a value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTravel_type() {
        return travel_type;
    }

    public void setTravel_type(String travel_type) {
        this.travel_type = travel_type;
    }

    public String getTravel_company() {
        return travel_company;
    }

    public void setTravel_company(String travel_company) {
        this.travel_company = travel_company;
    }

    public String getTravel_vehicleno() {
        return travel_vehicleno;
    }

    public void setTravel_vehicleno(String travel_vehicleno) {
        this.travel_vehicleno = travel_vehicleno;
    }

    public String getTravel_from() {
        return travel_from;
    }

    public void setTravel_from(String travel_from) {
        this.travel_from = travel_from;
    }

    public String getTravel_to() {
        return travel_to;
    }

    public void setTravel_to(String travel_to) {
        this.travel_to = travel_to;
    }

    public String getTravel_deptime() {
        return travel_deptime;
    }

    public void setTravel_deptime(String travel_deptime) {
        this.travel_deptime = travel_deptime;
    }

    public String getTravel_artime() {
        return travel_artime;
    }

    public void setTravel_artime(String travel_artime) {
        this.travel_artime = travel_artime;
    }

    /**
     * Accessor names keep the field's underscores and capitals, so JavaBeans introspection sees
     * the property travel_PNR rather than a camel-case name.
     */
    public String getTravel_PNR() {
        return travel_PNR;
    }

    public void setTravel_PNR(String travel_PNR) {
        this.travel_PNR = travel_PNR;
    }

    public String getBus_droppoint() {
        return bus_droppoint;
    }

    public void setBus_droppoint(String bus_droppoint) {
        this.bus_droppoint = bus_droppoint;
    }

    /**
     * Returns the raw text or null; a caller that needs a number must parse it and catch
     * NumberFormatException for non-numeric text.
     */
    public String getNo_of_person() {
        return no_of_person;
    }

    public void setNo_of_person(String no_of_person) {
        this.no_of_person = no_of_person;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getCar_pickuptime() {
        return car_pickuptime;
    }

    public void setCar_pickuptime(String car_pickuptime) {
        this.car_pickuptime = car_pickuptime;
    }

    public String getCar_droptime() {
        return car_droptime;
    }

    public void setCar_droptime(String car_droptime) {
        this.car_droptime = car_droptime;
    }

    public String getCar_driver_name() {
        return car_driver_name;
    }

    public void setCar_driver_name(String car_driver_name) {
        this.car_driver_name = car_driver_name;
    }

    public String getCar_driver_phone() {
        return car_driver_phone;
    }

    public void setCar_driver_phone(String car_driver_phone) {
        this.car_driver_phone = car_driver_phone;
    }

    public String getJourneydate() {
        return journeydate;
    }

    public void setJourneydate(String journeydate) {
        this.journeydate = journeydate;
    }

    public String getRet_travel_type() {
        return ret_travel_type;
    }

    public void setRet_travel_type(String ret_travel_type) {
        this.ret_travel_type = ret_travel_type;
    }

    public String getRet_travel_company() {
        return ret_travel_company;
    }

    public void setRet_travel_company(String ret_travel_company) {
        this.ret_travel_company = ret_travel_company;
    }

    public String getRet_travel_vehicleno() {
        return ret_travel_vehicleno;
    }

    public void setRet_travel_vehicleno(String ret_travel_vehicleno) {
        this.ret_travel_vehicleno = ret_travel_vehicleno;
    }

    public String getRet_travel_from() {
        return ret_travel_from;
    }

    public void setRet_travel_from(String ret_travel_from) {
        this.ret_travel_from = ret_travel_from;
    }

    public String getRet_travel_to() {
        return ret_travel_to;
    }

    public void setRet_travel_to(String ret_travel_to) {
        this.ret_travel_to = ret_travel_to;
    }

    public String getRet_travel_deptime() {
        return ret_travel_deptime;
    }

    public void setRet_travel_deptime(String ret_travel_deptime) {
        this.ret_travel_deptime = ret_travel_deptime;
    }

    /**
     * Stored apart from travel_PNR; setting one never touches the other.
     */
    public String getRet_travel_PNR() {
        return ret_travel_PNR;
    }

    public void setRet_travel_PNR(String ret_travel_PNR) {
        this.ret_travel_PNR = ret_travel_PNR;
    }

    /**
     * This is the return-leg counterpart of getBus_droppoint, under a different name (pickpoint,
     * not droppoint).
     */
    public String getRet_bus_pickpoint() {
        return ret_bus_pickpoint;
    }

    public void setRet_bus_pickpoint(String ret_bus_pickpoint) {
        this.ret_bus_pickpoint = ret_bus_pickpoint;
    }

    public String getRet_carno() {
        return ret_carno;
    }

    public void setRet_carno(String ret_carno) {
        this.ret_carno = ret_carno;
    }

    public String getRet_car_pickuptime() {
        return ret_car_pickuptime;
    }

    public void setRet_car_pickuptime(String ret_car_pickuptime) {
        this.ret_car_pickuptime = ret_car_pickuptime;
    }

    public String getRet_car_droptime() {
        return ret_car_droptime;
    }

    public void setRet_car_droptime(String ret_car_droptime) {
        this.ret_car_droptime = ret_car_droptime;
    }

    public String getRet_car_driver_name() {
        return ret_car_driver_name;
    }

    public void setRet_car_driver_name(String ret_car_driver_name) {
        this.ret_car_driver_name = ret_car_driver_name;
    }

    public String getRet_car_driver_phone() {
        return ret_car_driver_phone;
    }

    public void setRet_car_driver_phone(String ret_car_driver_phone) {
        this.ret_car_driver_phone = ret_car_driver_phone;
    }

    public String getRet_journeydate() {
        return ret_journeydate;
    }

    public void setRet_journeydate(String ret_journeydate) {
        this.ret_journeydate = ret_journeydate;
    }

    public String getAccommodation_homeadrr() {
        return accommodation_homeadrr;
    }

    public void setAccommodation_homeadrr(String accommodation_homeadrr) {
        this.accommodation_homeadrr = accommodation_homeadrr;
    }

    public String getAccommodation_homephone() {
        return accommodation_homephone;
    }

    public void setAccommodation_homephone(String accommodation_homephone) {
        this.accommodation_homephone = accommodation_homephone;
    }

    public String getAccommodation_hotelname() {
        return accommodation_hotelname;
    }

    public void setAccommodation_hotelname(String accommodation_hotelname) {
        this.accommodation_hotelname = accommodation_hotelname;
    }

    public String getAccommodation_hoteladrr() {
        return accommodation_hoteladrr;
    }

    public void setAccommodation_hoteladrr(String accommodation_hoteladrr) {
        this.accommodation_hoteladrr = accommodation_hoteladrr;
    }

    public String getAccommodation_hotelphone() {
        return accommodation_hotelphone;
    }

    public void setAccommodation_hotelphone(String accommodation_hotelphone) {
        this.accommodation_hotelphone = accommodation_hotelphone;
    }

    /**
     * This is the last accessor pair; adding a column means adding a field and a pair like this
     * one, since the class has no generic map of values.
     */
    public String getAccommodation_hotel_room() {
        return accommodation_hotel_room;
    }

    public void setAccommodation_hotel_room(String accommodation_hotel_room) {
        this.accommodation_hotel_room = accommodation_hotel_room;
    }
}
