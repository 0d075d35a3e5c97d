/*
 * Requests a one-time SMS code for a phone number. Once the view model responds, it opens
 * VerifyOtpFragment with that response. The number must be non-empty and match ^09\d{9}$, an
 * 11-character value such as "09123456789". A logged-in user's stored number is shown and locked.
 * Otherwise the number is restored from, and saved back to, the parent container's
 * savedPhoneNumber. An argument flag sets the view model's smsSent, which switches the title and
 * footer to their confirm variants.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.binding.FullScreenMessageBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.response.OtpResponse;
import com.welsario.model.util.SessionProvider;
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
public class SmsLoginFragment extends BaseFragment<FullScreenMessageBinding> implements Validator.ValidationListener {
    private Validator validator;
    private OtpLoginWithSmsViewModel viewModel;

    /**
     * The regex needs exactly eleven digits starting with 09. "0912345678" (ten digits) and
     * "+989123456789" fail with the phone message, and an empty field gets the required message.
     */
    @Pattern(regex = "^09\\d{9}$", messageResId = R.string.validation_flag_phone, sequence = 2)
    @NotEmpty(messageResId = R.string.validation_flag_phone_required, sequence = 1)
    private EditText phoneField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_login_sms;
    }

    @Override
    public void initializeView(FullScreenMessageBinding binding) {
        binding.setFormState(this);

        phoneField = binding.inputField.getTextInputEditText();

        phoneField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                MViewHelper.hideSoftInput(textView);
                submit(textView);
                return true;
            }
            return false;
        });

        viewHelper = new TimedViewVisibility(binding.toolbarBinding.root);
    }

    public void submit(View view) {
        MViewHelper.hideSoftInput(view);

        validator.validate();
    }

    /**
     * Before subscribeViewModel sets viewModel, this falls back to the default title.
     */
    @Override
    public String getTitle() {
        if (viewModel != null && viewModel.smsSent)
            return getString(R.string.otp_sms_login_title_confirm);

        return getString(R.string.otp_sms_login_title);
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

        // A logged-in user's known number is fixed; otherwise restore the number typed in a sibling step
        if (SessionProvider.getInstance().getUser() != null && MVariableValidator.isValid(SessionProvider.getInstance().getUser().getMobileNumber())) {
            getViewBinding().inputField.setText(SessionProvider.getInstance().getUser().getMobileNumber());
            // Disabling the input keeps the session's number as the one submitted. onPause still
            // copies it into the parent's savedPhoneNumber.
            getViewBinding().inputField.getTextInputEditText().setEnabled(false);
        } else if (getParentFragment() instanceof OtpContainerFragment)
            getViewBinding().inputField.setText(((OtpContainerFragment) getParentFragment()).savedPhoneNumber);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getParentFragment() instanceof OtpContainerFragment) {
            ((OtpContainerFragment) getParentFragment()).savedPhoneNumber = getViewBinding().inputField.getText();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        // String.valueOf turns the Editable into its text, which has already matched the phone
        // pattern.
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

        // Without arguments, smsSent keeps whatever value the view model already holds.
        if (getArguments() != null)
            this.viewModel.smsSent = getArguments().getBoolean(getActivity().getString(R.string.key_is_register_flow));

        // The confirm layout hides the title and swaps the footer message. getTitle reads the same
        // flag.
        if (this.viewModel.smsSent) {
            getViewBinding().titleText.setVisibility(View.GONE);
            getViewBinding().footerText.setText(getString(R.string.otp_sms_login_message_confirm));
        }

        observeMessages();
        observeResponse();
    }

    private void observeMessages() {
        viewModel.getMessageObservable().observe(this, message -> {
            if (MVariableValidator.isValid(message)) {
                SnackbarHelper.showMessage(getActivity(), message);
            }
        });
    }

    private void observeResponse() {
        viewModel.getResponse().observe(this, response -> {
            // The response is forwarded without a status check, and only when the inherited
            // viewHelper exists.
            if (viewHelper != null)
                viewHelper.showTemporarily(() -> navigateToOtpVerify(response));
        });
    }

    private void navigateToOtpVerify(OtpResponse response) {
        // The delayed callback may run after the fragment was removed
        if (!isAdded())
            return;

        // The verify screen receives the response wrapped by Parceler under key_otp_response,
        // along with a register-verify flag that is always true here.
        Bundle bundle = new Bundle();
        bundle.putParcelable(getString(R.string.key_otp_response), Parcels.wrap(response));
        bundle.putBoolean(getString(R.string.key_is_register_verify), true);

        ((MainActivity) getActivity()).getTransaction().display(new VerifyOtpFragment(), bundle, R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
