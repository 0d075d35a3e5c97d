/*
 * Holds a restaurant's comment data from the server: the comments, whether a comment may be
 * written, counts keyed by rating, and two average scores. The class only exposes these through
 * getters; nothing in it assigns them.
 */
package com.welsario.web.api.response;

import com.welsario.model.view.CanWriteComment;
import com.welsario.model.view.Comment;

import java.util.HashMap;
import java.util.List;

public class RestaurantCommentResponse {

    private List<Comment> commentList;

    private CanWriteComment canWriteComment;

    private HashMap<String, RateCount> rateCount;

    private float foodQuality;

    private float deliverySpeed;

    public List<Comment> getCommentList() {
        return commentList;
    }

    public CanWriteComment getCanWriteComment() {
        return canWriteComment;
    }

    /**
     * keyed "1" to "3": dissatisfied, normal, satisfied
     */
    public HashMap<String, RateCount> getRateCount() {
        return rateCount;
    }

    public float getFoodQuality() {
        return foodQuality;
    }

    public float getDeliverySpeed() {
        return deliverySpeed;
    }

    /**
     * One entry of the rating map; only its integer avg is exposed.
     */
    public static class RateCount {
        private int avg;

        public int getAvg() {
            return avg;
        }
    }
}
