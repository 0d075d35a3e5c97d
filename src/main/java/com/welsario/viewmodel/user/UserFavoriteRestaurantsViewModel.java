/*
 * Toggles two expandable sections from one header click, in sequence. If the secondary section is
 * open, the favorites list collapses first, and the secondary section follows once the list
 * reports state 0. Otherwise the secondary section expands, and the list follows once that section
 * reports state 3.
 */
package com.welsario.viewmodel.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;

import com.welsario.databinding.FavoriteRestaurantsBinding;

public class UserFavoriteRestaurantsViewModel extends ViewModel {

    private FavoriteRestaurantsBinding binding;

    public UserFavoriteRestaurantsViewModel(Activity activity, FavoriteRestaurantsBinding binding) {
        this.binding = binding;

        // Clicking the header swaps which of the two expandable sections is open
        binding.header.setOnClickListener(view -> {

            if (binding.secondarySection.isExpanded()){
                binding.favoriteList.collapse();
                // Setting the listener replaces any earlier one on the list, so only the latest
                // click's follow-up step runs.
                binding.favoriteList.setOnExpansionUpdateListener((expansionFraction, state) -> {
                    if (state == 0)
                        binding.secondarySection.collapse();
                });
            }else{
                binding.secondarySection.expand();
                // Setting this listener replaces the one set by a previous click.
                binding.secondarySection.setOnExpansionUpdateListener((expansionFraction, state) -> {
                    if (state == 3){
                        binding.favoriteList.expand();
                    }
                });
            }
        });
    }


}
