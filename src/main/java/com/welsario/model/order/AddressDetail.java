/*
 * Fragment that asks its view model for the organization's addresses, shows their names in a
 * spinner, and on click saves the selected address with the text from the second input. The
 * addresses field and the spinner's adapter are rebuilt together on every list update, so a
 * spinner position indexes straight into that field. Success comes through getAddressLiveData and
 * closes the screen.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.welsario.R;
import com.welsario.binding.AddOrganizationAddressBinding;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.view.OrganizationBaseAddress;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.user.AddOrganizationAddressViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one of the organization's addresses (chosen in the spinner) with the user's description to the user's
 * organization addresses.
 */
@DeclareViewModel(AddOrganizationAddressViewModel.class)
public class AddressDetail extends BaseFragment<AddOrganizationAddressBinding> {

    /**
     * Starts empty, so a click before the first list arrives sees a size of 0 and returns.
     */
    private List<OrganizationBaseAddress> addresses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_organization_address;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_add_organization_address);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(AddOrganizationAddressBinding viewBinding) {
        viewBinding.setDetail(this);
        viewBinding.setErrorAction(createErrorAction());
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        AddOrganizationAddressViewModel model = (AddOrganizationAddressViewModel) viewModel;
        getViewBinding().setAddressViewModel(model);
        getViewBinding().setBusy(model.getIsTransparentLoading());
        model.getAddressListLiveData().observe(this, list -> {
            // Replaces the list rather than appending to it. The names are built in the same
            // order, so spinner position i always matches addresses.get(i).
            addresses = list;
            List<String> names = new ArrayList<>();
            for (OrganizationBaseAddress address : list)
                names.add(address.getName());
            getViewBinding().spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
        });
        model.getMessageLiveData().observe(this, message -> {
            if (MVariableValidator.isValid(message))
                SnackbarHelper.showMessage(getActivity(), message);
        });
        // The posted address is not read; any value closes the screen.
        model.getAddressLiveData().observe(this, address -> popFromBackStack());
        // Asks for the list each time the view model is subscribed, after the observers are in
        // place.
        model.loadAddresses();
    }

    public void onClick(View view) {
        int position = getViewBinding().spinner.getSelectedItemPosition();
        // Returns without saving when nothing is selected (the spinner reports -1), when the
        // position lies outside the current list, or when the chosen entry's id is -1. For
        // example, with an empty list the position is -1, the first test fails and the click does
        // nothing.
        if (position < 0 || position >= addresses.size() || addresses.get(position).getId() == -1)
            return;
        ((AddOrganizationAddressViewModel) getViewModel()).saveAddress(new BUserOrganizationAddress(
                addresses.get(position).getId(), String.valueOf(getViewBinding().secondInput.getText())));
    }
}
