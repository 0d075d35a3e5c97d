/*
 * Payment request for a package. The constructor sets the package id, the redirect URL and the
 * cash flag. bankGatewayId and campaignCode stay null unless their setters are called afterwards.
 */
package com.welsario.model.request.body;

public class BPackagePayment {
    private int packageId;
    private String redirectUrl;
    private boolean useCash;
    private String bankGatewayId;
    private String campaignCode;

    public BPackagePayment(int packageId, String redirectUrl, boolean useCash) {
        this.packageId = packageId;
        this.redirectUrl = redirectUrl;
        this.useCash = useCash;
    }

    public void setBankGatewayId(String bankGatewayId) {
        this.bankGatewayId = bankGatewayId;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setUseCash(boolean useCash) {
        this.useCash = useCash;
    }

}
