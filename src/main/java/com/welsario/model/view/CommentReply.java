/*
 * Read-only reply text with its date string.
 */
package com.welsario.model.view;

public class CommentReply {

    private String text;

    private String date;

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
