package com.welsario.view.util;

import com.welsario.model.util.FilteringProvider;
import com.welsario.model.view.RestaurantData;
import com.welsario.model.view.RestaurantTag;
import com.welsario.web.api.response.RestaurantListTagResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tag filters of the restaurant list: the tags the list offers (restaurant and food types that the current
 * results hold), the ones the user chose, and the query they give the search ("tags[i]" = tag id, "discounted"
 * and "motochili" = 1 when those filters are on).
 */
public class LocationProvider {

    private static final List<RestaurantTag> offeredTags = new ArrayList<>();
    private static final List<RestaurantTag> chosenTags = new ArrayList<>();

    /** Keeps the tags of the response that occur in the results (all of them when the counts are not known). */
    public static void saveTagsResponse(List<RestaurantData.TagsCount> counts, RestaurantListTagResponse response) {
        offeredTags.clear();
        if (response == null) {
            return;
        }
        Set<String> present = new HashSet<>();
        for (RestaurantData.TagsCount count : counts) {
            if (count.getDocCount() > 0) {
                present.add(String.valueOf(count.getKey()));
            }
        }
        List<RestaurantTag> all = new ArrayList<>();
        if (response.getRestaurantTypes() != null) all.addAll(response.getRestaurantTypes());
        if (response.getFoodTypes() != null) all.addAll(response.getFoodTypes());
        for (RestaurantTag tag : all) {
            if (counts.isEmpty() || present.contains(tag.getId())) {
                offeredTags.add(tag);
            }
        }
    }

    /** Chooses the offered tags with the given ids. */
    public static void saveTagFilters(List<String> tagIds) {
        chosenTags.clear();
        for (RestaurantTag tag : offeredTags) {
            if (tagIds.contains(tag.getId())) {
                chosenTags.add(tag);
            }
        }
    }

    /** Drops a tag the user removed from the chosen ones. */
    public static void saveTags(RestaurantTag removedTag) {
        for (int i = chosenTags.size() - 1; i >= 0; i--) {
            if (chosenTags.get(i).getId().equals(removedTag.getId())) {
                chosenTags.remove(i);
            }
        }
    }

    public static List<RestaurantTag> getTags() {
        return new ArrayList<>(chosenTags);
    }

    public static void clearCache() {
        chosenTags.clear();
    }

    public static Map<String, Integer> getLocationData() {
        Map<String, Integer> query = new HashMap<>();
        for (int i = 0; i < chosenTags.size(); i++) {
            query.put("tags[" + i + "]", Integer.valueOf(chosenTags.get(i).getId()));
        }
        if (FilteringProvider.getInstance().isDisplayDiscountedOnly()) {
            query.put("discounted", 1);
        }
        if (FilteringProvider.getInstance().isDisplayMotochiliOnly()) {
            query.put("motochili", 1);
        }
        return query;
    }
}
