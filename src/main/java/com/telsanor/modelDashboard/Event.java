/*
 * Gson data holder for one event record: each private field is bound to a JSON key by
 * @SerializedName and marked with @Expose, so a Gson built to honour @Expose reads and writes it.
 * All twenty-four fields are Strings, and each pair of accessors only stores or returns the
 * reference, with no parsing, checks or defaults. A key missing from the JSON leaves its field
 * null, so callers must expect null from any getter.
 */
package com.telsanor.modelDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    /**
     * The parent fields keep the JSON's snake_case spelling as their Java names, and so do their
     * accessors, getBride_parent and getGroom_parent.
     */
    @SerializedName("bride_parent")
    @Expose
    private String bride_parent;

    @SerializedName("groom_parent")
    @Expose
    private String groom_parent;

    /**
     * The id is kept as text exactly as sent, and nothing here converts it to a number.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Here the Java name differs from the JSON key, so the field can be renamed freely, but
     * changing the annotation value breaks the mapping.
     */
    @SerializedName("event_name")
    @Expose
    private String eventName;

    @SerializedName("bride")
    @Expose
    private String bride;

    @SerializedName("groom")
    @Expose
    private String groom;

    @SerializedName("event_date")
    @Expose
    private String eventDate;

    /**
     * This is separate from event_date: the two keys are read into two fields, and neither is
     * derived from the other.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * package is a reserved word in Java, so the field carries a leading underscore while the
     * accessors are named getPackage and setPackage.
     */
    @SerializedName("package")
    @Expose
    private String _package;

    @SerializedName("template")
    @Expose
    private String template;

    @SerializedName("splash")
    @Expose
    private String splash;

    /**
     * Colour fields are kept as raw strings, and nothing here checks that they hold a readable
     * colour.
     */
    @SerializedName("colorCode")
    @Expose
    private String colorCode;

    @SerializedName("colorRGB")
    @Expose
    private String colorRGB;

    @SerializedName("settingImage")
    @Expose
    private String settingImage;

    @SerializedName("textViewColor")
    @Expose
    private String textViewColor;

    @SerializedName("invitationTextColor")
    @Expose
    private String invitationTextColor;

    /**
     * Each RGB-named field is its own JSON key, independent of the matching field without RGB, and
     * setting one does not update the other.
     */
    @SerializedName("textViewColorRGB")
    @Expose
    private String textViewColorRGB;


    @SerializedName("invitationTextColorRGB")
    @Expose
    private String invitationTextColorRGB;

    @SerializedName("god1")
    @Expose
    private String god1;

    @SerializedName("god2")
    @Expose
    private String god2;

    @SerializedName("god3")
    @Expose
    private String god3;

    /**
     * Image fields hold whatever string the JSON gives, and no loading or checking happens in this
     * class.
     */
    @SerializedName("brideImage")
    @Expose
    private String brideImage;

    @SerializedName("groomImage")
    @Expose
    private String groomImage;

    @SerializedName("address")
    @Expose
    private String address;

    public String getGod1() {
        return god1;
    }

    public void setGod1(String god1) {
        this.god1 = god1;
    }

    public String getGod2() {
        return god2;
    }

    public void setGod2(String god2) {
        this.god2 = god2;
    }

    public String getGod3() {
        return god3;
    }

    public void setGod3(String god3) {
        this.god3 = god3;
    }

    public String getBrideImage() {
        return brideImage;
    }

    public void setBrideImage(String brideImage) {
        this.brideImage = brideImage;
    }

    public String getGroomImage() {
        return groomImage;
    }

    public void setGroomImage(String groomImage) {
        this.groomImage = groomImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGroom_parent() {
        return groom_parent;
    }

    public void setGroom_parent(String groom_parent) {
        this.groom_parent = groom_parent;
    }

    public String getBride_parent() {
        return bride_parent;
    }

    public void setBride_parent(String bride_parent) {
        this.bride_parent = bride_parent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getBride() {
        return bride;
    }

    public void setBride(String bride) {
        this.bride = bride;
    }

    public String getGroom() {
        return groom;
    }

    public void setGroom(String groom) {
        this.groom = groom;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the value read from the package key, or null if the key was absent.
     */
    public String getPackage() {
        return _package;
    }

    /**
     * Setters accept any String, null included, and overwrite the field with no other effect.
     */
    public void setPackage(String _package) {
        this._package = _package;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorRGB() {
        return colorRGB;
    }

    public void setColorRGB(String colorRGB) {
        this.colorRGB = colorRGB;
    }

    public String getSettingImage() {
        return settingImage;
    }

    public void setSettingImage(String settingImage) {
        this.settingImage = settingImage;
    }

    public String getTextViewColor()
    {
        return textViewColor;
    }

    public void setTextViewColor(String textViewColor)
    {
        this.textViewColor = textViewColor;
    }

    public String getInvitationTextColor()
    {
        return invitationTextColor;
    }

    public void setInvitationTextColor(String invitationTextColor)
    {
        this.invitationTextColor = invitationTextColor;
    }

    public String getTextViewColorRGB()
    {
        return textViewColorRGB;
    }

    public void setTextViewColorRGB(String textViewColorRGB)
    {
        this.textViewColorRGB = textViewColorRGB;
    }

    public String getInvitationTextColorRGB()
    {
        return invitationTextColorRGB;
    }

    public void setInvitationTextColorRGB(String invitationTextColorRGB)
    {
        this.invitationTextColorRGB = invitationTextColorRGB;
    }
}
