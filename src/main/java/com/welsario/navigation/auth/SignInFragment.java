/*
 * Sign-in screen that binds a SignInViewModel to its layout and routes the user once the view
 * model reports a sign-in result. The factory builds the view model from the application, this
 * fragment, the binding and the account-linking flag, so setAccountLinking has to be called before
 * the view model is created. subscribeViewModel puts the view model on the binding and starts
 * observing its result, which is sent to mobile verification or home through the transaction
 * created in initialize. Lifecycle and result callbacks forward Google client setup, teardown,
 * account results and permission grants to the view model.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.SignInBinding2;
import com.welsario.ui.base.HomeFragment;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.viewmodel.authentication.SignInViewModel;

import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(SignInViewModel.class)
public class SignInFragment extends BaseFragment<SignInBinding2> {

    /**
     * When true, a sign-in result is handed to the activity instead of being navigated here.
     */
    private boolean fromRegistration;
    private MFragmentTransaction fragmentTransaction;

    /**
     * Observes the result with this fragment as lifecycle owner, so delivery follows the
     * fragment's lifecycle; fragmentTransaction must already be set by initialize when a result
     * arrives.
     */
    private void applyActivityOption() {
        ((SignInViewModel) getViewModel()).getSignInResult().observe(this, response -> {
            ((MainActivity) getActivity()).setToolbarEnabled(true);
            if (!fromRegistration) {
                // Home is shown only when goTo equals the home value and the user's mobile is
                // verified; for example goTo home with an unverified mobile still goes to
                // verification.
                if (!response.getGoTo().equals(getString(R.string.goto_move_to_home)) || !response.getResult().getSession().getUser().isMobileVerified()) {
                    // Pops this screen first so the next screen takes its place on the back stack.
                    fragmentTransaction.popFromBackStack();
                    fragmentTransaction.display(new MobileVerificationFragment(), true);
                } else {
                    fragmentTransaction.popFromBackStack();
                    fragmentTransaction.display(new HomeFragment());
                }
            } else {
                ((MainActivity) getActivity()).dispatchViewModelAction();
            }
        });
    }

    /**
     * Only takes effect if called before the factory creates the view model, because the flag is
     * read once at creation.
     */
    public void setAccountLinking(boolean accountLinking) {
        this.accountLinking = accountLinking;
    }

    private boolean accountLinking;

    @Override
    public int getPosition() {
        return R.string.title_sign_in;
    }

    @Override
    public void initializeView(SignInBinding2 binding) {
    }

    public void trackScreen() {
    }

    public void configureActivity() {
    }

    @Override
    public String getTitle() {
        return getString(R.string.signin_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model receives this fragment and the current binding, so the binding
                // must exist when the provider first asks for the view model.
                return (T) new SignInViewModel(getActivity().getApplication(),
                        SignInFragment.this,
                        getViewBinding(),
                        accountLinking);
            }
        };
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Screens are swapped into the activity's home_body container through its support fragment
        // manager.
        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 2000 is handled; its returned intent goes to the view model's
            // Google sign-in handler, and other codes are ignored.
            case 2000:
                ((SignInViewModel) getViewModel()).onGoogleSignInResult(data);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model may not exist yet on an early pause, so the Google disconnect is skipped
        // then.
        if (getViewModel() != null)
            ((SignInViewModel) getViewModel()).disconnectGoogle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 42) {
            // An empty result array, as when the request is interrupted, or a denied first
            // permission leaves the account request unsent.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((SignInViewModel) getViewModel()).requestGoogleAccount();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-creates the Google client on every resume, pairing with the disconnect in onPause.
        if (getViewModel() != null)
            ((SignInViewModel) getViewModel()).initGoogleClient();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity is null while detached, so the title is only set when attached and visible.
        if (isVisibleToUser && getActivity() != null) {
            getActivity().setTitle(R.string.signin_title);
        }
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Reads the fragment's own view model rather than the passed parameter before binding it.
        SignInViewModel signInViewModel = (SignInViewModel) getViewModel();
        getViewBinding().setSignInViewModel(signInViewModel);
        applyActivityOption();
    }

    public void setFromRegistration(boolean fromRegistration) {
        this.fromRegistration = fromRegistration;
    }
}
