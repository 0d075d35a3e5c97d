/*
 * Collects the parameters of one analytics event in a map under fixed string keys. Chained setters
 * each return the same instance, and typed getters cast the stored value back. A TreeMap keeps the
 * keys sorted, so getParameters gives them in key order; it returns the live map itself.
 */
package com.welsario.data.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the parameters of an analytics event:<br>
 * event type, category, label, name, price, order id and result.
 */

public class AnalyticsEvent {

    private Map<String, Object> parameters;

    public AnalyticsEvent() {
        this.parameters = new TreeMap<>();
    }

    private Object getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Stores any value under any key, replacing an earlier value with the same key; every named
     * setter goes through here.
     */
    public AnalyticsEvent setParameter(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public AnalyticsEvent setCoupon(String coupon) {
        setParameter("coupon", coupon);
        return this;
    }

    public AnalyticsEvent setLabel(String label) {

        setParameter("label", label);
        return this;
    }

    public String getLabel() {
        return (String) getParameter("label");
    }

    public AnalyticsEvent setOrderId(String orderId) {

        setParameter("orderId", orderId);
        return this;
    }

    /**
     * The cast unboxes a stored Double, so setPrice must be called first; a missing entry is null
     * and unboxing it throws NullPointerException.
     */
    public double getPrice() {
        return (double) getParameter("price");
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public AnalyticsEvent setCategory(String category) {

        setParameter("category", category);

        return this;
    }

    public EventType getEventType() {
        return (EventType) getParameter("event");
    }

    public boolean isSuccess() {
        // Same rule as getPrice: setSuccess must come first, or unboxing the missing value throws.
        return (boolean) getParameter("isSuccess");
    }

    public AnalyticsEvent setName(String name) {

        setParameter("name", name);

        return this;
    }

    public String getName() {
        return (String) getParameter("name");
    }

    public String getOrderId() {
        return (String) getParameter("orderId");
    }

    public String getCategory() {
        return (String) getParameter("category");
    }

    public AnalyticsEvent setEventType(EventType eventType) {
        setParameter("event", eventType);
        return this;
    }

    public AnalyticsEvent setPrice(double price) {
        setParameter("price", price);
        return this;
    }

    public AnalyticsEvent setSuccess(boolean isSuccess) {
        setParameter("isSuccess", isSuccess);
        return this;
    }

    /**
     * Each type carries a token string; Click, Screen and Payment carry an empty one.
     */
    public enum EventType {

        Click(""),
        Screen(""),
        Payment(""),
        PHONE_VERIFICATION("1ntvpe"),
        REGISTER("xk9kc8"),
        RESTAURANT_MENU("eafsnl"),
        RESTAURANTS_LIST("s8tnob"),
        SUCCESSFUL_PURCHASE("k39i8u"),
        FIRST_PURCHASE("jkc7d7"),;

        private final String token;

        EventType(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
