/*
 * A restaurant listing built on RestaurantBase, adding a small cover, delivery price, sale
 * percentage, labels and type tags. Parceler copies all of these except the @Transient
 * neighborhood.
 */
package com.welsario.model.view;

import com.welsario.data.local.db.to.Neighborhood;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class Restaurant extends RestaurantBase {

    private String coverSmall;

    private int deliveryPrice;

    private int salePercentage;

    /**
     * Skipped when parceling, so a Restaurant read from a Parcel has a null neighborhood.
     */
    @Transient
    private Neighborhood neighborhood;

    private List<String> labels = new ArrayList<>();

    private List<RestaurantTag> restaurantTypes = new ArrayList<>();

    public Restaurant() {
    }

    /**
     * Sets only the inherited id; every other field keeps its default, with both lists empty.
     */
    public Restaurant(String id) {
        this.id = id;
    }

    public Restaurant(String id, String slug) {
        this.id = id;
        this.slug = slug;
    }

    public String getCoverSmall() {
        return coverSmall;
    }

    public int getDeliveryPrice() {
        return deliveryPrice;
    }

    public int getSalePercentage() {
        return salePercentage;
    }

    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<RestaurantTag> getRestaurantTypes() {
        return restaurantTypes;
    }
}
