package com.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the login (and userInfo) reply: a status and the user in result[0].
 */
public class UserInfoWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<UserInfo> result = null;

    public String getStatus() {
        return status;
    }

    public List<UserInfo> getResult() {
        return result;
    }
}
