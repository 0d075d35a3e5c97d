/*
 * Holds a restaurant reply as read by Gson: the restaurant list under the JSON key data, a count
 * per tag key, and a neighborhood.
 */
package com.welsario.model.response;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.Restaurant;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantResponse {

    /**
     * Starts empty, so getRestaurants returns an empty list when the reply has no data key.
     */
    private ArrayList<Restaurant> data = new ArrayList<>();

    private ArrayList<TagsCount> tagsCount = new ArrayList<>();

    private Neighborhood neighborhood;

    public ArrayList<Restaurant> getRestaurants() {
        return data;
    }

    public ArrayList<TagsCount> getTagsCount() {
        return tagsCount;
    }

    public class TagsCount {
        private int key;
        /**
         * Reads the JSON key doc_count; key is read under its own field name.
         */
        @SerializedName(value = "doc_count")
        private int docCount;

        public int getKey() {
            return key;
        }

        public int getDocCount() {
            return docCount;
        }
    }
}
