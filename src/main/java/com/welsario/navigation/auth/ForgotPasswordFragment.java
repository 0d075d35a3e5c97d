/*
 * Forgot-password screen that binds a ForgotPasswordViewModel, built by its own factory from this
 * fragment and the binding. The binding receives the view model, this fragment as form state, the
 * loading flag and the error-message source. The soft-input mode switches to resize while the
 * screen is active and back to unspecified on pause. The bottom navigation stays visible.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.welsario.R;
import com.welsario.binding.ForgotPasswordBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.authentication.ForgotPasswordViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(ForgotPasswordViewModel.class)
public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordBinding> {

    public ForgotPasswordFragment() {
    }

    @Override
   public int getPosition() {
        // Returns a string resource id rather than an index; the account tab's name resource
        // identifies the position.
        return R.string.NAME_TAB_ACCOUNT;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The unchecked cast ignores modelClass and always yields a
                // ForgotPasswordViewModel.
                return (T) new ForgotPasswordViewModel(ForgotPasswordFragment.this, getViewBinding());
            }
        };
    }

    @Override
    public void initializeView(ForgotPasswordBinding binding) {
    }

    @Override
    public String getTitle() {
        return getString(R.string.FORGOT_PASSWORD_TITLE);
    }

    @Override
    public void setup() {
        super.setup();
        // Resize mode lets the keyboard shrink the layout instead of covering the form.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset on pause so other screens do not inherit the resize mode.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        ForgotPasswordViewModel vm = (ForgotPasswordViewModel) viewModel;
        getViewBinding().setForgotPasswordViewModel(vm);
        getViewBinding().setFormState(this);
        // The loading indicator and the error text both read directly from view-model state, so
        // the fragment itself never updates them.
        getViewBinding().setLoading(vm.getIsTransparentLoading());

        getViewBinding().setErrorMessage(vm.getMessageText());
    }
}
