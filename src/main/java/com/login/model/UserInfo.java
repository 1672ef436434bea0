/*
 * Carries one user's profile as strings, each filled by Gson from the key in its annotation, plus
 * the family and event arrays read into nested lists. Every scalar field has both a getter and a
 * setter, so the same object can be filled from either side. The two lists have getters only, so
 * they hold whatever the reply sent.
 */
package com.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvara.model.Event;

import java.util.List;

/**
 * Gson model of a user profile as the login reply sends it, with the user's family members and
 * events. The same object holds the profile form's values; userPic is the local picture only and
 * is never read from or sent as JSON.
 */
public class UserInfo {

    /**
     * All fields are strings, ids and flags included. Any key absent from the reply leaves its
     * field null, so readers must check before use.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("landline")
    @Expose
    private String landline;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("fb")
    @Expose
    private String fb;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    /**
     * Kept as the raw string the reply sends. Nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    @SerializedName("is_privillege")
    @Expose
    private String isPrivillege;
    /**
     * The field keeps the JSON key's underscore spelling, which also gives its getter and setter
     * their underscored names.
     */
    @SerializedName("profile_pic_url")
    @Expose
    private String profile_pic_url;
    /**
     * Starts null and stays null when the reply has no family key. getFamily hands out this stored
     * list itself.
     */
    @SerializedName("family")
    @Expose
    private List<Family> family = null;
    /**
     * Same rules as family: it is null when the key is missing, and the getter returns the stored
     * list.
     */
    @SerializedName("event")
    @Expose
    private List<Event> event = null;
    /**
     * Raw bytes of the local picture; the transient modifier is what keeps Gson from touching it.
     */
    private transient byte[] userPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFb() {
        return fb;
    }

    public void setFb(String fb) {
        this.fb = fb;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getIsPrivillege() {
        return isPrivillege;
    }

    public void setIsPrivillege(String isPrivillege) {
        this.isPrivillege = isPrivillege;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public List<Family> getFamily() {
        return family;
    }

    public List<Event> getEvent() {
        return event;
    }

    /**
     * Returns the stored array, so a caller that edits it changes this object's picture too.
     */
    public byte[] getUserPic() {
        return userPic;
    }

    /**
     * Stores the caller's array reference as is; passing null clears the picture.
     */
    public void setUserPic(byte[] userPic) {
        this.userPic = userPic;
    }
}
