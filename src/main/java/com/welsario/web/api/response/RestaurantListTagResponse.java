/*
 * Holds two tag lists from the server, restaurant types and food types; nothing in the class
 * assigns them.
 */
package com.welsario.web.api.response;

import com.welsario.model.view.RestaurantTag;

import java.util.List;

public class RestaurantListTagResponse {

    private List<RestaurantTag> restaurantTypes;

    private List<RestaurantTag> foodTypes;

    public List<RestaurantTag> getRestaurantTypes() {
        return restaurantTypes;
    }

    public List<RestaurantTag> getFoodTypes() {
        return foodTypes;
    }
}
