/*
 * Mutable payment request for an order. It combines flags for gateway use, delivery type, account
 * charge and accepted terms with the amount, ids, payment type and address text. The constructor
 * sets nine of the fourteen fields; addressId, deliveryZoneId, campaginCode, bankgate and
 * packageId stay null or 0 until their setters run. Every field except packageId has a getter.
 */
package com.welsario.model.request.body;

public class BPayment {
    private String addressId;
    private boolean gateway;
    private boolean orderDeliveryType;
    private boolean accCharge;
    /**
     * The amount is kept as a string, so this class does no numeric parsing or rounding.
     */
    private String payAmount;
    private String orderDescription;
    private String orderId;
    private String paymentType;
    /**
     * The address is passed as a plain string rather than an object, and the caller decides its
     * format.
     */
    private String userAddressModel;
    private String deliveryZoneId;
    /**
     * The getter and setter use the same spelling, campaginCode, so a rename must cover all three.
     */
    private String campaginCode;
    private String bankgate;
    private boolean acceptConditions;
    /**
     * Written only by setPackageId; it defaults to 0 and has no getter.
     */
    private int packageId;

    /**
     * The parameter order differs from the field order: the four booleans come first, then
     * orderId, payAmount, paymentType, orderDescription and userAddressModel. Positional calls
     * must follow this order.
     */
    public BPayment(boolean accCharge, boolean acceptConditions, boolean gateway, boolean orderDeliveryType, String orderId, String payAmount, String paymentType, String orderDescription, String userAddressModel) {
        this.accCharge = accCharge;
        this.acceptConditions = acceptConditions;
        this.gateway = gateway;
        this.orderDeliveryType = orderDeliveryType;
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.paymentType = paymentType;
        this.orderDescription = orderDescription;
        this.userAddressModel = userAddressModel;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBankgate() {
        return bankgate;
    }

    public String getCampaginCode() {
        return campaginCode;
    }

    public String getDeliveryZoneId() {
        return deliveryZoneId;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getUserAddressModel() {
        return userAddressModel;
    }

    public boolean isAccCharge() {
        return accCharge;
    }

    public boolean isAcceptConditions() {
        return acceptConditions;
    }

    public boolean isGateway() {
        return gateway;
    }

    public boolean isOrderDeliveryType() {
        return orderDeliveryType;
    }

    public void setAccCharge(boolean accCharge) {
        this.accCharge = accCharge;
    }

    public void setAcceptConditions(boolean acceptConditions) {
        this.acceptConditions = acceptConditions;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBankgate(String bankgate) {
        this.bankgate = bankgate;
    }

    public void setCampaginCode(String campaginCode) {
        this.campaginCode = campaginCode;
    }

    public void setDeliveryZoneId(String deliveryZoneId) {
        this.deliveryZoneId = deliveryZoneId;
    }

    public void setGateway(boolean gateway) {
        this.gateway = gateway;
    }

    public void setOrderDeliveryType(boolean orderDeliveryType) {
        this.orderDeliveryType = orderDeliveryType;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setUserAddressModel(String userAddressModel) {
        this.userAddressModel = userAddressModel;
    }
}
