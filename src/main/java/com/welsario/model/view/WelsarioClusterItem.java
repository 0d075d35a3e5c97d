/*
 * Wraps one restaurant as a map cluster item: it holds a fixed LatLng built from the given
 * coordinates, the restaurant itself, and the restaurant's index in the source list, so a tapped
 * marker can be traced back to its list entry.
 */
package com.welsario.model.view;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class WelsarioClusterItem implements ClusterItem {

    private final LatLng mPosition;
    private final Restaurant restaurant;
    /**
     * Position of the restaurant in the list the item was built from, used to match markers to
     * list entries.
     */
    private final int restaurantIndex;

    public WelsarioClusterItem(double lat, double lng, Restaurant data, int restaurantIndex) {
        mPosition = new LatLng(lat, lng);
        this.restaurant = data;
        this.restaurantIndex = restaurantIndex;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public int getRestaurantIndex() {
        return restaurantIndex;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }
}
