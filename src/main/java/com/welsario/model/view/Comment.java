/*
 * Extends CommentBase with a username and a deliveryBy value that may be null.
 */
package com.welsario.model.view;

public class Comment extends CommentBase {

    private String username;

    private Integer deliveryBy;

    public String getUsername() {
        return username;
    }

    public Integer getDeliveryBy() {
        return deliveryBy;
    }
}
