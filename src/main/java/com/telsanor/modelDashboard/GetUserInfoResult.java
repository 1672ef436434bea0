/*
 * Gson holder for a user-info record with two String fields, id and the is_privillege flag, each
 * bound by @SerializedName and @Expose.
 */
package com.telsanor.modelDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoResult
{

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The flag stays text, so callers compare its string value.
     */
    @SerializedName("is_privillege")
    @Expose
    private String isPrivillege;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsPrivillege() {
        return isPrivillege;
    }

    public void setIsPrivillege(String isPrivillege) {
        this.isPrivillege = isPrivillege;
    }
}
