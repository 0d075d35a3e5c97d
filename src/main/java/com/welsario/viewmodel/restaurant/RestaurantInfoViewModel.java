/*
 * Binds a restaurant menu and this view model to a data-binding object at construction time, and
 * leaves the binding untouched when the menu is null.
 */
package com.welsario.viewmodel.restaurant;

import android.arch.lifecycle.ViewModel;

import com.welsario.binding.RestaurantInfoBinding;
import com.welsario.model.view.RestaurantMenu;

public class RestaurantInfoViewModel extends ViewModel {

    public RestaurantInfoViewModel(RestaurantMenu menu, RestaurantInfoBinding binding) {
        if (menu != null) {
            binding.setMenu(menu);
            binding.setViewModel(this);
        }
    }

}
