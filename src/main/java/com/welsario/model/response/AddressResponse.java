/*
 * Response body with two address lists: the user's own addresses and the user's organization
 * addresses. No constructor or setter fills them, so their values come only from deserialization.
 */
package com.welsario.model.response;

import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;

import java.util.List;

public class AddressResponse {

    private List<Address> addressList;

    private List<UserOrganizationAddress> userOrganizationAddressList;

    public List<Address> getAddressList() {
        return addressList;
    }

    public List<UserOrganizationAddress> getUserOrganizationAddressList() {
        return userOrganizationAddressList;
    }
}
