/*
 * Carries the inputs for checking a campaign code against an order: the code, the order id, the
 * price and the user's address id and address model. All five are strings set once in the
 * constructor and have getters only, so an instance does not change after it is built.
 */
package com.welsario.model.request.param;

public class PCampaign {

    private String campaginCode;

    private String orderId;

    private String price;

    private String userAddressId;

    private String userAddressModel;

    /**
     * The price stays the String it was given; it is not parsed or checked here.
     */
    public PCampaign(String campaginCode, String orderId, String price, String userAddressId, String userAddressModel) {
        this.campaginCode = campaginCode;
        this.orderId = orderId;
        this.price = price;
        this.userAddressId = userAddressId;
        this.userAddressModel = userAddressModel;
    }

    public String getCampaginCode() {
        return campaginCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public String getUserAddressModel() {
        return userAddressModel;
    }
}
