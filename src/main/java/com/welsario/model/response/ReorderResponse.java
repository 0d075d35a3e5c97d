/*
 * Result of a reorder request: the restaurant's id and its slug, both read-only.
 */
package com.welsario.model.response;

public class ReorderResponse {

    private String restaurantId;

    private String restaurantSlug;

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantSlug() {
        return restaurantSlug;
    }
}
