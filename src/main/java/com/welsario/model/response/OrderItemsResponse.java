/*
 * Response for an order's items: the amount, a list of bank gateways, VIP package price data and
 * the restaurant. All four are read-only. The list field is spelled bankgateways, and mapping by
 * field name uses that exact key.
 */
package com.welsario.model.response;

import com.welsario.model.view.Amount;
import com.welsario.model.view.BankGateway;
import com.welsario.model.view.RestaurantBase;
import com.welsario.model.view.VipPackPrice;

import java.util.List;

public class OrderItemsResponse {

    private Amount amount;

    private List<BankGateway> bankgateways;

    private VipPackPrice packageData;

    private RestaurantBase restaurant;

    public Amount getAmount() {
        return amount;
    }

    public List<BankGateway> getBankgateways() {
        return bankgateways;
    }

    public VipPackPrice getPackageData() {
        return packageData;
    }

    public RestaurantBase getRestaurant() {
        return restaurant;
    }
}
