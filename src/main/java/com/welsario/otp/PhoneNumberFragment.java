/*
 * Asks for a mobile number and requests an OTP for it through OtpLoginWithSmsViewModel. The
 * keyboard's Go action and submit both run the Saripaar validator, and success passes the field
 * text to requestOtp. Each response shows the toolbar view briefly and then opens
 * VerifyOtpFragment with the response in its arguments. Inside an OtpContainerFragment, the number
 * is restored from savedPhoneNumber in setup and written back in onPause. openPasswordLogin
 * switches to PasswordLoginFragment in the same container.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.binding.FullScreenBaseBinding;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.response.OtpResponse;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.welsario.viewmodel.otp.OtpLoginWithSmsViewModel;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.List;

@DeclareViewModel(OtpLoginWithSmsViewModel.class)
public class PhoneNumberFragment extends BaseFragment<FullScreenBaseBinding> implements Validator.ValidationListener {
    private Validator validator;
    private OtpLoginWithSmsViewModel viewModel;

    /**
     * Emptiness is checked first, then the pattern: 09 followed by exactly nine digits. So
     * "09123456789" passes, while "9123456789" or "091234567890" fail with the phone message.
     */
    @Pattern(regex = "^09\\d{9}$", messageResId = R.string.validation_flag_phone, sequence = 2)
    @NotEmpty(messageResId = R.string.validation_flag_phone_required, sequence = 1)
    private EditText phoneField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_forgot_password;
    }

    @Override
    public void initializeView(FullScreenBaseBinding binding) {
        binding.setFragment(this);

        phoneField = binding.phoneField.getTextInputEditText();

        phoneField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                MViewHelper.hideSoftInput(textView);
                submit(textView);
                return true;
            }
            return false;
        });

        viewHelper = new TimedViewVisibility(binding.toolbarInclude.root);
    }

    public void submit(View view) {
        // Tracked on every submit, before validation, so invalid numbers are counted too.
        AnalyticsTracker.getInstance().track(AnalyticsEvent.SUBMIT_PHONE_NUMBER);

        MViewHelper.hideSoftInput(view);

        validator.validate();
    }

    @Override
    public String getTitle() {
        return getString(R.string.otp_email_login_title);
    }

    @Override
    public FullScreenMessage getFullScreenMessage() {
        return new FullScreenMessage(R.drawable.ic_mail, getString(R.string.otp_sms_login_message));
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void setup() {
        super.setup();

        if (getParentFragment() instanceof OtpContainerFragment)
            getViewBinding().phoneField.setText(((OtpContainerFragment) getParentFragment()).savedPhoneNumber);
    }

    /**
     * Shown through the activity's current transaction without animation; inside the container
     * that is the child frame.
     */
    public void openPasswordLogin() {
        ((MainActivity) getActivity()).getTransaction().display(new PasswordLoginFragment());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any text is saved, including an empty field, unlike the password screen, which saves
        // only digits.
        if (getParentFragment() instanceof OtpContainerFragment)
            ((OtpContainerFragment) getParentFragment()).savedPhoneNumber = getViewBinding().phoneField.getText();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        // String.valueOf turns the Editable into the number string that the view model requests an
        // OTP for.
        viewModel.requestOtp(String.valueOf(phoneField.getText()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (OtpLoginWithSmsViewModel) getViewModel();
        getViewBinding().setLoading(this.viewModel.getIsTransparentLoading());

        observeResponse();
        observeMessages();
    }

    private void observeResponse() {
        // Navigation waits for the temporary view to finish, which is why navigateToOtpVerify
        // checks isAdded first.
        viewModel.getResponse().observe(this, response -> {
            if (viewHelper != null)
                viewHelper.showTemporarily(() -> navigateToOtpVerify(response));
        });
    }

    private void observeMessages() {
        viewModel.getMessageObservable().observe(this, message -> {
            if (MVariableValidator.isValid(message)) {
                SnackbarHelper.showMessage(getActivity(), message);
            }
        });
    }

    private void navigateToOtpVerify(OtpResponse response) {
        // The delayed callback may run after the fragment was removed
        if (!isAdded())
            return;

        // Wrapped with Parceler under key_otp_response, the same key OtpContainerFragment uses
        // when it resumes a pending verification.
        Bundle bundle = new Bundle();
        bundle.putParcelable(getString(R.string.key_otp_response), Parcels.wrap(response));

        ((MainActivity) getActivity()).getTransaction().display(new VerifyOtpFragment(), bundle, R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
