/*
 * Keeps app-wide values in one instance created on the first getInstance call: a transfer link,
 * the last OTP response, and the user's organization together with a flag that follows it.
 */
package com.welsario.model.util;

import com.welsario.model.response.OtpResponse;
import com.welsario.model.view.Discount;
import com.welsario.model.view.Organization;

public class GlobalProvider {

    private static GlobalProvider globalProvider;
    private String transferLink;
    private boolean userHasOrganization;
    private Organization organization;
    private OtpResponse otpResponse = null;

    public static GlobalProvider getInstance() {
        if (globalProvider == null) {
            globalProvider = new GlobalProvider();
        }
        return globalProvider;
    }

    public void clearOrganization() {
        organization = null;
        userHasOrganization = false;
    }

    /**
     * An organization without a discount gets a default Discount built from fixed values, so later
     * getDiscount calls return an object. The flag becomes true exactly when a non-null
     * organization is given.
     */
    public void setOrClearOrganization(Organization organization) {
        if (organization != null && organization.getDiscount() == null)
            organization.setDiscount(new Discount(-1, 0, 0, ""));
        this.organization = organization;
        userHasOrganization = organization != null;
    }

    public String getTransferLink() {
        return transferLink;
    }

    public void setTransferLink(String transferLink) {
        this.transferLink = transferLink;
    }

    public boolean getUserHasOrganization() {
        return userHasOrganization;
    }

    /**
     * Sets the flag alone and leaves the stored organization as it is; a null Boolean throws when
     * unboxed.
     */
    public void setUserHasOrganization(Boolean updateProfile) {
        this.userHasOrganization = updateProfile;
    }

    public Organization getOrganization() {
        return organization;
    }

    public OtpResponse getOtpResponse() {
        return otpResponse;
    }

    public void setOtpResponse(OtpResponse otpResponse) {
        this.otpResponse = otpResponse;
    }
}
