/*
 * Keeps the latest search result and its scope so they reach the view model whichever comes first.
 * A result given before the view model exists is stored and replayed when the view model is
 * subscribed; a result given afterwards is passed straight on. The factory builds the view model
 * from this fragment and its current view binding.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welsario.R;
import com.welsario.binding.RecyclerBinding;
import com.welsario.model.response.SearchResponse;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.restaurant.SearchedRestaurantListViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * The restaurants a search found: the first tab of the search results.
 */
@DeclareViewModel(SearchedRestaurantListViewModel.class)
public class SearchedRestaurantListFragment extends BaseFragment<RecyclerBinding> {

    /**
     * Null until subscribeViewModel runs; showResults checks it to choose between passing the
     * result on and only storing it.
     */
    private SearchedRestaurantListViewModel viewModel;
    private SearchResponse searchResponse;
    private String scope;

    /**
     * Stores before forwarding, so a later subscription still receives the latest result. A second
     * call simply replaces the stored pair.
     */
    public void showResults(SearchResponse searchResponse, String scope) {
        this.searchResponse = searchResponse;
        this.scope = scope;
        if (viewModel != null) {
            viewModel.showSearchResult(searchResponse, scope);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searched_restaurant_list;
    }

    @Override
    public void initialize(Bundle savedInstance) {
    }

    @Override
    public void initializeView(RecyclerBinding dataBinding) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (SearchedRestaurantListViewModel) viewModel;
        // A null stored response means no search has been shown yet, so nothing is replayed.
        if (searchResponse != null) {
            this.viewModel.showSearchResult(searchResponse, scope);
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @SuppressWarnings("unchecked")
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                // Ignores modelClass and always returns the search-list view model, cast unchecked
                // to whatever type was asked for.
                return (VM) new SearchedRestaurantListViewModel(SearchedRestaurantListFragment.this, getViewBinding());
            }
        };
    }
}
