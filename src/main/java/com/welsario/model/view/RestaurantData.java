/*
 * Holds one restaurant listing response as parsed by Gson: two counts, the restaurants taken from
 * the JSON key "data", and tag-count buckets. Both lists start empty instead of null.
 */
package com.welsario.model.view;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantData {
    private int count;
    private int restaurantCount;
    @SerializedName("data") private ArrayList<Restaurant> restaurants = new ArrayList<>();
    private ArrayList<TagsCount> tagsCount = new ArrayList<>();


    public int getCount() {
        return count;
    }

    public int getRestaurantCount() {
        return restaurantCount;
    }

    public ArrayList<Restaurant> getRestaurants() {
        return restaurants;
    }

    public ArrayList<TagsCount> getTagsCount() {
        return tagsCount;
    }

    /**
     * One aggregation bucket, pairing an integer key with its document count read from
     * "doc_count".
     */
    public class TagsCount {
        private int key;
        @SerializedName("doc_count")
        private int docCount;

        public int getKey() {
            return key;
        }

        public int getDocCount() {
            return docCount;
        }
    }
}
