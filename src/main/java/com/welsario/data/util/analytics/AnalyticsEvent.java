/*
 * Lists the app events that get tracked, each pairing the token sent to the Metrix SDK with the
 * token sent to the AdTrace SDK; AnalyticsTracker reads both for every event it sends.
 */
package com.welsario.data.util.analytics;

public enum AnalyticsEvent {

    SUBMIT_PHONE_NUMBER("ylpot", "jgrxe8"),
    SIGN_IN("lzvfz", "ze0h6v"),
    SIGN_UP("fjhcz", "kskv3t"),
    SEARCH_RESULT("mwscs", "z1thnk"),
    RESTAURANT_LIST("fsoeo", "cf9tjs"),
    RESTAURANT_SINGLE("haars", "t1c74d"),
    ADD_TO_CART("tvlqc", "8dwsq3"),
    BEGIN_CHECKOUT("psijf", "wnl6nh"),
    ADD_PAYMENT_INFO("comtp", "31ojsp"),
    SUCSESSFUL_PURCHES("vbdst", "ib37mi"),
    ECOMMERCE_PURCHES("fbkpe", "gkisq5"),
    FIRST_PURCHES("fojpw", "lw5p81"),
    BALANCE_INCREASE("hteji", "8ottku"),
    ADD_ADDRESS("tnhkh", "9e0c9y"),
    SUBMIT_ORGANIZATION_CODE("wktlh", "2two9r"),
    VIP_PACKAGE_PURCHASE("bnovp", "yg7zg4"),
    REVIEW("dnblq", "tjscy5"),
    ADD_TO_WISHLIST_FOOD("lvsfa", "4x7k73"),
    ADD_TO_WISHLIST_RESTAURANT("wrfht", "g4ol1w");

    /**
     * Passed as the event name to Metrix.newEvent.
     */
    private final String metrix;
    /**
     * Used as the token when constructing the AdTraceEvent.
     */
    private final String adTrace;

    AnalyticsEvent(String metrix, String adTrace) {
        this.metrix = metrix;
        this.adTrace = adTrace;
    }

    public String getAdTrace() {
        return adTrace;
    }

    public String getMetrix() {
        return metrix;
    }

}
