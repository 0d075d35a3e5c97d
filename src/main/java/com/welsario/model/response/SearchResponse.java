/*
 * Search results: restaurant data and food data, both typed as RestaurantData, plus an item count
 * and mustSelected. mustSelected is a boxed Integer, so it can be null, while itemCount falls back
 * to 0.
 */
package com.welsario.model.response;

import com.welsario.model.view.RestaurantData;

public class SearchResponse {

    private RestaurantData restaurantData;

    private RestaurantData foodData;

    private int itemCount;

    private Integer mustSelected;

    public RestaurantData getRestaurantData() {
        return restaurantData;
    }

    public RestaurantData getFoodData() {
        return foodData;
    }

    public int getItemCount() {
        return itemCount;
    }

    public Integer getMustSelected() {
        return mustSelected;
    }
}
