/*
 * Shows a restaurant's comments through RestaurantCommentsViewModel, which this fragment's own
 * factory builds from the fragment, the restaurant menu and the view binding. It also reports a
 * screen view to analytics when the menu has a name. setRestaurantMenu must be called before the
 * view model is created and the view is built; otherwise the model gets a null menu and no screen
 * is tracked.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.RestaurantCommentsBinding;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.viewmodel.restaurant.RestaurantCommentsViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(RestaurantCommentsViewModel.class)
public class RestaurantCommentsFragment extends MFragment<RestaurantCommentsBinding> {

    private RestaurantMenu restaurantMenu;

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_comments;
    }

    @Override
    public void initializeView(RestaurantCommentsBinding binding) {
        // The screen is tracked under a fixed comments category, with the restaurant name as both
        // label and screen name.
        if (restaurantMenu != null && MVariableValidator.isValid(restaurantMenu.getName())) {
            Context context = getContext();
            AnalyticsEvent data = new AnalyticsEvent();
            data.setCategory("نظرات رستوران");
            data.setLabel(restaurantMenu.getName());
            EventTracker.trackScreen(context, data, restaurantMenu.getName());
        }
    }

    public void setRestaurantMenu(RestaurantMenu restaurantMenu) {
        this.restaurantMenu = restaurantMenu;
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Puts the model and its empty and loading-more states into the layout binding.
        RestaurantCommentsViewModel commentsViewModel = (RestaurantCommentsViewModel) viewModel;
        getViewBinding().setViewModel(commentsViewModel);
        getViewBinding().setEmptyState(commentsViewModel.getEmptyState());
        getViewBinding().setLoadingMoreState(commentsViewModel.getLoadingMoreState());
    }

    /**
     * The factory ignores modelClass and always builds a RestaurantCommentsViewModel, reading
     * restaurantMenu at creation time.
     */
    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RestaurantCommentsViewModel(RestaurantCommentsFragment.this, restaurantMenu, getViewBinding());
            }
        };
    }
}
