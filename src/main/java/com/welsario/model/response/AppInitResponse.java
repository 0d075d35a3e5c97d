/*
 * Gathers what the app receives at start-up: the session, the city list, a background, an order
 * still waiting for a comment, a map API key and update details. Nested types wrap the parts that
 * arrive as objects: CityResponse holds the city list, UncommentedOrder holds one order id, and
 * Update holds a title, description, link and force flag. Every field has only a getter, so all
 * values come in through deserialization.
 */
package com.welsario.model.response;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Session;
import com.welsario.model.view.Background;

import java.util.List;

public class AppInitResponse {

    private Session session;

    /**
     * The city list sits one level down, so readers reach it through
     * getCityResponse().getCityList().
     */
    private CityResponse cityResponse;

    private Background background;

    private UncommentedOrder uncommentedOrder;

    private String mapApiKey;

    private Update update;

    public Session getSession() {
        return session;
    }

    public CityResponse getCityResponse() {
        return cityResponse;
    }

    public Background getBackground() {
        return background;
    }

    public UncommentedOrder getUncommentedOrder() {
        return uncommentedOrder;
    }

    public String getMapApiKey() {
        return mapApiKey;
    }

    public Update getUpdate() {
        return update;
    }

    public static class CityResponse {
        private List<City> cityList;

        public List<City> getCityList() {
            return cityList;
        }
    }

    public static class UncommentedOrder {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * The force flag is read through isForce, alongside the title, description and link.
     */
    public static class Update {
        private String title;
        private String description;
        private String link;
        private boolean force;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public boolean isForce() {
            return force;
        }
    }
}
