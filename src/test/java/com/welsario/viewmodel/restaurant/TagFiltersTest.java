/*
 * Saves a tag response and the tag counts of a search into LocationProvider, then builds
 * FilterViewModel over an inflated filter layout. It checks what applying and clearing do.
 * LocationProvider's static methods carry the tags from the save into the view model, and carry
 * the chosen query back out to the assertions.
 */
package com.welsario.viewmodel.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.welsario.R;
import com.welsario.binding.FilterBindingImpl;
import com.welsario.model.view.RestaurantData;
import com.welsario.view.util.LocationProvider;
import com.welsario.web.api.response.RestaurantListTagResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The restaurant list's tag filters: only the tags found in the results are offered; applying keeps the checked
 * ones as the search's query, clearing drops them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFiltersTest {

    @Test
    public void checkedTagsBecomeTheSearchQueryAndClearingDropsThem() throws Exception {
        Gson gson = new Gson();
        RestaurantListTagResponse tags = gson.fromJson("{\"restaurantTypes\":[{\"id\":\"1\",\"name\":\"Iranian\"},"
                + "{\"id\":\"2\",\"name\":\"Pizza\"}],\"foodTypes\":[{\"id\":\"3\",\"name\":\"Kebab\"}]}", RestaurantListTagResponse.class);
        // Only tags 1 and 3 appear in the results' counts, so tag 2 should not be offered and the
        // test expects two checkboxes.
        RestaurantData results = gson.fromJson("{\"tagsCount\":[{\"key\":1,\"doc_count\":4},{\"key\":3,\"doc_count\":2}]}", RestaurantData.class);
        LocationProvider.saveTagsResponse(results.getTagsCount(), tags);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated with no parent, and the binding gets a null binding component.
        FilterBindingImpl binding = new FilterBindingImpl(null, LayoutInflater.from(activity).inflate(R.layout.fragment_filter, null));
        FilterViewModel filter = new FilterViewModel(activity, binding);
        List<Boolean> searches = new ArrayList<>();
        filter.setFilterChangedCallback(searches::add);

        assertEquals(2, binding.filterContainer.getChildCount());
        // The restaurant type is expected before the food type, so Kebab, tag 3, sits at index 1.
        assertEquals("Kebab", ((CheckBox) binding.filterContainer.getChildAt(1)).getText().toString());
        ((CheckBox) binding.filterContainer.getChildAt(1)).setChecked(true);
        filter.onFilterApplied(false);

        // Applying with false is expected to keep tag 3 as the query, mapping its id to 1. It
        // should also call the callback once with true and finish the activity.
        assertEquals(Collections.singletonMap("3", 1), LocationProvider.getLocationData());
        assertEquals(Collections.singletonList(true), searches);
        assertTrue(activity.isFinishing());

        // Applying with true clears: both the query and the saved tags are expected empty.
        filter.onFilterApplied(true);
        assertTrue(LocationProvider.getLocationData().isEmpty());
        assertFalse(LocationProvider.getTags().iterator().hasNext());
    }
}
