/*
 * Hosts the restaurant filter screen: it inflates the filter layout, supplies a factory that
 * builds a FilterViewModel from the activity and this fragment's binding, binds that view model
 * into the layout, and passes two externally supplied callbacks on to it. Callers set the
 * callbacks through the setters, and subscribeViewModel hands them to the view model.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.FilterBinding;
import com.welsario.viewmodel.restaurant.FilterViewModel;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(FilterViewModel.class)

public class RestaurantFilterFragment extends MFragment<FilterBinding> {

    private io.reactivex.functions.Consumer<Boolean> selectCallback;
    private io.reactivex.functions.Consumer<Boolean> clearCallback;

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initializeView(FilterBinding viewBinding) {
        // Binding the view model lets the layout's expressions reach it directly.
        viewBinding.setFilterViewModel((FilterViewModel) getViewModel());
    }

    public void setClearCallback(io.reactivex.functions.Consumer<Boolean> clearCallback) {
        this.clearCallback = clearCallback;
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> viewModelClass) {
                // Ignores the requested class and always builds a FilterViewModel, casting it to
                // the caller's type.
                return (T) new FilterViewModel(getActivity(), getViewBinding());
            }
        };
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

        ((FilterViewModel) viewModel).setFilterChangedCallback(selectCallback);
        ((FilterViewModel) viewModel).setSortChangedCallback(clearCallback);



    }

    public void setSelectCallback(io.reactivex.functions.Consumer<Boolean> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }
}
