/*
 * Extends RestaurantBase with the full menu-page detail of a single restaurant, filled by Gson
 * from the keys in each SerializedName annotation and exposed through read-only getters. Besides
 * the no-arg constructor, a second constructor copies only the summary fields inherited from
 * RestaurantBase out of a Restaurant. That leaves every field declared here at its initial value:
 * null, zero, false or the empty collections set below. ChainData and Contract are small nested
 * objects read from their own JSON keys.
 */
package com.welsario.model.view;

import com.welsario.data.local.db.to.Neighborhood;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RestaurantMenu extends RestaurantBase {


    @SerializedName("contract")
    private Contract contract;
    @SerializedName("status")
    private int status;
    /**
     * LinkedHashMap keeps keys in the order the JSON lists them, so iteration follows the server's
     * order; each key maps to its list of TimeInfo ranges.
     */
    @SerializedName("openingInfo")
    private LinkedHashMap<String, List<TimeInfo>> openingInfo = new LinkedHashMap<>();
    /**
     * The annotation, not the field name, decides the key read here, and the two spellings differ
     * ("deliverBy" versus deliveryBy).
     */
    @SerializedName("deliverBy")
    private int deliveryBy;
    @SerializedName("packagingPrice")
    private int packagingPrice;
    @SerializedName("minPriceSendLimit")
    private int minPriceSendLimit;

    /**
     * No initializer, so this map stays null unless the JSON supplies it, unlike the lists
     * declared with empty defaults.
     */
    @SerializedName("deliveryZoneList")
    private HashMap<String, DeliveryZone> deliveryZoneList;

    @SerializedName("description")
    private String description;
    @SerializedName("notification")
    private String notification;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("site")
    private String site;
    @SerializedName("address")
    private String address;

    /**
     * Like deliveryZoneList, type and foodTypes have no initializer and can be null.
     */
    @SerializedName("type")
    private HashMap<String, RestaurantTag> type;

    @SerializedName("foodTypes")
    private HashMap<String, RestaurantTag> foodTypes;
    @SerializedName("neighborhood")
    private Neighborhood neighborhood;
    /**
     * specialFoods, menuSections and largeImages start empty, so their getters return an empty
     * collection rather than null when nothing is filled in.
     */
    @SerializedName("specialFoods")
    private List<Food> specialFoods = new ArrayList<>();

    @SerializedName("menuSections")
    private List<MenuSection> menuSections = new ArrayList<>();
    @SerializedName("largeImages")
    private HashMap<String, String> largeImages = new HashMap<>();


    @SerializedName("userSetLocation")
    private boolean userSetLocation;

    @SerializedName("menuView")
    private int menuView;

    @SerializedName("chainData")
    private ChainData chainData;

    @SerializedName("notificationTimeLimit")
    private int notificationTimeLimit;


    public String getAddress() {
        return address;
    }

    public ChainData getChainData() {
        return chainData;
    }

    public Contract getContract() {
        return contract;
    }


    public int getDeliveryBy() {
        return deliveryBy;
    }

    public HashMap<String, DeliveryZone> getDeliveryZoneList() {
        return deliveryZoneList;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }


    public HashMap<String, RestaurantTag> getFoodTypes() {
        return foodTypes;
    }

    public HashMap<String, String> getLargeImages() {
        return largeImages;
    }

    public List<MenuSection> getMenuSections() {
        return menuSections;
    }

    public int getMenuView() {
        return menuView;
    }


    public int getMinPriceSendLimit() {
        return minPriceSendLimit;
    }


    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public String getNotification() {
        return notification;
    }

    public int getNotificationTimeLimit() {
        return notificationTimeLimit;
    }

    public LinkedHashMap<String, List<TimeInfo>> getOpeningInfo() {
        return openingInfo;
    }

    public int getPackagingPrice() {
        return packagingPrice;
    }


    public String getPhone() {
        return phone;
    }


    public String getSite() {
        return site;
    }


    public String getSlogan() {
        return slogan;
    }


    public List<Food> getSpecialFoods() {
        return specialFoods;
    }


    public int getStatus() {
        return status;
    }


    public HashMap<String, RestaurantTag> getType() {
        return type;
    }


    public boolean isUserSetLocation() {
        return userSetLocation;
    }


    /**
     * Chain identifiers of the restaurant; all four strings come straight from JSON with no
     * checks.
     */
    public class ChainData {
        private String id;
        private String name;
        private String citySlug;
        private String slug;

        public String getCitySlug() {
            return citySlug;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }
    }


    /**
     * Contract terms; only the food VAT rate is carried, as a float.
     */
    public class Contract {

        private float foodVat;

        public float getFoodVat() {
            return foodVat;
        }
    }

    /**
     * Used when Gson or other callers build an empty instance to fill later.
     */
    public RestaurantMenu() {
        super();
    }

    /**
     * Seeds this menu from a list entry so the inherited summary fields are available before the
     * full detail arrives; all menu-specific fields stay at their initial values.
     */
    public RestaurantMenu(Restaurant restaurant) {
        super();
        this.id = restaurant.getId();
        this.name = restaurant.getName();
        this.slug = restaurant.getSlug();
        // The boolean recommendation flag is stored as an int in the base class: true becomes 1
        // and false becomes 0.
        this.isRecommended = restaurant.getIsRecommended() ? 1 : 0;
        this.point = restaurant.getPoint();
        this.commentCount = restaurant.getCommentCount();
        this.rateAverage = restaurant.getRateAverage();
        this.profile = restaurant.getProfile();
    }

}
