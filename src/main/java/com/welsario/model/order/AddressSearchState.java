/*
 * Fragment for the address form, built through a custom factory so that the view model gets the
 * application, this fragment, its arguments and its binding. The view model does the form's work.
 * The fragment only binds the view model, shows its loading state and hands it the change
 * observer. The button bar's right button cancels and its left button submits.
 */
package com.welsario.model.order;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.AddAddressBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.buttonbar.ButtonListenerSource;
import com.welsario.viewmodel.user.AddAddressViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * Adds an address, or edits the one in its arguments; the change observer hears when it was saved.
 */
@DeclareViewModel(AddAddressViewModel.class)
public class AddressSearchState extends BaseFragment<AddAddressBinding> implements ButtonListenerSource {

    private Observer<Boolean> changeObserver;

    @Override
    public void initializeView(AddAddressBinding viewBinding) {
        viewBinding.setAddressSearchState(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_address;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model receives the fragment's arguments and binding as they are when
                // create runs, and getActivity() must not be null at that moment.
                return (T) new AddAddressViewModel(getActivity().getApplication(), AddressSearchState.this, getArguments(), getViewBinding());
            }
        };
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        AddAddressViewModel model = (AddAddressViewModel) viewModel;
        getViewBinding().setViewModel(model);
        getViewBinding().setLoading(model.getIsTransparentLoading());
        // Passes the observer the field holds at subscription time. A later setChangeObserver call
        // does not reach the view model.
        model.observeSuccess(changeObserver);
    }

    @Override
    public View.OnClickListener getRightListener() {
        // Closes the screen without saving anything.
        return v -> popFromBackStack();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        // Looks up the view model when the button is clicked and hands the submit to it.
        return v -> ((AddAddressViewModel) getViewModel()).onSubmitClick(v);
    }

    public void setChangeObserver(Observer<Boolean> changeObserver) {
        this.changeObserver = changeObserver;
    }
}
