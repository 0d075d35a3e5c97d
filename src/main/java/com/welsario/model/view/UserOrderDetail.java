/*
 * Adds the single-order detail fields to UserOrderBase: order id, user, reorder flag,
 * price-breakdown packages, campaign, description, hash id, an attached comment and delivery type,
 * all parsed by Gson. populateCommentObject copies the restaurant's profile and name, plus one
 * food entry per order item, into the comment. It needs restaurant to be set whenever comment is,
 * and it replaces the comment's food list on each call.
 */
package com.welsario.model.view;

import com.google.gson.annotations.SerializedName;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.ArrayList;
import java.util.List;

public class UserOrderDetail extends UserOrderBase {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("user")
    private User user;
    @SerializedName("isReorder")
    private String isReorder;
    @SerializedName("packageData")
    private List<PackageData> packageData = new ArrayList<>();
    @SerializedName("campaign")
    private Campaign campaign;

    @SerializedName("description")
    private String description;

    @SerializedName("hashId")
    private String hashId;

    @SerializedName("comment")
    private UserComment comment;

    /**
     * This key is snake case, unlike the "deliveryType" key UserOrder reads.
     */
    @SerializedName("delivery_type")
    private String deliveryType;

    public Campaign getCampaign() {
        return campaign;
    }

    public UserComment getComment() {
        return comment;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public String getHashId() {
        return hashId;
    }

    public String getIsReorder() {
        return isReorder;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<PackageData> getPackageData() {
        return packageData;
    }

    public User getUser() {
        return user;
    }

    /**
     * Does nothing without a comment. The new list is built first, then the existing foods are
     * cleared and refilled, so repeated calls never duplicate entries. For example, an order with
     * two items leaves exactly two foods after any number of calls.
     */
    public void populateCommentObject() {
        if (comment != null) {
            comment.setLogo(restaurant.getProfile());
            comment.setRestaurantName(restaurant.getName());
            List<CommentBase.Food> list = new ArrayList<>();

            // Items are copied only when MVariableValidator.isValid accepts the list; otherwise
            // the comment ends up with an empty food list.
            if (MVariableValidator.isValid(getFoodItemList())) {
                for (FoodItem item : getFoodItemList()) {
                    list.add(new CommentBase.Food(item.getId(), item.getName(), item.getQuality()));
                }
            }

            comment.getFoods().clear();
            comment.getFoods().addAll(list);
        }
    }

    /**
     * One price line of the order; type is compared against the three constants declared below.
     */
    public class PackageData {
        public static final String TYPE_BASKET_FOOD = "BASKET_FOOD";
        public static final String TYPE_BASKET = "BASKET";
        public static final String TYPE_DELIVERY = "DELIVERY";
        private int price;
        private String type;

        public int getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The ordering user's name, id, location, address details and whether this is their first
     * order.
     */
    public class User {
        private String name;
        private MapCenter point;
        private int id;
        private String address;
        private boolean isFirstOrder;
        private String addressName = "";

        public String getAddress() {
            return address;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public MapCenter getPoint() {
            return point;
        }

        public boolean isFirstOrder() {
            return isFirstOrder;
        }
    }
}
