/*
 * Result of a wish action: an id and a model string, both read-only.
 */
package com.welsario.model.response;

public class WishActionResponse {

    private String id;

    private String model;

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }
}
