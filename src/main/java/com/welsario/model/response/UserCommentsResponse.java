/*
 * Response body holding a comment list, which UserCommentsFragment hands to its adapter.
 */
package com.welsario.model.response;

import com.welsario.model.view.UserComment;

import java.util.List;

public class UserCommentsResponse {

    private List<UserComment> comments;

    public List<UserComment> getComments() {
        return comments;
    }
}
