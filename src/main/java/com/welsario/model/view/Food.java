/*
 * Menu food with prices, rating, status flags and option groups, marked @Parcel so
 * Food$$Parcelable can copy it field by field into a Parcel. Callers can change only wish, count
 * and visible.
 */
package com.welsario.model.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Food {

    private String id;

    private String restaurantId;

    private String name;

    private String description;

    private String image;

    private String largeImage;

    private int price;

    private int lastPrice;

    private float vote;

    private int voteCount;

    private boolean enabled;

    private boolean open;

    private String statusMessage;

    /**
     * A Boolean so that null stays distinct from false; Food$$Parcelable writes a marker to keep
     * the null.
     */
    private Boolean wish;

    /**
     * Starts empty, but hasOption still guards against null, which a parcel read restores when the
     * written list was null.
     */
    private List<OptionGroup> options = new ArrayList<>();

    private int count;

    /**
     * True for a Food built with the no-argument constructor; a parcel read then overwrites it
     * with the written value.
     */
    private boolean visible = true;

    public String getId() {
        return id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public boolean hasPic() {
        // Only a null or empty image counts as no picture; largeImage is not checked.
        return !TextUtils.isEmpty(image);
    }

    public int getPrice() {
        return price;
    }

    public int getLastPrice() {
        return lastPrice;
    }

    public float getVote() {
        return vote;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOpen() {
        return open;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Boolean getWish() {
        return wish;
    }

    public void setWish(Boolean wish) {
        this.wish = wish;
    }

    public List<OptionGroup> getOptions() {
        return options;
    }

    public boolean hasOption() {
        return options != null && !options.isEmpty();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
