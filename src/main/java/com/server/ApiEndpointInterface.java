/*
 * Declares the Retrofit interface for the app's web service. Each method maps to a POST on a path
 * relative to the base URL set in ApiManager. Each returns a Call whose response body Gson turns
 * into the named wrapper type. @FormUrlEncoded methods send String parameters as form fields.
 * @Multipart methods send each RequestBody as a named part plus one unnamed MultipartBody.Part
 * holding a file. Most calls carry master_event_id, and many also carry user_id, to scope the
 * request to an event and a user.
 */
package com.server;

import com.Pelnovik.model.Accomodation_wrapper;
import com.Pelnovik.model.UpdateAccomodation;
import com.Lantafen.cardwrapper;
import com.MAP.venu_wrapper;
import com.Cytalor.model.DeleteEventWrapper;
import com.Cytalor.model.RegisterUserWrapper;
import com.Cytalor.model.UserInfoUpdateWrapper;
import com.torlania.model.BlessingModelWrapper;
import com.torlania.model.SendBlessingwrapper;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.GetUserInfoWrapper;
import com.telsanor.modelDashboard.MasterEventWrapper;
import com.obvara.model.AcceptRejectWrapper;
import com.obvara.model.EventPhotosWrapper;
import com.obvara.model.FoodMenuWrapper;
import com.obvara.model.ListOfAttendeesWrapper;
import com.obvara.model.SubeventsWrapper;
import com.obvara.model.UploadImageWrapper;
import com.login.model.RequestOtp;
import com.login.model.UserInfoWrapper;
import com.peldavel.model.NewsModelWrapper;
import com.quanorix.model.SyncWrapper;
import com.travel.model.TravelWrapper;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiEndpointInterface {

    //For Updating user info Use Multipart
    @Multipart
    @POST("updateProfile")
    Call<UserInfoUpdateWrapper> updateUserInfo(@Part("master_event_id") RequestBody master_event_id,
                                               @Part("user_id") RequestBody user_id,
                                               @Part("first_name") RequestBody first_name,
                                               @Part("middle_name") RequestBody middle_name,
                                               @Part("last_name") RequestBody last_name,
                                               @Part("gender") RequestBody gender,
                                               @Part("phone") RequestBody phone,
                                               @Part("landline") RequestBody landline,
                                               @Part("email") RequestBody email,
                                               @Part("company") RequestBody company,
                                               @Part("position") RequestBody position,
                                               @Part("address") RequestBody address,
                                               @Part("city") RequestBody city,
                                               @Part("state")RequestBody state,
                                               @Part("fb") RequestBody fb,
                                               @Part("twitter") RequestBody twitter,
                                               @Part MultipartBody.Part file);

    /**
     * Compared with updateUserInfo, this has no user_id part and adds device_token and
     * device_type, posting to "registerTest".
     */
    @Multipart
    @POST("registerTest")
    Call<RegisterUserWrapper> registerUserInfo(@Part("master_event_id") RequestBody master_event_id,
                                               @Part("first_name") RequestBody first_name,
                                               @Part("middle_name") RequestBody middle_name,
                                               @Part("last_name") RequestBody last_name,
                                               @Part("gender") RequestBody gender,
                                               @Part("phone") RequestBody phone,
                                               @Part("landline") RequestBody landline,
                                               @Part("email") RequestBody email,
                                               @Part("company") RequestBody company,
                                               @Part("position") RequestBody position,
                                               @Part("address") RequestBody address,
                                               @Part("city") RequestBody city,
                                               @Part("state")RequestBody state,
                                               @Part("fb") RequestBody fb,
                                               @Part("twitter") RequestBody twitter,
                                               @Part("device_token") RequestBody device_token,
                                               @Part("device_type") RequestBody device_type,
                                               @Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST("register")
    Call<RegisterUserWrapper> registerFamilyMember(@Field("master_event_id")String master_event_id,@Field("first_name")String first_name,
                                         @Field("last_name")String last_name, @Field("family_user_id")String family_user_id, @Field("relation")String relation,
                                         @Field("phone") String mobile_number);

    /**
     * Sends an image file with its comments, tied to a sub event through sub_event_id as well as
     * the master event and user.
     */
    @Multipart
    @POST("eventImage")
    Call<UploadImageWrapper> uploadImageServer(@Part("master_event_id") RequestBody master_event_id,
                                               @Part("user_id") RequestBody user_id,
                                               @Part("sub_event_id") RequestBody sub_event_id,
                                               @Part("comments") RequestBody comments,
                                               @Part MultipartBody.Part file);



    /**
     * Sends the number under the field "mobile", while doLogin sends a number under "phone"
     * together with the otp, device_token and device_type. Callers must match each field name
     * exactly.
     */
    @FormUrlEncoded
    @POST("generateOtp")
    Call<RequestOtp> generateOtp(@Field("mobile")String mobile);

    //For Login
    @FormUrlEncoded
    @POST("login")
    Call<UserInfoWrapper> doLogin(@Field("phone")String phone,@Field("otp")String otp,@Field("device_token")String device_token,@Field("device_type")String device_type);


    //For Settings
    @FormUrlEncoded
    @POST("settings")
    Call<MasterEventWrapper> getAllEvents(@Field("user_id")String user_id);

    //For Dashboard

    @FormUrlEncoded
    @POST("GetUserInfo")
    Call<GetUserInfoWrapper> getIsPrivilege(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id);

    /**
     * Returns the user's invitations for one event as a SubeventsWrapper.
     */
    @FormUrlEncoded
    @POST("myinvitation")
    Call<SubeventsWrapper> getmyInvitation(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id);

    /**
     * getnews and getLatestNews post to the same path with the same single field. They send
     * identical requests and differ only in the Java method name.
     */
    @FormUrlEncoded
    @POST("GetNews")
    Call<NewsModelWrapper> getnews(@Field("master_event_id")String master_event_id);

    @FormUrlEncoded
    @POST("GetNews")
    Call<NewsModelWrapper> getLatestNews(@Field("master_event_id")String master_event_id);

    /**
     * Scoped by event only; no user is sent.
     */
    @FormUrlEncoded
    @POST("foodMenu")
    Call<FoodMenuWrapper> getFoodMenu(@Field("master_event_id") String master_event_id);

    /**
     * Reads accommodation details for one user in one event. updateAccomodation below writes them.
     */
    @FormUrlEncoded
    @POST("GetAccomodationInfo")
    Call<Accomodation_wrapper> getAccomodation(@Field("master_event_id") String master_event_id, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("updateAccomodation")
    Call<UpdateAccomodation> UpdateAccomodation(@Field("master_event_id") String master_event_id, @Field("user_id") String user_id, @Field("home_add") String home_add,@Field("home_phone") String home_phone,@Field("hotel_name") String hotel_name,@Field("hotel_add") String hotel_add,
                                                @Field("hotel_phone") String hotel_phone,@Field("hotel_room_no") String hotel_room_no);

    /**
     * The path is sent exactly as written. Renaming the method leaves the request unchanged, but
     * editing the path string changes the endpoint that is hit.
     */
    @FormUrlEncoded
    @POST("GetPrivillegeInfo")
    Call<TravelWrapper> getTravelDetails(@Field("master_event_id") String master_event_id, @Field("user_id") String user_id);

    /**
     * Returns the event's cards for one user as a cardwrapper.
     */
    @FormUrlEncoded
    @POST("cards")
    Call<cardwrapper> getCards(@Field("master_event_id") String master_event_id, @Field("user_id") String user_id);

    /**
     * Fetches blessings by event only. sendBlessing below posts a new one with a name, message and
     * file.
     */
    @FormUrlEncoded
    @POST("blessing")
    Call<BlessingModelWrapper> getBlessing(@Field("master_event_id") String master_event_id);

    /**
     * DeleteEvent and AcceptEvent send the same two fields and share DeleteEventWrapper as their
     * response type. Only their paths differ.
     */
    @FormUrlEncoded
    @POST("deleteEventMaster")
    Call<DeleteEventWrapper> DeleteEvent(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id);

    @FormUrlEncoded
    @POST("acceptEventMaster")
    Call<DeleteEventWrapper> AcceptEvent(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id);

    //Venu
    @FormUrlEncoded
    @POST("mapList")
    Call<venu_wrapper> getVenu(@Field("master_event_id") String master_event_id, @Field("user_id") String  user_id);


    //For Settings Upcoming and Previous event
    @FormUrlEncoded
    @POST("settingsNew")
    Call<EventWrapper> getUpcomingWedding(@Field("user_id")String user_id,@Field("type")String type);

    /**
     * getUpcomingWedding and getPreviousWedding post to the same path with the same fields. The
     * only thing that can tell the two requests apart is the type string the caller passes.
     */
    @FormUrlEncoded
    @POST("settingsNew")
    Call<EventWrapper> getPreviousWedding(@Field("user_id")String user_id,@Field("type")String type);


    //Blessing
    @Multipart
    @POST("sendBlessing")
    Call<SendBlessingwrapper> sendBlessing(@Part("master_event_id") RequestBody master_event_id,
                                           @Part("user_id") RequestBody user_id,
                                           @Part("name") RequestBody name,
                                           @Part("message") RequestBody message,
                                           @Part MultipartBody.Part file);
    //For Sync
    @FormUrlEncoded
    @POST("synchronization")
    Call<SyncWrapper> getSyncFields(@Field("master_event_id") String master_event_id);

    //For Event Photography
    @FormUrlEncoded
    @POST("momentsById")
    Call<EventPhotosWrapper> getEventPhotos(@Field("sub_event_id")String sub_event_id);

    //For List Of Attendees
    @FormUrlEncoded
    @POST("attendees")
    Call<ListOfAttendeesWrapper> getListOfAttendees(@Field("master_event_id")String master_event_id);

    /**
     * sendRsvp and confirmAttendance take identical fields, including sub_event_id and status.
     * They differ only in their path.
     */
    @FormUrlEncoded
    @POST("attendEvent")
    Call<AcceptRejectWrapper> sendRsvp(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id,@Field("sub_event_id")String sub_event_id, @Field("status")String status);

    /**
     * Posts to "attendEventTrigger" with the same four fields as sendRsvp, so changing a field
     * here does not change sendRsvp.
     */
    @FormUrlEncoded
    @POST("attendEventTrigger")
    Call<AcceptRejectWrapper> confirmAttendance(@Field("master_event_id")String master_event_id, @Field("user_id")String user_id,@Field("sub_event_id")String sub_event_id, @Field("status")String status);

    /**
     * Returns the same UserInfoWrapper type as doLogin, so one model class parses both responses.
     */
    @FormUrlEncoded
    @POST("userInfo")
    Call<UserInfoWrapper> getUserInfo(@Field("user_id")String user_id);
}
