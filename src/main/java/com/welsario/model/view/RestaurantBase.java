/*
 * Holds one restaurant record whose fields are mapped from JSON keys by Gson's @SerializedName,
 * and exposes it to Android data binding as a BaseObservable. Only the comment count and rate
 * average are bindable; their setters notify the generated BR ids so bound views re-read the
 * getters. Integer flags are turned into booleans, and the point string is split into latitude and
 * longitude each time they are asked for.
 */
package com.welsario.model.view;

import com.welsario.BR;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantBase extends BaseObservable {

    @SerializedName("foods")
    private List<Food> foods;

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("commentCount")
    int commentCount;

    @SerializedName("slug")
    String slug;

    /**
     * Stored as an int flag; getIsNew treats any value above zero as true, so zero and negatives
     * read as false.
     */
    @SerializedName("isNew")
    int isNew;

    @SerializedName("isRecommended")
    int isRecommended;

    @SerializedName("point")
    String point;    // lat and lon, separated by a space or a comma

    @SerializedName("rateAverage")
    float rateAverage;

    @SerializedName("isOpen")
    boolean isOpen;

    @SerializedName("deliveryName")
    String deliveryName;

    @SerializedName("deliveryIcon")
    String deliveryIcon;

    @SerializedName("profile")
    String profile;

    @SerializedName("cover")
    private String cover;

    @SerializedName("financialLevel")
    private FinancialLevel financialLevel;

    @SerializedName("nextActivationTime")
    private ActivationTime nextActivationTime;

    /**
     * Boxed, so it stays null when the key is absent; getWish can then return null and callers
     * must check before unboxing.
     */
    @SerializedName("isWish")
    private Boolean isWish;

    /**
     * Paired with setCommentCount, whose notifyPropertyChanged call makes bound views call this
     * getter again.
     */
    @Bindable
    public int getCommentCount() {
        return commentCount;
    }

    public void setRateAverage(float rateAverage) {
        this.rateAverage = rateAverage;
        // binding id of rateAverage
        notifyPropertyChanged(BR.rateAverage);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        // binding id of commentCount
        notifyPropertyChanged(BR.commentCount);
    }


    public List<Food> getFoods() {
        return foods;
    }

    public class FinancialLevel {
        private int financeLevel;
        private String id;
        private String name;

        public int getFinanceLevel() {
            return financeLevel;
        }

        public String getName() {
            return name;
        }
    }

    public class ActivationTime {

        public static final String UNIT_MINUTE = "m";
        public static final String UNIT_HOUR = "h";

        private int time;
        private String unit;

        public int getTime() {
            return time;
        }

        public String getUnit() {
            return unit;
        }
    }

    public String getDeliveryIcon() {
        return deliveryIcon;
    }

    public String getCover() {
        return cover;
    }

    public FinancialLevel getFinancialLevel() {
        return financialLevel;
    }

    public ActivationTime getNextActivationTime() {
        return nextActivationTime;
    }

    /**
     * Returns the first part only when the separator splits the point into exactly two parts,
     * otherwise null.
     */
    private String getRestaurantLat(String separator) {
        String[] split = point.split(separator);
        if (split.length == 2)
            return split[0];
        return null;
    }

    public String getRestaurantLat() {
        // Tries a space first and falls back to a comma when the space split does not give two
        // parts. For "41.0,29.0" the space split gives one part, so the comma split returns
        // "41.0"; if neither split works the result is null.
        return getRestaurantLat(getRestaurantLat(" ") == null ? "," : " ");
    }

    private String getRestaurantLon(String separator) {
        String[] split = point.split(separator);
        if (split.length == 2)
            return split[1];
        return null;
    }

    public String getRestaurantLon() {
        // Same fallback as the latitude getter, returning the second part, so "41.0 29.0" gives
        // "29.0".
        return getRestaurantLon(getRestaurantLon(" ") == null ? "," : " ");
    }


    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public String getSlug() {
        return slug;
    }


    public boolean getIsNew() {
        return isNew > 0;
    }

    public boolean getIsRecommended() {
        return isRecommended > 0;
    }

    public String getPoint() {
        return point;
    }


    @Bindable
    public float getRateAverage() {
        return rateAverage;
    }


    public boolean isOpen() {
        return isOpen;
    }


    public String getProfile() {
        return profile;

    }


    public String getDeliveryName() {
        return deliveryName;
    }


    public Boolean getWish() {
        return isWish;
    }

    public void setWish(Boolean wish) {
        isWish = wish;
    }

}
