/*
 * Review values held as typed fields: int ratings that start at -1, free text, and a map of
 * per-food ratings. foodQuality has no setter and is filled through the map that getFoodQuality
 * returns.
 */
package com.welsario.model.request.body;

import java.util.HashMap;
import java.util.Map;

public class ReviewData {
    private int overall = -1;
    private String text;
    /**
     * -1 marks a rating that has not been set, because an int field cannot hold null; callers
     * should check for it before using the value.
     */
    private int buyExperience = -1, deliverySpeed = -1, foodOverall = -1;
    private Map<Integer, Integer> foodQuality = new HashMap<>();

    public int getBuyExperience() {
        return buyExperience;
    }

    public int getDeliverySpeed() {
        return deliverySpeed;
    }

    public int getFoodOverall() {
        return foodOverall;
    }

    public Map<Integer, Integer> getFoodQuality() {
        return foodQuality;
    }

    public int getOverall() {
        return overall;
    }

    public String getText() {
        return text;
    }

    public void setBuyExperience(int buyExperience) {
        this.buyExperience = buyExperience;
    }

    public void setDeliverySpeed(int deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }

    public void setFoodOverall(int foodOverall) {
        this.foodOverall = foodOverall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setText(String text) {
        this.text = text;
    }
}
