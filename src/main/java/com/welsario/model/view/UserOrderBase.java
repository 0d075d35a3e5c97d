/*
 * Holds the fields every user order shares, as parsed by Gson: date and time strings, status id
 * and text, item list, amount, item count, restaurant summary and a comment flag. UserOrder and
 * UserOrderDetail extend it with their own fields. restaurant is protected so UserOrderDetail can
 * read it directly when filling a comment. FoodItem is a static nested class with a four-argument
 * constructor, which lets a parcel reader rebuild it. Restaurant is an inner class holding the
 * restaurant summary.
 */
package com.welsario.model.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserOrderBase {

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("statusId")
    private int statusId;

    @SerializedName("status")
    private String status;

    /**
     * No initializer and the getter returns it as is, so it may be null; UserOrderDetail validates
     * it before iterating.
     */
    @SerializedName("items")
    private List<FoodItem> itemList;

    @SerializedName("amount")
    private Amount amount;

    @SerializedName("count")
    private int count;

    @SerializedName("restaurant")
    protected Restaurant restaurant;

    @SerializedName("canWriteComment")
    private boolean canWriteComment;

    /**
     * statusId value that marks a cancelled order; compare it with getStatusId.
     */
    public static final int STATUS_CANCELLED = 5;

    public Amount getAmount() {
        return amount;
    }


    public int getCount() {
        return count;
    }


    public String getDate() {
        return date;
    }

    public List<FoodItem> getFoodItemList() {
        return itemList;
    }


    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getTime() {
        return time;
    }

    public boolean isCanWriteComment() {
        return canWriteComment;
    }

    /**
     * The only setter on the base fields, so canWriteComment is the one shared value callers can
     * change after parsing.
     */
    public void setCanWriteComment(boolean canWriteComment) {
        this.canWriteComment = canWriteComment;
    }

    public class Restaurant {

        private String name;
        private String address;
        private String profile;
        private String cityId;
        /**
         * Typed as Object, so it holds whatever JSON shape arrives and callers must check its type
         * before use.
         */
        private Object status;
        private MapCenter point;
        private String deliveryName;
        private int deliveryBy;
        private String slug;

        public String getAddress() {
            return address;
        }

        public Object getCityId() {
            return cityId;
        }

        public int getDeliveryBy() {
            return deliveryBy;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getName() {
            return name;
        }

        public MapCenter getPoint() {
            return point;
        }

        public String getProfile() {
            return profile;
        }

        public String getSlug() {
            return slug;
        }

        public Object getStatus() {
            return status;
        }
    }

    public static class FoodItem {
        private int id;
        private String name;
        /**
         * The zero initializer is overwritten by the only constructor, so count always ends as the
         * value passed in.
         */
        private int count=0;
        private int price;
        private String image;
        private int itemId;
        /**
         * Copied into each comment food entry by UserOrderDetail.populateCommentObject, along with
         * id and name.
         */
        private int quality;
        private List<Option> options;

        /**
         * Sets only id, name, count and price; image, itemId, quality and options keep their
         * defaults unless set by other means.
         */
        public FoodItem(int id, String name, int count, int price) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public List<Option> getOptions() {
            return options;
        }

        public int getPrice() {
            return price;
        }

        public int getQuality() {
            return quality;
        }
    }


}
