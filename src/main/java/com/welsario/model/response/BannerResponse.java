/*
 * Holds two banner lists, and each Banner is typed by the data it carries. RestaurantsListData
 * gives text, a background image and a link. VerifyMobileData gives text, a text color, a
 * background color and a link. Everything here is read-only.
 */
package com.welsario.model.response;

import com.welsario.model.view.Banner;

import java.util.List;

public class BannerResponse {

    private List<Banner<RestaurantsListData>> restaurantsList;

    private List<Banner<VerifyMobileData>> verifyMobile;

    public List<Banner<RestaurantsListData>> getRestaurantsList() {
        return restaurantsList;
    }

    public List<Banner<VerifyMobileData>> getVerifyMobile() {
        return verifyMobile;
    }

    public static class RestaurantsListData {
        private String text;
        private String bgImageM;
        private String link;

        public String getText() {
            return text;
        }

        public String getBgImageM() {
            return bgImageM;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * The text and background colors stay raw strings here; nothing in this class parses them.
     */
    public static class VerifyMobileData {
        private String text;
        private String textColor;
        private String bgColor;
        private String link;

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getLink() {
            return link;
        }
    }
}
