/*
 * Builds an order review payload: typed setters write ratings and text into one string-keyed map,
 * where the foodQuality entry is itself a map from food id to rating. clearSubOverallData removes
 * the four sub-ratings and keeps overall and text.
 */
package com.welsario.model.request.body;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BAddComment {

    private String orderId;
    private HashMap<String, Object> reviewData = new HashMap<>();
    /**
     * getFoods returns this set directly, so callers add to it in place; nothing in this class
     * writes to it.
     */
    private Set<Integer> foods = new HashSet<>();

    public BAddComment() {
    }

    public BAddComment(String orderId, HashMap<String, Object> reviewData) {
        this.orderId = orderId;
        this.reviewData = reviewData;
    }

    public Set<Integer> getFoods() {
        return foods;
    }

    public String getOrderId() {
        return orderId;
    }

    public HashMap<String, Object> getReviewData() {
        return reviewData;
    }

    /**
     * Returns null instead of throwing when the key is absent; the cast relies on overall being
     * stored as an Integer, which is what setReviewDataOverall does.
     */
    public Integer getReviewDataOverall() {
        if (hasReviewDataOverall()) {
            return (Integer) reviewData.get("overall");
        }

        return null;
    }

    public boolean hasReviewDataOverall() {
        return reviewData.get("overall") != null;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReviewDataBuyExperience(Integer experience) {
        reviewData.put("buyExperience", experience);
    }

    public void setReviewDataDeliverySpeed(Integer speed) {
        reviewData.put("deliverySpeed", speed);
    }

    /**
     * The first call stores a new map holding only this pair; later calls add to the existing map.
     * Rating food 5 and then food 7 gives {5=r1, 7=r2}.
     */
    public void setReviewDataFoodItemQuality(Integer foodId, Integer rate) {
        Map<Integer, Integer> foodQualityMap = new HashMap<>();
        foodQualityMap.put(foodId, rate);
        if (reviewData.get("foodQuality") == null) {
            setReviewDataFoodQuality(foodQualityMap);
        } else {
            ((Map<Integer, Integer>) reviewData.get("foodQuality")).put(foodId, rate);
        }
    }

    public void setReviewDataFoodOverall(Integer foodOverall) {
        reviewData.put("foodOverall", foodOverall);
    }

    public void setReviewDataFoodQuality(Map<Integer, Integer> foodQuality) {
        reviewData.put("foodQuality", foodQuality);
    }

    public void setReviewDataOverall(Integer overall) {
        reviewData.put("overall", overall);
    }

    public void setReviewDataText(String text) {
        reviewData.put("text", text);
    }

    public void clearSubOverallData() {
        reviewData.remove("buyExperience");
        reviewData.remove("foodQuality");
        reviewData.remove("deliverySpeed");
        reviewData.remove("foodOverall");
    }
}
