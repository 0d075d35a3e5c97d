/*
 * Shows a food search result list by passing a stored SearchResponse, query and selected index to
 * SearchedFoodListViewModel. The arguments may arrive before or after the view model is
 * subscribed. setSearchArgs stores them and shows them at once only when the view model exists,
 * while subscribeViewModel shows whatever was stored earlier. trackScreen does the showing and
 * does nothing while no response is set.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welsario.R;
import com.welsario.binding.SearchedFoodListBinding;
import com.welsario.model.response.SearchResponse;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.restaurant.SearchedFoodListViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

@DeclareViewModel(SearchedFoodListViewModel.class)
public class SearchedFoodListFragment extends BaseFragment<SearchedFoodListBinding> implements MViewModelLifecycleObserver {

    /**
     * Stays null until subscribeViewModel runs, and its presence is the signal that results can be
     * shown.
     */
    private SearchedFoodListViewModel viewModel;
    SearchResponse searchResponse;
    String query;
    int selectedIndex;

    public void setSearchArgs(SearchResponse searchResponse, String query, int selectedIndex) {
        this.searchResponse = searchResponse;
        this.query = query;
        this.selectedIndex = selectedIndex;
        // Before subscription the values are only stored, and subscribeViewModel shows them later.
        if (viewModel != null) {
            trackScreen();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searched_food_list;
    }

    @Override
    public void initialize(Bundle savedInstance) {

    }

    @Override
    public void initializeView(SearchedFoodListBinding dataBinding) {

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Reads the fragment's own view model rather than using the parameter.
        this.viewModel = (SearchedFoodListViewModel) getViewModel();
        trackScreen();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @SuppressWarnings("unchecked")
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                // The view model is given this fragment and the binding that exists when create
                // runs.
                return (VM) new SearchedFoodListViewModel(SearchedFoodListFragment.this, getViewBinding());
            }
        };
    }

    public void trackScreen() {

        // A null response means no search arguments have been given yet, so nothing is shown until
        // a later setSearchArgs call.
        if (this.searchResponse != null) {
            viewModel.showResults(this.searchResponse, this.query, this.selectedIndex);
        }
    }
}
