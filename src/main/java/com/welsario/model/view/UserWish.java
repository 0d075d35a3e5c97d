/*
 * A RestaurantBase plus a list of restaurant-type tags; the list starts empty and its getter
 * returns that same list.
 */
package com.welsario.model.view;

import java.util.ArrayList;
import java.util.List;

public class UserWish extends RestaurantBase {
    private List<RestaurantTag> restaurantType = new ArrayList<>();
    public List<RestaurantTag> getRestaurantType() {
        return restaurantType;
    }
}
