/*
 * Result of starting a payment: a payment URL, a first-order flag and an Identifieres object
 * stored in the field named orderId. That object carries the order id string, the payment amount
 * and the user's cache balance, the last two as ints. Reading the plain order id therefore takes
 * getOrderId().getOrderId().
 */
package com.welsario.model.response;

public class PaymentResponse {

    private String url;

    private Identifieres orderId;

    private boolean firstOrder;

    public String getUrl() {
        return url;
    }

    public Identifieres getOrderId() {
        return orderId;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public static class Identifieres {
        private String orderId;
        private int paymentAmount;
        private int userCacheBalance;

        public String getOrderId() {
            return orderId;
        }

        public int getPaymentAmount() {
            return paymentAmount;
        }

        public int getUserCacheBalance() {
            return userCacheBalance;
        }
    }
}
