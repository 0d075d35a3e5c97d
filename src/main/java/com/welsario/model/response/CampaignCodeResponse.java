/*
 * Result of applying a campaign code: the campaign percent, the discount amount and the new total
 * price, all as ints.
 */
package com.welsario.model.response;

public class CampaignCodeResponse {

    private int campaignPercent;

    private int discountAmount;

    private int newTotalPrice;

    public int getCampaignPercent() {
        return campaignPercent;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getNewTotalPrice() {
        return newTotalPrice;
    }
}
