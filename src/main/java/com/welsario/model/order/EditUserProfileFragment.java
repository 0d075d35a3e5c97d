/*
 * Fragment that builds its EditUserProfileViewModel through a custom factory, passing the activity
 * and the binding, and then binds the view model into the layout. The view model carries the form.
 * The fragment only waits for a response and leaves the back stack when one arrives.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.EditUserProfileBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.EditUserProfileViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/** The screen the profile header's edit button opens: the user's name, email, mobile number and organization code. */
@DeclareViewModel(EditUserProfileViewModel.class)
public class EditUserProfileFragment extends BaseFragment<EditUserProfileBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_user_profile;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_edit_profile);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Gets the activity itself rather than the application, so the view model holds
                // the activity's context together with the binding.
                return (T) new EditUserProfileViewModel(getActivity(), getViewBinding());
            }
        };
    }

    @Override
    public void initializeView(EditUserProfileBinding viewBinding) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        EditUserProfileViewModel model = (EditUserProfileViewModel) viewModel;
        getViewBinding().setViewModel(model);
        // Any response value pops this screen; its contents are not checked here.
        model.getResponseLiveData().observe(this, response -> popFromBackStack());
    }
}
