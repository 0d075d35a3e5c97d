/*
 * An address the user can deliver to, carried by Parceler, with its city, neighborhood, map point
 * and the restaurant delivery zone it lies in, plus a comparator that puts zoned addresses ahead
 * of unzoned ones.
 */
package com.welsario.model.view;

import android.text.TextUtils;

import java.util.Comparator;

import org.parceler.Parcel;

@Parcel
public class Address {

    /**
     * addresses that lie in a delivery zone of the restaurant come first
     */
    public static Comparator<Address> addressSort = (lhs, rhs) ->
            Boolean.compare(TextUtils.isEmpty(lhs.getDeliveryZoneId()), TextUtils.isEmpty(rhs.getDeliveryZoneId()));

    private String id;

    private String name;

    private String complete;

    private String cityId;

    private String cityName;

    private String neighborhoodId;

    private String neighborhoodName;

    private MapCenter point;

    /**
     * Null or empty when the address lies in no delivery zone. addressSort compares
     * TextUtils.isEmpty of this value, so a zoned address against an unzoned one gives
     * Boolean.compare(false, true) = -1 and sorts first.
     */
    private String deliveryZoneId;

    private String deliveryZonePrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComplete() {
        return complete;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getNeighborhoodId() {
        return neighborhoodId;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }

    public MapCenter getPoint() {
        return point;
    }

    public String getDeliveryZoneId() {
        return deliveryZoneId;
    }

    public String getDeliveryZonePrice() {
        return deliveryZonePrice;
    }
}
