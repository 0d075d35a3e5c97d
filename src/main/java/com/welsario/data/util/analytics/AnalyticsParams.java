/*
 * Collects optional key-value details for an analytics event and renders them in the two shapes
 * AnalyticsTracker needs: a string map for Metrix and a single comma-joined text for AdTrace.
 * Callers get a builder, add ParamKey values, then build; both renderings translate each ParamKey
 * into its wire name.
 */
package com.welsario.data.util.analytics;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class AnalyticsParams {


    /**
     * Shared with the builder that produced it, so further add calls on that builder change this
     * object too.
     */
    private final Map<ParamKey, String> values;

    public static AnalyticsParamsBuilder builder() {
        return new AnalyticsParamsBuilder();
    }

    /**
     * Several ParamKey constants share a wire name, such as restaurant_name, so adding two of them
     * makes one entry overwrite the other here; HashMap iteration order decides which survives.
     */
    Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        for (Entry<ParamKey, String> entry : values.entrySet()) {
            map.put(entry.getKey().name, entry.getValue());
        }
        return map;
    }

    /**
     * Returns an empty string when no values were added; otherwise, for example, REVIEW_RATE set
     * to 5 yields rate=5, and more entries are joined by commas in HashMap order, which is not
     * fixed.
     */
    @Override
    public String toString() {
        if (values.size() == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (Entry<ParamKey, String> entry : values.entrySet()) {
            builder.append(entry.getKey().name).append("=").append(entry.getValue()).append(",");
        }
        // Every appended entry ends in a comma, so this strips the one after the last entry:
        // rate=5, becomes rate=5.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public enum ParamKey {

        ADD_PAYMENT_INFO_RESTAURANT_NAME("restaurant_name"),
        ADD_PAYMENT_INFO_RESTAURANT_ID("restaurant_id"),
        ADD_PAYMENT_INFO_ORDER_HASH("order_hash"),
        ADD_PAYMENT_INFO_DISCOUNT_AMOUNT("discount_amount"),
        ADD_PAYMENT_INFO_PAYMENT_AMOUNT("payment_amount"),


        SUCCESSFUL_PURCHASE_RESTAURANT_NAME("restaurant_name"),
        SUCCESSFUL_PURCHASE_RESTAURANT_ID("restaurant_id"),
        SUCCESSFUL_PURCHASE_ORDER_HASH("order_hash"),
        SUCCESSFUL_PURCHASE_DISCOUNT_AMOUNT("discount_amount"),
        SUCCESSFUL_PURCHASE_PAYMENT_AMOUNT("payment_amount"),

        ADD_ADDRESS_IS_ORGANIZATIONAL("is_organizational"),


        SUBMIT_ORGANIZATION_CODE_CODE("code"),

        VIP_PACKAGE_PURCHASE_PACKAGE_NAME("package_name"),
        VIP_PACKAGE_PURCHASE_PACKAGE_ID("package_id"),

        REVIEW_RATE("rate"),

        ADD_TO_WISH_LIST_RESTAURANT_RESTAURANT_NAME("restaurant_name"),
        ADD_TO_WISH_LIST_FOOD_FOOD_NAME("food_name"),

        FIRST_PURCHASE_RESTAURANT_NAME("restaurant_name"),
        FIRST_PURCHASE_RESTAURANT_ID("restaurant_id"),
        FIRST_PURCHASE_ORDER_HASH("order_hash"),
        FIRST_PURCHASE_DISCOUNT_AMOUNT("discount_amount"),
        FIRST_PURCHASE_PAYMENT_AMOUNT("payment_amount"),

        RESTAURANT_LIST_CITY_NAME("city_name"),
        RESTAURANT_LIST_CITY_ID("city_id"),
        RESTAURANT_LIST_NEIGHBOURHOOD_ID("neighbourhood_id"),
        RESTAURANT_LIST_NEIGHBOURHOOD_NAME("neighbourhood_name"),

        RESTAURANT_SINGLE_RESTAURANT_NAME("restaurant_name"),
        RESTAURANT_SINGLE_RESTAURANT_ID("restaurant_id"),
        RESTAURANT_SINGLE_RESTAURANT_RATING("restaurant_rating"),

        ADD_TO_CART_RESTAURANT_NAME("restaurant_name"),
        ADD_TO_CART_RESTAURANT_ID("restaurant_id"),
        ADD_TO_CART_ORDER_HASH("order_hash"),
        ADD_TO_CART_DELIVERY_PRICE("delivery_price"),

        E_COMMERCE_PURCHASE_CURRENCY("currency"),
        E_COMMERCE_PURCHASE_VALUE("value"),
        E_COMMERCE_PURCHASE_TRANSACTION_ID("transaction_id"),
        E_COMMERCE_PURCHASE_TAX("tax"),
        E_COMMERCE_PURCHASE_SHIPPING("shipping"),
        E_COMMERCE_PURCHASE_COUPON("coupon"),
        E_COMMERCE_PURCHASE_LOCATION("location"),

        SEARCH_RESULT_SEARCH_TERM("search_term"),
        SEARCH_RESULT_SCREEN_NAME("screen_name"),;

        /**
         * Name the value is sent under; it need not be unique across constants.
         */
        private final String name;

        ParamKey(String name) {
            this.name = name;
        }
    }

    private AnalyticsParams(Map<ParamKey, String> values) {
        this.values = values;
    }

    public static class AnalyticsParamsBuilder {

        private final Map<ParamKey, String> values = new HashMap<>();

        /**
         * Values that MVariableValidator.isValid rejects are dropped silently, and adding a key
         * again replaces its earlier value; returns the builder for chaining.
         */
        public AnalyticsParamsBuilder add(ParamKey key, String value) {
            if (MVariableValidator.isValid(value))
                values.put(key, value);
            return this;
        }

        private AnalyticsParamsBuilder() {
        }

        public AnalyticsParams build() {
            return new AnalyticsParams(values);
        }
    }

}
