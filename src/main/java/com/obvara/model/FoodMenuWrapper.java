package com.obvara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of foodMenu: a status ("1" menu found, "0" none) and the menu items of a master event.
 */
public class FoodMenuWrapper {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<FoodMenuResult> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FoodMenuResult> getResult() {
        return result;
    }

    public void setResult(List<FoodMenuResult> result) {
        this.result = result;
    }

}
