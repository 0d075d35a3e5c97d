/*
 * A CommentBase that also carries a logo and a restaurant name, both settable after construction.
 */
package com.welsario.model.view;

public class UserComment extends CommentBase {

    private String logo;

    private String restaurantName;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
}
