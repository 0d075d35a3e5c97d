/*
 * Read-only record of an order that can take a comment: its id and its items, each holding a Food,
 * a count and a price. No code here sets any field.
 */
package com.welsario.model.view;

import java.util.List;

public class CanWriteComment {

    private String orderId;

    private List<OrderItem> items;

    public String getOrderId() {
        return orderId;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public static class OrderItem {
        private Food food;
        private int count;
        private int price;

        public Food getFood() {
            return food;
        }

        public int getCount() {
            return count;
        }

        public int getPrice() {
            return price;
        }
    }
}
