package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reply to attendEvent and attendEventTrigger: a status ("1" when the answer
 * was stored) and a message.
 */
public class AcceptRejectWrapper {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
