/*
 * Fragment for changing the password. The binding gets this fragment, and a custom factory builds
 * the view model with the fragment and its binding. Only the loading state is bound here; the form
 * and its submission live in the view model.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.ChangePasswordBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.ChangePasswordViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(ChangePasswordViewModel.class)
public class PasswordFormState extends BaseFragment<ChangePasswordBinding> {

    @Override
    public void initializeView(ChangePasswordBinding viewBinding) {
        viewBinding.setPasswordFormState(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_change_password);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChangePasswordViewModel(PasswordFormState.this, getViewBinding());
            }
        };
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Only the loading state is bound, and no result is observed here.
        getViewBinding().setLoadingState(((ChangePasswordViewModel) viewModel).getIsTransparentLoading());
    }
}
