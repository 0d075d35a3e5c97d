/*
 * Collects a name, an email and an optional password for a user whose one-time code has just been
 * verified, and submits a registration through OtpRegisterViewModel. subscribeViewModel fills the
 * request from the verification response passed in the arguments, or leaves the screen with a
 * support message when there are no arguments, then binds loading and the request to the layout
 * and starts the observers. onSubmitClick checks the password only while the switch is on, and
 * validateInputs then requires a name and an email before calling submit. When a session is
 * emitted, a success message is shown for a while, after which the user goes to the profile or,
 * inside the login flow, the activity's pending action is dispatched.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welsario.R;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.model.order.ProfileFragment;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.viewmodel.otp.OtpRegisterViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

@DeclareViewModel(OtpRegisterViewModel.class)
public class RegisterOtpFragment extends BaseFragment<com.welsario.binding.OtpRegisterBinding> {

    private OtpRegisterViewModel registerViewModel;
    private EditText nameInput;
    private EditText emailInput;
    private EditText passwordInput;
    private MFragmentTransaction fragmentTransaction;
    /**
     * True only when the parent is an OtpContainerFragment whose isShowToolbarAction returns true;
     * it decides between opening the profile and dispatching the activity action.
     */
    private boolean fromLoginFlow;

    public void onSubmitClick(View view) {
        MViewHelper.hideSoftInput(view);
        // The switch decides whether a password is part of the request; when it is off the
        // password is set to null, so a value typed earlier is not sent.
        if (getViewBinding().switchView.isChecked()) {
            // Accepts a password only if it passes MVariableValidator and has at least 6
            // characters; for example "abc12" (5 characters) shows the length error and nothing is
            // submitted.
            if (MVariableValidator.isValid(passwordInput.getText().toString()) && passwordInput.getText().toString().length() >= 6) {
                registerViewModel.getRequest().setPassword(passwordInput.getText().toString());
                // The password is stored on the request before name and email are checked, so it
                // stays set even when validateInputs rejects the form.
                validateInputs();
            } else {
                SnackbarHelper.showMessage(getActivity(), getString(R.string.resId_passwordLengthError));
            }
        } else {
            registerViewModel.getRequest().setPassword(null);
            validateInputs();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_otpRegister);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Transactions target the home_body container of the activity's fragment manager, so the
        // web view and profile screens replace the main content rather than sitting inside the
        // parent fragment.
        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());
        Fragment parent = getParentFragment();

        // Without an OtpContainerFragment parent, fromLoginFlow keeps its default of false.
        if (parent != null && parent instanceof OtpContainerFragment) {
            fromLoginFlow = ((OtpContainerFragment) parent).isShowToolbarAction();
        }
    }

    @Override
    public void setup() {
        super.setup();
    }

    public void onTermsClick() {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.resId_url), "https://shop.example/staticapp/law?inAppWebView=true");
        fragmentTransaction.display(new WebViewFragment(), bundle);
        // Inside the login flow, opening the terms page also dispatches the activity's pending
        // action.
        if (fromLoginFlow) {
            ((MainActivity) getActivity()).dispatchViewModelAction();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        registerViewModel = (OtpRegisterViewModel) getViewModel();
        // The verification response is read under the same key that
        // VerifyOtpFragment.navigateToRegister writes; without arguments there is nothing to
        // register against, so the screen pops itself, while the observers below are still
        // attached.
        if (getArguments() != null) {
            registerViewModel.fillFromVerification(Parcels.unwrap(getArguments().getParcelable(getActivity().getString(R.string.resId_otpVerifyResponse))));
            // The second input is filled from the verification response and locked so the user
            // cannot change it.
            getViewBinding().secondInput.getTextInputEditText().setEnabled(false);
        } else {
            ((MainActivity) getActivity()).getTransaction().popFromBackStack();
            SnackbarHelper.showMessage(getActivity(), getString(R.string.message_contactSupport));
        }

        getViewBinding().setLoading(registerViewModel.getIsTransparentLoading());
        getViewBinding().setOtpRegister(registerViewModel.getRequest());

        observeMessages();
        observeRegistration();
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_register;
    }

    private void observeMessages() {
        registerViewModel.getMessageObservable().observe(this, message -> {
            if (MVariableValidator.isValid(message)) {
                SnackbarHelper.showMessage(getActivity(), message);
            }
        });
    }

    private void observeRegistration() {
        registerViewModel.getSession2().observe(this, session -> {
            AnalyticsTracker.getInstance().track(AnalyticsEvent.SIGN_UP);
            getViewBinding().setMessage(new FullScreenMessage(R.drawable.ic_checkmark, String.format(getString(R.string.resId_successfulRegisterFormat), session.getUser().getFullName())));
            ((MainActivity) getActivity()).setToolbarEnabled(true);
            // viewHelper is created in initializeView; while it is null, neither the success
            // message timing nor the navigation after it runs.
            if (viewHelper != null) {
                viewHelper.showTemporarily(() -> {
                    // The callback runs after a delay, so the fragment may already be detached;
                    // the isAdded check stops it from using the activity then.
                    if (!isAdded())
                        return;
                    if (!fromLoginFlow) {
                        ((MainActivity) getActivity()).popBackStackTo(HomeFragment.class.getSimpleName());
                        fragmentTransaction.display(new ProfileFragment());
                    } else {
                        ((MainActivity) getActivity()).dispatchViewModelAction();
                    }
                });
            }
        });
    }

    private boolean validateInputs() {
        // Name is checked before email; the first empty field shows a toast and stops, so submit
        // runs only when both are valid.
        if (!MVariableValidator.isValid(nameInput.getText())) {
            Toast.makeText(getContext(), "لطفا نام را وارد نمایید.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!MVariableValidator.isValid(emailInput.getText())) {
            Toast.makeText(getContext(), "لطفا ایمیل را وارد نمایید.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The result does not come back from submit; it arrives through getSession2 and the
        // message observable observed in subscribeViewModel.
        registerViewModel.submit();
        return true;

    }

    @Override
    public void initializeView(com.welsario.binding.OtpRegisterBinding viewBinding) {
        viewBinding.setViewModel(this);
        // thirdInput holds the name, firstInput the email and fourthInput the password; these
        // names refer to layout positions, not to order of entry.
        nameInput = viewBinding.thirdInput.getTextInputEditText();
        emailInput = viewBinding.firstInput.getTextInputEditText();
        passwordInput = viewBinding.fourthInput.getTextInputEditText();
        // The password field is shown only while the switch is checked, matching the check in
        // onSubmitClick.
        viewBinding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                viewBinding.fourthInput.setVisibility(View.VISIBLE);
            else
                viewBinding.fourthInput.setVisibility(View.GONE);
        });
        viewHelper = new TimedViewVisibility(viewBinding.header.root);
    }


}
