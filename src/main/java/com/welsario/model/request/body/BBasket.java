/*
 * Request body for a basket: its id, a delivery flag, the restaurant id and one Item per food with
 * its count and chosen options.
 */
package com.welsario.model.request.body;

import com.welsario.model.view.Option;

import java.util.ArrayList;
import java.util.List;

public class BBasket {

    private String id;

    private boolean deliveryType;

    private String restaurantId;

    private List<Item> items;

    /**
     * The items list is kept as passed in, not copied, so later changes by the caller show up in
     * this body.
     */
    public BBasket(String id, boolean deliveryType, String restaurantId, List<Item> items) {
        this.id = id;
        this.deliveryType = deliveryType;
        this.restaurantId = restaurantId;
        this.items = items;
    }

    public static class Item {

        private String foodId;

        private int count;

        /**
         * Starts empty rather than null, so callers can add options straight to the list
         * getOptions returns.
         */
        private List<Option> options = new ArrayList<>();

        public Item(String foodId, int count) {
            this.foodId = foodId;
            this.count = count;
        }

        public List<Option> getOptions() {
            return options;
        }
    }
}
