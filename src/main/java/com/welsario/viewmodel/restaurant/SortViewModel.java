/*
 * Builds radio-style sort rows inside the binding's container, one for each key in the
 * RestaurantSortingTags array, each with the title at the same index of a second array. Each row
 * calls FilteringProvider's sort with false to decide whether to draw its icon checked or
 * unchecked. A click calls sort with true; a true answer rebuilds every row so all icons are
 * redrawn, and a false answer unchecks only the clicked row. The constructor builds the rows at
 * once.
 */
package com.welsario.viewmodel.restaurant;

import com.welsario.R;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

import com.welsario.binding.RestaurantButtonsBindingBase;
import com.welsario.binding.TextIconBinding;
import com.welsario.model.util.FilteringProvider;

import ir.ma7.peach2.view.typeface.MTypeface;

public class SortViewModel extends ViewModel {
    private Activity activity;
    private RestaurantButtonsBindingBase binding;

    public SortViewModel(Activity activity, RestaurantButtonsBindingBase binding) {
        this.activity = activity;
        this.binding = binding;
        populateSortOptions();
    }

    public void populateSortOptions() {
        // Emptying the container first keeps a rebuild from a click from stacking a second set of
        // rows.
        binding.container.removeAllViews();

        // Sort keys and their titles, matched by index
        String[] sortItems = activity.getResources().getStringArray(R.array.RestaurantSortingTags);
        String[] sortTitles = activity.getResources().getStringArray(R.array.restaurant_sort_icons);
        // The titles array must have at least as many entries as the keys, or indexing it throws.
        for (int i = 0; i < sortItems.length; i++) {
            TextIconBinding flBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_sort, binding.container, false);
            flBinding.itemText.setText(sortItems[i]);
            flBinding.titleText.setText(sortTitles[i]);

            boolean isDefaultSort = FilteringProvider.getInstance().sort(activity, sortItems[i], false);
            if (isDefaultSort) {
                flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, R.color.sort_selected));
                flBinding.checkIcon.setText(activity.getString(R.string.icon_radio_checked));
            } else {
                flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, R.color.divider_normal));
                flBinding.checkIcon.setText(activity.getString(R.string.icon_radio_unchecked));
            }

            // Stores the row's key in the binding so the click listener reads this row's own key.
            flBinding.setItem(sortItems[i]);
            flBinding.itemLayout.setOnClickListener(view -> {
                boolean sort = FilteringProvider.getInstance().sort(activity, flBinding.getItem(), true);
                if (sort) {
                    populateSortOptions();
                } else {
                    // Only this row's icon changes here; the other rows keep their state.
                    flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, R.color.divider_normal));
                    flBinding.checkIcon.setText(activity.getString(R.string.icon_radio_unchecked));
                }
            });
            binding.container.addView(flBinding.getRoot());
        }
        // Runs after every row is added so the typeface reaches all new children.
        MTypeface.getInstance().setFont(binding.container, MTypeface.getInstance().getTypeFace(activity));
    }
}
