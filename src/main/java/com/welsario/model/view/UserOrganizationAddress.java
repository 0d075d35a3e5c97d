/*
 * Extends Address with organization-address text fields parsed by Gson. Two fields also accept an
 * alternate JSON key, so one class can read both payload shapes.
 */
package com.welsario.model.view;

import com.google.gson.annotations.SerializedName;

public class UserOrganizationAddress extends Address {
    @SerializedName(value = "addressComplete", alternate = "organAddressComplete")
    private String addressComplete;
    /**
     * No annotation, so Gson reads this from a key spelled exactly like the field.
     */
    private String organizationAddressId;
    @SerializedName(value = "addressDescription", alternate = "userDescription")
    private String addressDescription;

    public String getAddressComplete() {
        return addressComplete;
    }

    public String getAddressDescription() {
        return addressDescription;
    }

    public String getOrganizationAddressId() {
        return organizationAddressId;
    }

}
