/*
 * Describes one restaurant basket: restaurant details and limits set elsewhere, running totals
 * that callers update through setters, delivery settings, and the items in a mutable map keyed by
 * string. Each Item can change its count while its price, name and options stay as built. Nothing
 * here recomputes totalPrice, totalCount or vat from the items, so whoever changes the items must
 * update those totals too.
 */
package com.welsario.model.view;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class Basket {

    private String id;

    private String restaurantId;

    private String restaurantName;

    private String restaurantAddress;

    private String profile;

    /**
     * The minimum price for sending; nothing in this class checks totalPrice against it.
     */
    private int minPriceSendLimit;

    private int restaurantPackagingPrice;

    private int contractFoodVat;

    private int vat;

    private int totalPrice;

    private int totalCount;

    private boolean deliveryType;

    private String deliveryZoneId;

    private int deliveryZonePrice;

    /**
     * Starts empty rather than null; getItems hands out this same map, so callers add and remove
     * items in place.
     */
    private HashMap<String, Item> items = new HashMap<>();

    public String getId() {
        return id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getProfile() {
        return profile;
    }

    public int getMinPriceSendLimit() {
        return minPriceSendLimit;
    }

    public int getRestaurantPackagingPrice() {
        return restaurantPackagingPrice;
    }

    public int getContractFoodVat() {
        return contractFoodVat;
    }

    public int getVat() {
        return vat;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * true: the customer takes the order away; false: it is delivered to the address
     */
    public boolean isDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(boolean deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryZoneId() {
        return deliveryZoneId;
    }

    public void setDeliveryZoneId(String deliveryZoneId) {
        this.deliveryZoneId = deliveryZoneId;
    }

    public int getDeliveryZonePrice() {
        return deliveryZonePrice;
    }

    public void setDeliveryZonePrice(int deliveryZonePrice) {
        this.deliveryZonePrice = deliveryZonePrice;
    }

    /**
     * takes the delivery zone of the chosen address; its price comes as text, none when the address is out of the zones
     */
    public void setDelivery(String deliveryZoneId, String deliveryZonePrice) {
        this.deliveryZoneId = deliveryZoneId;
        // Null or empty price text becomes 0: setDelivery("z1", "") stores 0, while "4500" stores
        // 4500. Text that is not a whole number makes Integer.parseInt throw NumberFormatException
        // after the zone id has already been stored.
        this.deliveryZonePrice = TextUtils.isEmpty(deliveryZonePrice) ? 0 : Integer.parseInt(deliveryZonePrice);
    }

    public HashMap<String, Item> getItems() {
        return items;
    }

    /**
     * One line of the basket, holding a food with its chosen options, a count and prices; only
     * itemCount can change after construction.
     */
    public static class Item {

        private String orderItemFoodId;

        private int itemCount;

        private int foodPrice;

        private String foodName;

        private int lastPrice;

        private String image;

        private List<Option> options;

        /**
         * Kept with the item as passed in; nothing in this class ties it to the key used in the
         * basket's items map.
         */
        private String basketOrderItemKey;

        public Item(String orderItemFoodId, int itemCount, int foodPrice, String foodName, int lastPrice, String image,
                    List<Option> options, String basketOrderItemKey) {
            this.orderItemFoodId = orderItemFoodId;
            this.itemCount = itemCount;
            this.foodPrice = foodPrice;
            this.foodName = foodName;
            this.lastPrice = lastPrice;
            this.image = image;
            // The list is stored as passed in, not copied, so later changes to the caller's list
            // show up here.
            this.options = options;
            this.basketOrderItemKey = basketOrderItemKey;
        }

        public String getOrderItemFoodId() {
            return orderItemFoodId;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getFoodPrice() {
            return foodPrice;
        }

        public String getFoodName() {
            return foodName;
        }

        public int getLastPrice() {
            return lastPrice;
        }

        public String getImage() {
            return image;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getBasketOrderItemKey() {
            return basketOrderItemKey;
        }
    }
}
