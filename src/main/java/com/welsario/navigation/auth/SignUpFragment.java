/*
 * Runs the sign-up screen. It inflates the sign-up layout and builds its SignUpViewModel through a
 * custom factory that passes in this fragment and its binding. It then links the view model and
 * its loading state into the binding. The fromRegistration flag, set from outside, is handed to
 * the view model and decides whether trackScreen also notifies MainActivity. initialize must run
 * before trackScreen, since trackScreen uses the fragment transaction built there to show a web
 * view in the home body container.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.welsario.R;
import com.welsario.binding.SignUpBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.viewmodel.authentication.SignUpViewModel;

import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(SignUpViewModel.class)
public class SignUpFragment extends BaseFragment<SignUpBinding> {

    /**
     * Defaults to false. It is read in subscribeViewModel and trackScreen, so setFromRegistration
     * must be called before those run to take effect.
     */
    private boolean fromRegistration;
    private MFragmentTransaction fragmentTransaction;

    private void configureActivity() {
        // Pressing Next on the password field moves focus to the email field. Returning true
        // consumes the action so the keyboard's default focus move is skipped, and any other
        // action returns false and is handled normally.
        getViewBinding().passwordInput.getTextInputEditText().setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_NEXT)) {
                getViewBinding().emailInput.requestFocus();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initializeView(SignUpBinding binding) {
        binding.setValidation(this);
        configureActivity();
    }

    @Override
    public String getTitle() {
        return getString(R.string.reg_title);
    }

    @Override
    public int getPosition() {
        return R.string.title_sign_up;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The requested modelClass is ignored. The view model gets the live binding, so
                // the binding must already exist when the provider asks for the model.
                return (T) new SignUpViewModel(SignUpFragment.this, getViewBinding());
            }
        };
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Screens shown through this transaction go into the activity's home_body container, not
        // this fragment's own views.
        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());
    }

    public void trackScreen() {
        // Moving focus to the container takes it off the input fields before the web view is
        // shown.
        getViewBinding().container.requestFocus();
        if (fromRegistration)
            ((MainActivity) getActivity()).dispatchViewModelAction();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.intent_data_key), "https://app.example/staticapp/law?inAppWebView=true");
        fragmentTransaction.display(new WebViewFragment(), bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the fragment is attached, when getActivity() returns
        // null, so the title is only set once an activity exists.
        if (isVisibleToUser && getActivity() != null) {
            getActivity().setTitle(R.string.reg_title);
        }
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Reads the fragment's own view model rather than the passed argument, and copies
        // fromRegistration into it as its main-flow flag.
        SignUpViewModel signUpViewModel = (SignUpViewModel) getViewModel();
        signUpViewModel.setInMainFlow(fromRegistration);
        getViewBinding().setSignUpViewModel(signUpViewModel);
        getViewBinding().setLoading(signUpViewModel.getIsTransparentLoading());
    }

    public void setFromRegistration(boolean fromRegistration) {
        this.fromRegistration = fromRegistration;
    }
}
