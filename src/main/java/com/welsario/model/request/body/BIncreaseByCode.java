/*
 * Request body holding one campaign code, set at construction and read through a getter.
 */
package com.welsario.model.request.body;

public class BIncreaseByCode {
    private String campaignCode;

    public BIncreaseByCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public String getCampaignCode() {
        return campaignCode;
    }
}
