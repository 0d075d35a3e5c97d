/*
 * Shows restaurant search results in a RecyclerView through one adapter that is built in the
 * constructor and refilled by each showResults call. The fragment's activity is read once and
 * reused for the adapter and for every layout manager. showResults either appends a page or
 * replaces the list, then resets paging and the scroll position.
 */
package com.welsario.viewmodel.restaurant;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.welsario.binding.SearchedFoodListBinding;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.view.Restaurant;
import com.welsario.viewmodel.adapter.RestaurantAdapter;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;

public class SearchedFoodListViewModel extends MViewModel {
    private Activity activity;
    private SearchedFoodListBinding binding;
    private RestaurantAdapter adapter;

    public SearchedFoodListViewModel(MFragment fragment, SearchedFoodListBinding binding) {
        activity = fragment.getActivity();
        this.binding = binding;
        adapter = new RestaurantAdapter(activity, new ArrayList<>(), fragment);
    }

    public void showResults(SearchResponse responseData, String menuView, int page) {
        // menuView must be non-null. The value "food" means a further page to append, and any
        // other value replaces the whole list.
        if (menuView.equals("food")) {
            if (!adapter.getList().isEmpty()) {
                if (!responseData.getFoodData().getRestaurants().isEmpty()) {
                    Restaurant restaurantFormer = adapter.getList().get(adapter.getList().size() - 1);
                    Restaurant restaurantLater = responseData.getFoodData().getRestaurants().get(responseData.getFoodData().getRestaurants().size() - 1);
                    // Comparing the last ids stops a page that was already delivered from being
                    // appended twice.
                    if (!restaurantFormer.getId().equals(restaurantLater.getId())) {
                        adapter.getList().addAll(responseData.getFoodData().getRestaurants());
                    }
                }
            }
        } else {
            adapter.getList().clear();
            adapter.getList().addAll(responseData.getFoodData().getRestaurants());
        }
        adapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(adapter);
        adapter.setPerPage(responseData.getFoodData().getRestaurantCount());
        adapter.updatePageCount(responseData.getItemCount());
        adapter.setNextPage(page);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemViewCacheSize(0);
        // Scrolls to the first row of the newest results. With 30 rows after appending 10, it goes
        // to position 20; in replace mode the list size equals the response size, so it goes to 0.
        binding.recyclerView.scrollToPosition(adapter.getList().size() - responseData.getFoodData().getRestaurants().size());
    }
}
