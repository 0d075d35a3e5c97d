/*
 * Pairs the current user with a list of that user's orders, typed by User's nested
 * CurrentUserOrder.
 */
package com.welsario.model.response;

import com.welsario.data.local.db.to.User;

import java.util.List;

public class CurrentUserResponse {

    private User user;

    private List<User.CurrentUserOrder> order;

    public User getUser() {
        return user;
    }

    public List<User.CurrentUserOrder> getOrder() {
        return order;
    }
}
