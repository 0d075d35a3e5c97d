/*
 * Lists the user's wishes in a swipe-to-refresh RecyclerView backed by UserWishListViewModel.
 * initializeView installs an empty adapter. subscribeViewModel stores the model, registers four
 * observers and binds the empty-state flag and an error action that opens the restaurant list.
 * Loads come from setup, pull-to-refresh and the click listener, and each delivered list replaces
 * the model's wishes and rebuilds the adapter. subscribeViewModel must run before setup, onResult
 * or the observer methods, since they use the viewModel field it assigns.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.RecyclerRefreshBinding;
import com.welsario.model.view.OnErrorAction;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.util.TripleStringReceiver;
import com.welsario.viewmodel.adapter.UserWishAdapter;
import com.welsario.viewmodel.user.UserWishListViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;

@DeclareViewModel(UserWishListViewModel.class)
public class WishListFragment extends BaseFragment<RecyclerRefreshBinding> implements SwipeRefreshLayout.OnRefreshListener, TripleStringReceiver {

    /**
     * Replaced by a new instance on every rebind.
     */
    private UserWishAdapter adapter;
    public UserWishListViewModel viewModel;


    /**
     * Used by the error action to display RestaurantListFragment when there are no wishes to show.
     */
    View.OnClickListener navigateListener = view -> display(new RestaurantListFragment());

    /**
     * A signal of true rebinds the list; whatever the signal, an invalid wish list turns the empty
     * state on. This observer never sets it back to false.
     */
    private void applyActivityOption() {
        viewModel.getItemRemoved().
                observe(this, isRemoved -> {
                    if (isRemoved != null && isRemoved) {
                        bindAdapter();
                    }
                    if (!MVariableValidator.isValid(viewModel.getWishes())) {
                        viewModel.getEmptyState().set(true);
                    }
                });
    }

    /**
     * Stops the refresh spinner, then replaces the contents of the shared wishes list, leaving it
     * empty when the delivered list is invalid, before rebuilding the adapter.
     */
    private void observeWishList() {
        ((UserWishListViewModel) getViewModel()).getWishListLiveData().observe(this, wishes -> {
            getViewBinding().refreshLayout.setRefreshing(false);
            viewModel.getWishes().clear();
            if (MVariableValidator.isValid(wishes)) {
                viewModel.getWishes().addAll(wishes);
            }
            bindAdapter();
        });
    }

    private void bindAdapter(){
        adapter = new UserWishAdapter(this, getContext(), viewModel.getWishes());
        getViewBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initializeView(RecyclerRefreshBinding viewBinding) {
        // Starts with an empty list, so the RecyclerView has an adapter before any data arrives.
        adapter = new UserWishAdapter(this, getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        getViewBinding().refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_wish_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_wishlist);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public View.OnClickListener createClickListener() {
        return (v) -> ((UserWishListViewModel) getViewModel()).loadWishes();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = ((UserWishListViewModel) getViewModel());
        applyActivityOption();
        observeWishList();
        configureActivity();
        trackScreen();
        getViewBinding().setLoadingState(this.viewModel.getEmptyState());
        getViewBinding().setErrorAction(new OnErrorAction(getString(R.string.no_favorites_yet), navigateListener));
    }


    @Override
    public void onRefresh() {
        ((UserWishListViewModel) getViewModel()).loadWishes();
    }


    /**
     * After the base setup, triggers the first load of wishes.
     */
    @Override
    public void setup() {
        super.setup();
        viewModel.loadWishes();
    }

    @Override
    public void onResult(String type, String id, String name) {
        viewModel.onResult(type, id, name);
    }

    /**
     * For add-wish results, a food result calls removeFoodFromWish and a restaurant result calls
     * unmarkWish with the result's id; null results and other model strings are ignored.
     */
    public void trackScreen() {
        viewModel.getAddWishResult().observe(this, restaurantResponse -> {
            if (restaurantResponse.getResult() != null) {
                switch (restaurantResponse.getResult().getModel()) {
                    case "food":
                        viewModel.removeFoodFromWish(restaurantResponse.getResult().getId());
                        break;

                    case "restaurant":
                        viewModel.unmarkWish(restaurantResponse.getResult().getId());
                        break;
                }
            }
        });
    }

    /**
     * For remove-wish results only a restaurant result acts, by calling markWish with its id;
     * food, other models and null results do nothing.
     */
    public void configureActivity() {
        viewModel.getRemoveWishResult().observe(this, restaurantResponse -> {
            if (restaurantResponse.getResult() != null) {
                switch (restaurantResponse.getResult().getModel()) {
                    case "food":
                        break;

                    case "restaurant":
                        viewModel.markWish(restaurantResponse.getResult().getId());
                        break;
                }
            }
        });
    }

    /**
     * Passes the id under KEY_ID to a new RestaurantDetailFragment and displays it.
     */
    public void openRestaurant(String restaurantId) {
        Bundle arguments = new Bundle();
        arguments.putString(getString(R.string.KEY_ID), restaurantId);
        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
        display(fragment, arguments);
    }
}
