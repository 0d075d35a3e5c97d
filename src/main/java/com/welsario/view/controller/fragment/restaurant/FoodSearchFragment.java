/*
 * Builds its SortViewModel through its own factory, which gives the model the activity and this
 * fragment's binding. It also wires the binding's callback to this fragment. Each button press
 * arrives at onOptionSelected. That method may reset sorting, then notifies the search listener
 * and closes the screen.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.RestaurantButtonsBindingBase;
import com.welsario.model.util.FilteringProvider;
import com.welsario.viewmodel.restaurant.SortViewModel;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * The sort tab of the restaurant filters: the sort options ({@link SortViewModel}), a button that applies them and
 * one that clears them. Either way the list searches again and the screen closes.
 */
@DeclareViewModel(SortViewModel.class)
public class FoodSearchFragment extends MFragment<RestaurantButtonsBindingBase> implements RestaurantButtonsCallback {

    /**
     * Set through setSearchListener and may stay null, in which case a choice only closes the
     * screen.
     */
    private Consumer<Boolean> searchListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(RestaurantButtonsBindingBase binding) {
        binding.setCallback(this);
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Ignores modelClass and builds a SortViewModel, the class named in
                // @DeclareViewModel.
                return (T) new SortViewModel(getActivity(), getViewBinding());
            }
        };
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
    }

    @Override
    public void onOptionSelected(boolean second) {
        // When second is true, the shared FilteringProvider drops its sort and the view model
        // refills its options before the search runs.
        if (second) {
            FilteringProvider.getInstance().clearSort();
            ((SortViewModel) getViewModel()).populateSortOptions();
        }
        // Consumer.accept declares Exception, so a failing listener is caught and printed, and the
        // screen still closes.
        try {
            if (searchListener != null) {
                searchListener.accept(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getActivity().onBackPressed();
    }

    public void setSearchListener(Consumer<Boolean> searchListener) {
        this.searchListener = searchListener;
    }
}
