/*
 * Read-only holder of a bank gateway's id, name and logo; this class never assigns them.
 */
package com.welsario.model.view;

public class BankGateway {

    private String id;

    private String name;

    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
