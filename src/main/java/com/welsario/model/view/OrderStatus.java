/*
 * Maps each order state to its integer id; most ids are literals, while CANCEL takes its value
 * from UserOrderBase.STATUS_CANCELLED.
 */
package com.welsario.model.view;

public enum OrderStatus {
    NEW_ORDER(1),
    UNASSIGNED(2),
    UNAPPROVED(3),
    APPROVED(4),
    CANCEL(UserOrderBase.STATUS_CANCELLED),
    READY_TO_SEND(6),
    SENT(7),
    DELIVERED(8),
    RESTAURANT_REJECTED(9),
    OPERATOR_REJECTED(10),
    RESTAURANT_UNAPPROVED(11),
    PROBLEM(12),
    PAYMENT_WITH_LINK(13);

    private final int statusId;

    OrderStatus(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }
}
