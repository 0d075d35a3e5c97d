/*
 * Autocomplete results for a search query, split into restaurants and foods. Each group is a Data
 * wrapper whose data field holds the list, so the restaurant list is reached through
 * getRestaurants().getData(). A Restaurant gives a name and a slug, while a Food gives only a
 * keyword.
 */
package com.welsario.model.response;

import java.util.List;

public class QueryAutoCompleteResponse {

    private Data<Restaurant> restaurants;

    private Data<Food> foods;

    public Data<Restaurant> getRestaurants() {
        return restaurants;
    }

    public Data<Food> getFoods() {
        return foods;
    }

    public static class Data<T> {
        private List<T> data;

        public List<T> getData() {
            return data;
        }
    }

    public static class Restaurant {
        private String name;
        private String slug;

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }
    }

    public static class Food {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
