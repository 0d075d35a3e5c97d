/*
 * Immutable pair of an int image value and a message text, both fixed at construction.
 */
package com.welsario.model.view;

public class FullScreenMessage {

    private int image;

    private String message;

    public FullScreenMessage(int image, String message) {
        this.image = image;
        this.message = message;
    }

    public int getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }
}
