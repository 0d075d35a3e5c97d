/*
 * An address record whose five fields are all fixed by its constructor. The id and name can be
 * read back through getters.
 */
package com.welsario.model.view;

public class OrganizationBaseAddress {

    private int id;

    private String name;

    private String complete;

    private String cityName;

    private String neighborhoodName;

    public OrganizationBaseAddress(int id, String name, String complete, String cityName, String neighborhoodName) {
        this.id = id;
        this.name = name;
        this.complete = complete;
        this.cityName = cityName;
        this.neighborhoodName = neighborhoodName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
