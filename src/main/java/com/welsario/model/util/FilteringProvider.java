/*
 * Holds the restaurant list's filter and sort choices as shared state: tag lists for restaurant
 * and food types, four sort flags and two display-only switches. sort maps a tag to a flag by its
 * position in the RestaurantSortingTags string array, and either stores the choice or only reports
 * it; getSortBy reads the chosen tag back through it. setFilters replaces both tag lists and
 * orders them by count.
 */
package com.welsario.model.util;

import android.content.Context;

import com.welsario.R;
import com.welsario.model.view.RestaurantTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class is designed for containing filter types and sort type of restaurant list to filter or sort restaurant list
 */
public class FilteringProvider {
    /**
     * Built eagerly as a single instance and shared by all callers through getInstance().
     */
    private static FilteringProvider filteringProvider = new FilteringProvider();
    private List<RestaurantTag> restaurantTypes = new ArrayList<>();
    private List<RestaurantTag> foodTypes = new ArrayList<>();
    private boolean sortByEconomy;
    private boolean sortByRate;
    private boolean sortByDeliveryTime;
    private boolean sortByNewest;
    private boolean displayDiscountedOnly;
    private boolean displayMotochiliOnly;

    public static FilteringProvider getInstance() {
        return filteringProvider;
    }


    /**
     * Positions 0 to 3 of the tag array map to economy, rate, delivery time and newest, so the
     * array needs at least four entries. With store, all flags are cleared before the toggle, so
     * the matched flag always ends true and at most one flag is set, while an unknown tag leaves
     * all flags cleared. Without store, it only reports the matched flag, or false for an unknown
     * tag.
     */
    public boolean sort(Context context, String tag, boolean store) {
        if (store)
            clearSort();
        String[] sortTags = context.getResources().getStringArray(R.array.RestaurantSortingTags);
        if (tag.equals(sortTags[3])) {
            if (store)
                sortByNewest = !sortByNewest;
            return sortByNewest;
        }
        if (tag.equals(sortTags[2])) {
            if (store)
                sortByDeliveryTime = !sortByDeliveryTime;
            return sortByDeliveryTime;
        }
        if (tag.equals(sortTags[1])) {
            if (store)
                sortByRate = !sortByRate;
            return sortByRate;
        }
        if (tag.equals(sortTags[0])) {
            if (store)
                sortByEconomy = !sortByEconomy;
            return sortByEconomy;
        }
        return false;
    }

    /** The tag of the chosen sort, or null. */
    public String getSortBy(Context context) {
        // Tags are tried in array order, so the first tag whose flag is set is returned.
        for (String tag : context.getResources().getStringArray(R.array.RestaurantSortingTags))
            if (sort(context, tag, false))
                return tag;
        return null;
    }

    /**
     * displayDiscountedOnly and displayMotochiliOnly keep their values.
     */
    public void clearSort() {
        sortByNewest = false;
        sortByDeliveryTime = false;
        sortByRate = false;
        sortByEconomy = false;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change the filter state.
     */
    public List<RestaurantTag> getRestaurantTypes() {
        return restaurantTypes;
    }

    public List<RestaurantTag> getFoodTypes() {
        return foodTypes;
    }

    public boolean isSortByEconomy() {
        return sortByEconomy;
    }


    public boolean isSortByRate() {
        return sortByRate;
    }


    public boolean isSortByDeliveryTime() {
        return sortByDeliveryTime;
    }


    public boolean isSortByNewest() {
        return sortByNewest;
    }


    public boolean isDisplayDiscountedOnly() {
        return displayDiscountedOnly;
    }

    public void setDisplayDiscountedOnly(boolean displayDiscountedOnly) {
        this.displayDiscountedOnly = displayDiscountedOnly;
    }


    public boolean isDisplayMotochiliOnly() {
        return displayMotochiliOnly;
    }

    public void setDisplayMotochiliOnly(boolean displayMotochiliOnly) {
        this.displayMotochiliOnly = displayMotochiliOnly;
    }

    /**
     * Copies the given lists in, so later changes to the caller's lists do not carry over; passing
     * a null list makes addAll throw.
     */
    public void setFilters(List<RestaurantTag> restaurantTypes, List<RestaurantTag> foodTypes) {
        this.restaurantTypes.clear();
        this.foodTypes.clear();
        this.restaurantTypes.addAll(restaurantTypes);
        this.foodTypes.addAll(foodTypes);
        sortFilterItemsByCount();
    }

    private void sortFilterItemsByCount() {
        // Subtracting o1's count from o2's puts larger counts first. Example: counts 3, 10, 7
        // become 10, 7, 3.
        Comparator<RestaurantTag> comparator = (o1, o2) -> (o2.getCount() - o1.getCount());
        if (restaurantTypes.size() > 0)
            Collections.sort(restaurantTypes, comparator);
        if (foodTypes.size() > 0)
            Collections.sort(foodTypes, comparator);
    }
}
