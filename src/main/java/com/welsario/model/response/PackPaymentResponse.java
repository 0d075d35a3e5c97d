/*
 * Result of starting a package payment: a payment URL and the id of the package order.
 */
package com.welsario.model.response;

public class PackPaymentResponse {

    private String url;

    private String orderPackageId;

    public String getUrl() {
        return url;
    }

    public String getOrderPackageId() {
        return orderPackageId;
    }
}
