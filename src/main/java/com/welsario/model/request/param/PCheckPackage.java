/*
 * Holds an order id and the user's address id and address model. Unlike PCampaign, it starts empty
 * and is filled field by field through setters.
 */
package com.welsario.model.request.param;

public class PCheckPackage {

    private String orderId;

    private String userAddressId;

    private String userAddressModel;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getUserAddressModel() {
        return userAddressModel;
    }

    public void setUserAddressModel(String userAddressModel) {
        this.userAddressModel = userAddressModel;
    }
}
