/*
 * Extends UserOrderBase with the order-list fields parsed by Gson under each annotated key: city,
 * id, campaign, description, address, delivery type and vote rate. voteRate is the only field here
 * with a setter, so it is the one value callers change after parsing.
 */
package com.welsario.model.view;

import com.google.gson.annotations.SerializedName;

public class UserOrder extends UserOrderBase {

    @SerializedName("city")
    private String city;

    @SerializedName("id")
    private String id;

    @SerializedName("campaign")
    private Campaign campaign;

    @SerializedName("description")
    private String description;

    @SerializedName("address")
    private String address;

    @SerializedName("deliveryType")
    private String deliveryType;

    @SerializedName("voteRate")
    private int voteRate;

    public String getAddress() {
        return address;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public String getCity() {
        return city;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Boxes the int field into an Integer, so this never returns null; an unset rate reads as 0.
     */
    public Integer getVoteRate() {
        return voteRate;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }
}
