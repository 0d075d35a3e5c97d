/*
 * Response body holding a list of user orders, read through its single getter.
 */
package com.welsario.model.response;

import com.welsario.model.view.UserOrder;

import java.util.List;

public class OrderResponse {

    private List<UserOrder> orderList;

    public List<UserOrder> getOrderList() {
        return orderList;
    }
}
