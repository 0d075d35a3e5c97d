/*
 * Body pairing id and organ_address_id with a description. The two shorter constructors fill the
 * unspecified id with -1; the id-only form also leaves description null.
 */
package com.welsario.model.request.body;

public class BUserOrganizationAddress {

    private int id;
    private int organ_address_id;
    private String description;

    public BUserOrganizationAddress(int id, int organ_address_id, String description) {
        this.id = id;
        this.organ_address_id = organ_address_id;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getOrgan_address_id() {
        return organ_address_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrgan_address_id(int organ_address_id) {
        this.organ_address_id = organ_address_id;
    }
    /**
     * Uses -1 as the id when only organ_address_id and a description are given.
     */
    public BUserOrganizationAddress(int organ_address_id, String description) {
        this(-1, organ_address_id, description);
    }
    public BUserOrganizationAddress(int id) {
        this(id, -1, null);
    }

}
