/*
 * Holds the wish-list ids as strings, in one list for restaurants and one for foods.
 */
package com.welsario.model.response;

import java.util.List;

public class UserWishesResponse {

    private List<String> restaurantIds;

    private List<String> foodIds;

    public List<String> getRestaurantIds() {
        return restaurantIds;
    }

    public List<String> getFoodIds() {
        return foodIds;
    }
}
