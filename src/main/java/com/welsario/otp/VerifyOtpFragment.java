/*
 * Lets the user type the one-time code sent to a recipient and verifies it through
 * OtpVerifyViewModel, while OtpLoginWithSmsViewModel is used only to resend a code.
 * subscribeViewModel reads the OTP response and the forgotten-password flag from the arguments,
 * sizes the digit entry to the code length and attaches the observers. Verification starts from
 * the verify button, the keyboard's Go action or the digit entry filling up. The view model
 * answers either with a login, which leads to the profile or to the activity's pending action, or
 * with a register result, which opens RegisterOtpFragment. The pending OTP response is shared
 * through GlobalProvider and cleared when the screen navigates away, and the view model's
 * countdown timer is cancelled in onDestroy.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.welsario.R;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.model.order.ProfileFragment;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.view.util.components.ChiliDigitEntry;
import com.welsario.viewmodel.otp.OtpLoginWithSmsViewModel;
import com.welsario.viewmodel.otp.OtpVerifyViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

@DeclareViewModel(OtpVerifyViewModel.class)
public class VerifyOtpFragment extends BaseFragment<com.welsario.binding.OtpVerifyBinding> implements ChiliDigitEntry.DigitsFinishListener {

    private OtpVerifyViewModel verifyViewModel;
    private OtpLoginWithSmsViewModel loginViewModel;
    private MFragmentTransaction fragmentTransaction;

    /**
     * Set in initialize from the parent OtpContainerFragment; it decides where a successful login
     * leads and whether the OTP response is published in subscribeViewModel.
     */
    private boolean fromLoginFlow;

    public void onVerifyClick(View view) {

        if (validateCode()) {
            // The keyboard is hidden only for a valid code, so after a wrong-code message the user
            // can keep typing.
            MViewHelper.hideSoftInput(view);
            // The verify result arrives through the login or register observables, not as a return
            // value.
            verifyViewModel.verifyOtp(verifyViewModel.generateOtpVerifyBody(getViewBinding().digitEntry.getCode()));
        }

    }

    private void navigateToRegister(OtpVerifyResponse response) {
        // The shared OTP response is cleared before the isAdded check, so it is dropped even if
        // the fragment has already gone.
        GlobalProvider.getInstance().setOtpResponse(null);
        if (!isAdded())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(getString(R.string.resId_otpVerifyResponse), Parcels.wrap(response));
        // The register screen replaces this one with slide animations; the bundle carries the
        // verify response under the key RegisterOtpFragment reads.
        if (getActivity() != null && isAdded())
            ((MainActivity) getActivity()).getTransaction().display(new RegisterOtpFragment(), bundle, MFragmentTransaction.DisplayType.REPLACE, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void navigateToLoggedIn(OtpVerifyResponse response) {
        GlobalProvider.getInstance().setOtpResponse(null);
        if (!isAdded())
            return;
        Bundle bundle = new Bundle();
        // Only a password reset passes the flag and the response on to the profile; otherwise the
        // profile gets an empty bundle.
        if (verifyViewModel.hasForgottenPassword) {
            bundle.putBoolean(getString(R.string.resId_fromResetPassword), true);
            bundle.putParcelable(getString(R.string.resId_otpVerifyResponse), Parcels.wrap(response));
        }
        // Popping back to HomeFragment before showing the profile leaves home directly under it,
        // so back from the profile returns home.
        if (getActivity() != null)
            ((MainActivity) getActivity()).popBackStackTo(HomeFragment.class.getSimpleName());
        fragmentTransaction.display(new ProfileFragment(), bundle);

        // Inside the login flow the activity's pending action is dispatched as well, after the
        // profile is shown.
        if (fromLoginFlow && getActivity() != null)
            ((MainActivity) getActivity()).dispatchViewModelAction();
    }

    private boolean validateCode() {
        // The code must be valid and exactly otpLength characters long; with an otpLength of 5,
        // "1234" shows the wrong-code message and "12345" passes.
        if (MVariableValidator.isValid(getViewBinding().digitEntry.getCode()) && getViewBinding().digitEntry.getCode().length() == verifyViewModel.otpResponse.getOtpLength()) {
            return true;
        } else {
            SnackbarHelper.showMessage(getActivity(), getString(R.string.message_wrongCode));
        }
        return false;
    }

    @Override
    public void onDigitsFinished(String code, boolean isFinished) {
        // Finishing the digits goes through the same path as tapping verify, including the length
        // check; the code and isFinished arguments are not used.
        onVerifyClick(getViewBinding().verifyButton);
    }

    @Override
    public void initializeView(com.welsario.binding.OtpVerifyBinding viewBinding) {
        viewBinding.setViewModel(this);
        viewBinding.digitEntry.setOnDigitsFinishListener(this);

        // Only IME_ACTION_GO is consumed; other actions return false so the editor's default
        // handling continues.
        viewBinding.digitEntry.setOnImeOptionClickListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                MViewHelper.hideSoftInput(v);
                onVerifyClick(v);
                return true;
            } else {
                return false;
            }
        });
        viewHelper = new TimedViewVisibility(viewBinding.container.root);
    }

    private void observeLogin() {
        verifyViewModel.getLoginObservable().observe(this, response -> {
            if (response == null) return;
            AnalyticsTracker.getInstance().track(AnalyticsEvent.SIGN_IN);
            getViewBinding().setMessage(new FullScreenMessage(R.drawable.ic_checkmark, String.format(getString(R.string.resId_successfulRegisterFormat), response.getSession().getUser().getFullName())));
            if (getActivity() != null)
                ((MainActivity) getActivity()).setToolbarEnabled(true);
            if (viewHelper != null) {
                viewHelper.showTemporarily(() -> {
                    // Outside the login flow, or when the password was forgotten even inside it,
                    // the user goes to the profile; otherwise only the activity's pending action
                    // is dispatched.
                    if (!fromLoginFlow || verifyViewModel.hasForgottenPassword) {
                        navigateToLoggedIn(response);
                    } else if (getActivity() != null) {
                        ((MainActivity) getActivity()).dispatchViewModelAction();
                    }
                });
            }
        });
    }

    private void observeMessages() {
        verifyViewModel.getMessageObservable().observe(this, message -> {
            if (MVariableValidator.isValid(message))
                SnackbarHelper.showMessage(getActivity(), message);
        });
    }

    private void observeSecret() {
        loginViewModel.getResponse().observe(this, response -> {
            // A resent code comes with a new secret, which is copied into otpResponse so the next
            // verification uses it.
            if (response != null) {
                verifyViewModel.otpResponse.setSecret(response.getSecret());
            }
            // The response is stored even when null, which clears the shared value.
            GlobalProvider.getInstance().setOtpResponse(response);
        });
    }

    private void observeRegister() {
        verifyViewModel.getRegisterObservable().observe(this, response -> {
            // A register result means the recipient has no account yet; the message is shown
            // briefly before moving to RegisterOtpFragment.
            getViewBinding().setMessage(new FullScreenMessage(R.drawable.ic_chili, getString(R.string.message_registerSuccess)));
            if (viewHelper != null)
                viewHelper.showTemporarily(() -> navigateToRegister(response));
        });
    }

    private void observeResend() {
        verifyViewModel.getResendObservable().observe(this, isVisible -> {
            // A null value is treated like false and hides the resend view.
            if (isVisible != null && isVisible) {
                getViewBinding().resendView.setVisibility(View.VISIBLE);
            } else {
                getViewBinding().resendView.setVisibility(View.GONE);
            }
        });
    }

    private void observeTimer() {
        verifyViewModel.getTimeObservable().observe(this, s -> {
            getViewBinding().timerView.setText(s);
        });
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_verify;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_verifyOtp);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // This view model is obtained from ViewModelProviders for this fragment, separately from
        // the one declared by the annotation.
        loginViewModel = ViewModelProviders.of(this).get(OtpLoginWithSmsViewModel.class);
        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof OtpContainerFragment) {
            fromLoginFlow = ((OtpContainerFragment) parent).isShowToolbarAction();
        }
    }

    @Override
    public void setup() {
        super.setup();
    }

    public void onBackClick() {
        GlobalProvider.getInstance().setOtpResponse(null);
        if (getActivity() != null)
            ((MainActivity) getActivity()).getTransaction().popFromBackStack();
    }

    public void onResendClick() {
        // Requests a new code for the same recipient and restarts the timer, whose text reaches
        // timerView through observeTimer.
        loginViewModel.requestOtp(verifyViewModel.otpResponse.getRecipient());
        verifyViewModel.createTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from ticking and updating observers after the fragment is
        // destroyed.
        CountDownTimer countDownTimer = verifyViewModel.getCountDownTimer();
        if (countDownTimer != null)
            countDownTimer.cancel();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        verifyViewModel = (OtpVerifyViewModel) getViewModel();
        if (getArguments() != null) {
            if (getActivity() != null)
                verifyViewModel.otpResponse = Parcels.unwrap(getArguments().getParcelable(getActivity().getString(R.string.resId_otpResponse)));
            verifyViewModel.hasForgottenPassword = getArguments().getBoolean(getString(R.string.resId_hasForgottenPassword));
            getViewBinding().message.setText(String.format(getString(R.string.resId_otpMessageFormat), verifyViewModel.otpResponse.getRecipient()));

            getViewBinding().setLoading(verifyViewModel.getIsTransparentLoading());
            // The digit entry is sized to the OTP length, the same length validateCode requires.
            getViewBinding().digitEntry.setDigitCount(verifyViewModel.otpResponse.getOtpLength());
            // Outside the login flow the response is published to GlobalProvider here; inside it,
            // the shared value is written by observeSecret.
            if (!fromLoginFlow) {
                GlobalProvider.getInstance().setOtpResponse(verifyViewModel.otpResponse);
            }
        } else {
            // Without arguments there is no recipient or code length, so the screen pops itself
            // and shows a support message.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).getTransaction().popFromBackStack();
            }
            SnackbarHelper.showMessage(getActivity(), getString(R.string.message_contactSupport));
        }
        // Observers are attached in both branches, including when the screen has just popped
        // itself.
        observeMessages();
        observeSecret();

        observeLogin();
        observeRegister();
        observeTimer();
        observeResend();
    }

}
