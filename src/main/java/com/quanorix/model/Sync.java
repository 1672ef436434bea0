/*
 * Gson model for a sync object with eight string fields. Each field is mapped by @SerializedName
 * to a JSON key such as GetUserInfo, foodMenu or GetPrivillegeInfo. Each is also marked @Expose,
 * so it is kept when Gson is built to require that annotation. The keys keep their exact spelling
 * and casing, so a Java field can be renamed freely, but changing an annotation string breaks the
 * mapping. The accessors are plain getters and setters with no checks, and a key missing from the
 * JSON leaves its field null.
 */
package com.quanorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sync {

    /**
     * The annotation, not the field name, decides the JSON key; for example, the field getUserInfo
     * reads the key GetUserInfo.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Because this field name starts with get, its accessors are named getGetUserInfo and
     * setGetUserInfo; getNews and getPrivillegeInfo follow the same pattern.
     */
    @SerializedName("GetUserInfo")
    @Expose
    private String getUserInfo;
    @SerializedName("foodMenu")
    @Expose
    private String foodMenu;
    @SerializedName("myInvitation")
    @Expose
    private String myInvitation;
    @SerializedName("GetNews")
    @Expose
    private String getNews;
    @SerializedName("attendees")
    @Expose
    private String attendees;
    @SerializedName("GetPrivillegeInfo")
    @Expose
    private String getPrivillegeInfo;

    /**
     * settings maps to the lower-case key settings, unlike the capitalised GetNews and GetUserInfo
     * keys.
     */
    @SerializedName("settings")
    @Expose
    private String settings;


    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }




    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The getUserInfo
     */
    public String getGetUserInfo() {
        return getUserInfo;
    }

    /**
     *
     * @param getUserInfo
     * The GetUserInfo
     */
    public void setGetUserInfo(String getUserInfo) {
        this.getUserInfo = getUserInfo;
    }

    public String getFoodMenu() {
        return foodMenu;
    }

    public void setFoodMenu(String foodMenu) {
        this.foodMenu = foodMenu;
    }

    /**
     *
     * @return
     * The myInvitation
     */
    public String getMyInvitation() {
        return myInvitation;
    }

    /**
     *
     * @param myInvitation
     * The myInvitation
     */
    public void setMyInvitation(String myInvitation) {
        this.myInvitation = myInvitation;
    }

    /**
     *
     * @return
     * The getNews
     */
    public String getGetNews() {
        return getNews;
    }

    /**
     *
     * @param getNews
     * The GetNews
     */
    public void setGetNews(String getNews) {
        this.getNews = getNews;
    }

    /**
     *
     * @return
     * The attendees
     */
    public String getAttendees() {
        return attendees;
    }

    /**
     *
     * @param attendees
     * The attendees
     */
    public void setAttendees(String attendees) {
        this.attendees = attendees;
    }
    
    /**
     *
     * @return
     * The getPrivillegeInfo
     */
    public String getGetPrivillegeInfo() {
        return getPrivillegeInfo;
    }

    /**
     *
     * @param getPrivillegeInfo
     * The GetPrivillegeInfo
     */
    public void setGetPrivillegeInfo(String getPrivillegeInfo) {
        this.getPrivillegeInfo = getPrivillegeInfo;
    }

}
