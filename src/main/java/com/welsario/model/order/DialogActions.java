/*
 * Fragment with three buttons. The first asks the view model for the location, the second opens
 * the address form directly, and the third only calls dispatchViewModelAction on MainActivity. The
 * location path is asynchronous: requestLocation runs in the view model, and the form opens only
 * when getLocationSaved posts true. The change observer set here is handed on to the
 * AddressSearchState form that gets opened.
 */
package com.welsario.model.order;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.ButtonsBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.viewmodel.MainViewModel;
import com.welsario.viewmodel.user.AddAddressSelectorViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * How to add an address: at the device's location (found, then stored as the default), by hand, or not now.
 * Either way of adding opens the address form; the change observer hears when an address was saved.
 */
@DeclareViewModel(AddAddressSelectorViewModel.class)
public class DialogActions extends BaseFragment<ButtonsBinding> {

    /**
     * Set by the caller before a form is opened, since openAddressForm copies it into the new
     * form.
     */
    private Observer<Boolean> changeObserver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_address_selector;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(ButtonsBinding viewBinding) {
        viewBinding.setActions(this);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        AddAddressSelectorViewModel model = (AddAddressSelectorViewModel) viewModel;
        getViewBinding().setLoading(model.getIsTransparentLoading());
        model.getLocationSaved().observe(this, saved -> {
            // A false or null value leaves this screen as it is.
            if (saved != null && saved)
                openAddressForm();
        });
    }

    public void onFirstButtonClick() {
        ((AddAddressSelectorViewModel) getViewModel()).requestLocation();
    }

    public void onSecondButtonClick() {
        openAddressForm();
    }

    /**
     * Runs only the activity call; no form is opened.
     */
    public void onThirdButtonClick() {
        ((MainActivity) getActivity()).dispatchViewModelAction();
    }

    private void openAddressForm() {
        ((MainActivity) getActivity()).dispatchViewModelAction();
        AddressSearchState form = new AddressSearchState();
        // Copies the observer as it stands now; changing the field afterwards does not affect this
        // form.
        form.setChangeObserver(changeObserver);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.add_key), true);
        ((MainViewModel) ((MainActivity) getActivity()).getViewModel()).getBodyTransaction().display(form, bundle, true);
    }

    public void setChangeObserver(Observer<Boolean> changeObserver) {
        this.changeObserver = changeObserver;
    }
}
