package com.obvara;

/**
 * One row of the food menu list: the name of a food item.
 */
public class FoodMEnu_RowItems {

    private String foodname;

    public FoodMEnu_RowItems(String foodname) {
        this.foodname = foodname;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }
}
