/*
 * Holds one event record for Gson, with each private String field bound to a JSON key through
 * @SerializedName, plus plain getters and setters for reading or overriding values. No method
 * validates, parses or converts anything, so dates, colour values and image values all stay as
 * strings. A key that is absent from the JSON leaves its field null, so any getter here can return
 * null. Field names sometimes differ from the keys (eventName for event_name, _package for
 * package), and the annotation, not the field name, decides the key on the wire.
 */
package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    /**
     * Kept as text, so comparisons are textual: "07" and "7" are different ids.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Renaming this field keeps the JSON format unchanged; changing the annotation value changes
     * which key is read and written.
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
    /**
     * event_date and the date key below are separate keys held in separate fields; nothing here
     * keeps them in step or parses either one.
     */
    @SerializedName("event_date")
    @Expose
    private String eventDate;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Named _package because package is a reserved word in Java; the annotation maps it back to
     * the key package, and getPackage/setPackage expose it.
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
     * Each colour comes as a pair of keys (colorCode/colorRGB, textViewColor/textViewColorRGB,
     * invitationTextColor/invitationTextColorRGB); each half is set on its own and neither is
     * derived from the other.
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

    /**
     * These three setters come before the fields they assign; Java allows members in any order,
     * and the matching getters sit at the end of the class.
     */
    public void setInvitationTextColor(String invitationTextColor) {
        this.invitationTextColor = invitationTextColor;
    }

    public void setTextViewColorRGB(String textViewColorRGB) {
        this.textViewColorRGB = textViewColorRGB;
    }

    public void setInvitationTextColorRGB(String invitationTextColorRGB) {
        this.invitationTextColorRGB = invitationTextColorRGB;
    }

    @SerializedName("invitationTextColor")
    @Expose
    private String invitationTextColor;

    @SerializedName("textViewColorRGB")
    @Expose
    private String textViewColorRGB;

    @SerializedName("invitationTextColorRGB")
    @Expose
    private String invitationTextColorRGB;

    /**
     * Three fixed keys rather than a list, so adding a fourth value would need a new field,
     * annotation and accessors.
     */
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
     * Unlike eventName, these keep the underscore in both field and key, so their accessors are
     * getGroom_parent and getBride_parent.
     */
    @SerializedName("groom_parent")
    @Expose
    private String groom_parent;

    @SerializedName("bride_parent")
    @Expose
    private String bride_parent;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * The field names match the JSON keys exactly here.
     */
    @SerializedName("brideImage")
    @Expose
    private String brideImage;
    @SerializedName("groomImage")
    @Expose
    private String groomImage;



    /**
     * Accessors do no copying and no checks: a setter replaces the field outright, and that value
     * is what a later serialization writes.
     */
    public String getGroom_parent() {
        return groom_parent;
    }

    public void setGroom_parent(String groom_parent) {
        this.groom_parent = groom_parent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBride_parent() {
        return bride_parent;
    }

    public void setBride_parent(String bride_parent) {
        this.bride_parent = bride_parent;
    }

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
     * The eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     *
     * @param eventName
     * The event_name
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     *
     * @return
     * The bride
     */
    public String getBride() {
        return bride;
    }

    /**
     *
     * @param bride
     * The bride
     */
    public void setBride(String bride) {
        this.bride = bride;
    }

    /**
     *
     * @return
     * The groom
     */
    public String getGroom() {
        return groom;
    }

    /**
     *
     * @param groom
     * The groom
     */
    public void setGroom(String groom) {
        this.groom = groom;
    }

    /**
     *
     * @return
     * The eventDate
     */
    public String getEventDate() {
        return eventDate;
    }

    /**
     *
     * @param eventDate
     * The event_date
     */
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     * The _package
     */
    public String getPackage() {
        return _package;
    }

    /**
     *
     * @param _package
     * The package
     */
    public void setPackage(String _package) {
        this._package = _package;
    }

    /**
     *
     * @return
     * The template
     */
    public String getTemplate() {
        return template;
    }

    /**
     *
     * @param template
     * The template
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     *
     * @return
     * The splash
     */
    public String getSplash() {
        return splash;
    }

    /**
     *
     * @param splash
     * The splash
     */
    public void setSplash(String splash) {
        this.splash = splash;
    }



    /**
     * Setting colorCode leaves colorRGB unchanged, and the reverse also holds.
     */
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

    public String getTextViewColor() {
        return textViewColor;
    }

    public void setTextViewColor(String textViewColor) {
        this.textViewColor = textViewColor;
    }

    /**
     * Getters for the three fields whose setters appear near the top of the class.
     */
    public String getInvitationTextColor() {
        return invitationTextColor;
    }

    public String getTextViewColorRGB() {
        return textViewColorRGB;
    }

    public String getInvitationTextColorRGB() {
        return invitationTextColorRGB;
    }

}
