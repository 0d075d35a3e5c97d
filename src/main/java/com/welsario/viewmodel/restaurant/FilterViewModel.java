/*
 * When constructed, builds one CheckBox per offered tag into binding.filterContainer and ticks
 * each box whose tag id matches a tag already chosen in LocationProvider. tagBoxes and tags are
 * kept index-aligned, so onFilterApplied maps each ticked box back to its tag's id by position.
 * After it saves or clears, it calls at most one callback and then closes the screen through the
 * activity's back action.
 */
package com.welsario.viewmodel.restaurant;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.widget.CheckBox;

import com.welsario.R;
import com.welsario.binding.FilterBinding;
import com.welsario.model.util.FilteringProvider;
import com.welsario.model.view.RestaurantTag;
import com.welsario.view.util.LocationProvider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen of the restaurant list: the tags the list offers, checked when chosen.
 * Applying keeps the checked tags as the list's filters (the list searches again with them); clearing drops the
 * filters and the sort (the list refreshes). Then the screen closes.
 */
public class FilterViewModel extends ViewModel {

    private Activity activity;
    private FilterBinding binding;
    private Consumer<Boolean> filterChangedCallback;
    private Consumer<Boolean> sortChangedCallback;
    /**
     * Parallel to tags: box i shows tags.get(i), and onFilterApplied relies on that order.
     */
    private List<CheckBox> tagBoxes = new ArrayList<>();
    private List<RestaurantTag> tags = new ArrayList<>();

    public FilterViewModel(Activity activity, FilterBinding binding) {
        this.activity = activity;
        this.binding = binding;
        showTags();
    }

    private void showTags() {
        // Clearing both the container and tagBoxes keeps them in step with the tags list that is
        // loaded next.
        binding.filterContainer.removeAllViews();
        tagBoxes.clear();
        tags = LocationProvider.getOfferedTags();
        List<RestaurantTag> chosen = LocationProvider.getTags();
        for (RestaurantTag tag : tags) {
            CheckBox box = new CheckBox(activity);
            box.setText(tag.getName());
            // Matches by id with equals, so a chosen tag does not need to be the same object; a
            // duplicate in chosen only ticks the box again.
            for (RestaurantTag chosenTag : chosen) {
                if (chosenTag.getId().equals(tag.getId())) {
                    box.setChecked(true);
                }
            }
            tagBoxes.add(box);
            binding.filterContainer.addView(box);
        }
    }

    /** Applies the checked tags, or clears the filters and the sort. */
    public void onFilterApplied(boolean clear) {
        if (clear) {
            FilteringProvider.getInstance().clearSort();
            LocationProvider.clearCache();
        } else {
            List<String> ids = new ArrayList<>();
            // Example: offered tags A, B and C with boxes 0 and 2 ticked save the ids of A and C,
            // in that order.
            for (int i = 0; i < tagBoxes.size(); i++) {
                if (tagBoxes.get(i).isChecked()) {
                    ids.add(tags.get(i).getId());
                }
            }
            LocationProvider.saveTagFilters(ids);
        }
        // Consumer.accept is declared to throw Exception; a failure is only printed, and the
        // screen still closes.
        try {
            // Clearing calls only the sort callback, with true; applying calls only the filter
            // callback, with whether LocationProvider holds any tags once the save is done. A
            // callback that was never set is skipped.
            if (clear && sortChangedCallback != null) {
                sortChangedCallback.accept(true);
            } else if (!clear && filterChangedCallback != null) {
                filterChangedCallback.accept(!LocationProvider.getTags().isEmpty());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.onBackPressed();
    }

    public void setFilterChangedCallback(Consumer<Boolean> filterChangedCallback) {
        this.filterChangedCallback = filterChangedCallback;
    }

    public void setSortChangedCallback(Consumer<Boolean> sortChangedCallback) {
        this.sortChangedCallback = sortChangedCallback;
    }
}
