/*
 * Fragment that puts an address from its arguments into the view model and the text input, then
 * sends the edited text back through submitAddress when the user submits. subscribeViewModel has
 * to run before onSubmitClick, because the submit reads the address the view model was given
 * there. Loading state, messages and the success result all come back from the view model as
 * LiveData observed with this fragment as the owner.
 */
package com.welsario.model.order;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.EditAddressBinding;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.user.EditOrganizationAddressViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

/**
 * Edits the description of one of the user's organization addresses (given in the arguments); the change
 * observer hears when it was saved.
 */
@DeclareViewModel(EditOrganizationAddressViewModel.class)
public class AddressActions extends BaseFragment<EditAddressBinding> {

    /**
     * Set by whoever opens this screen. It may stay null, and then a success only closes the
     * screen.
     */
    private Observer<Boolean> changeObserver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_organization_address;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(EditAddressBinding viewBinding) {
        viewBinding.setActions(this);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        EditOrganizationAddressViewModel model = (EditOrganizationAddressViewModel) viewModel;
        // Without arguments, the view model is not given an address and the input stays empty.
        if (getArguments() != null) {
            UserOrganizationAddress address = Parcels.unwrap(getArguments().getParcelable(getString(R.string.address_object_key)));
            model.setOrganizationAddress(address);
            getViewBinding().input.setText(address.getAddressDescription());
        }
        getViewBinding().setEnabled(model.getIsTransparentLoading());
        model.getMessageLiveData().observe(this, message -> {
            // Messages that MVariableValidator rejects, null among them, are not shown.
            if (MVariableValidator.isValid(message))
                SnackbarHelper.showMessage(getActivity(), message);
        });
        // Any posted value closes the screen, true or false alike. The observer hears the value
        // before the back stack pops.
        model.getSuccess().observe(this, success -> {
            if (changeObserver != null)
                changeObserver.onChanged(success);
            popFromBackStack();
        });
    }

    public void onSubmitClick(View view) {
        EditOrganizationAddressViewModel model = (EditOrganizationAddressViewModel) getViewModel();
        UserOrganizationAddress address = model.getOrganizationAddress();
        // Both ids are kept as strings and parsed here, so an id that is not numeric throws
        // NumberFormatException. The description sent is the input's current text, not the text
        // that was loaded.
        model.submitAddress(new BUserOrganizationAddress(Integer.parseInt(address.getId()),
                Integer.parseInt(address.getOrganizationAddressId()), String.valueOf(getViewBinding().input.getText())));
    }

    public void setChangeObserver(Observer<Boolean> changeObserver) {
        this.changeObserver = changeObserver;
    }
}
