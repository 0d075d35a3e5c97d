/*
 * Read-only price breakdown for a VIP pack, covering original and discounted delivery and order
 * totals plus discount amounts and percent; the class has no setters or constructor arguments.
 */
package com.welsario.model.view;

public class VipPackPrice {

    private Integer deliveryDiscount;
    private Integer deliveryPrice;
    private Integer discountPercent;
    private Integer newDeliveryPrice;
    private Integer newOrderTotalPrice;
    private Integer orderDiscount;
    /**
     * Primitive, so it reads 0 when unset, while every other field here can be null.
     */
    private int orderTotalPrice;

    public Integer getDeliveryDiscount() {
        return deliveryDiscount;
    }

    public Integer getDeliveryPrice() {
        return deliveryPrice;
    }

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public Integer getNewDeliveryPrice() {
        return newDeliveryPrice;
    }

    public Integer getNewOrderTotalPrice() {
        return newOrderTotalPrice;
    }

    public Integer getOrderDiscount() {
        return orderDiscount;
    }

    public int getOrderTotalPrice() {
        return orderTotalPrice;
    }


}
