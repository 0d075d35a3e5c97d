/*
 * Lets the user set a new password after a verification step. The two fields must match exactly.
 * Saripaar then checks that each is non-empty and at least six characters long. Only after that
 * are both copied into the view model's request and submitted. initialize creates the validator,
 * initializeView picks the two inputs, and subscribeViewModel seeds the view model from the
 * verification response in the arguments. A response with a true status shows the inherited
 * viewHelper for a while and then leaves the screen.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.binding.FullScreenMessageBinding6;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.welsario.viewmodel.otp.OtpChangePasswordViewModel;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.List;

@DeclareViewModel(OtpChangePasswordViewModel.class)
public class ChangePasswordFragment extends BaseFragment<FullScreenMessageBinding6> implements Validator.ValidationListener {
    private Validator validator;
    private OtpChangePasswordViewModel viewModel;

    /**
     * The sequence values order the checks, so an empty field is reported as required, while a
     * non-empty value under six characters fails the length rule.
     */
    @Length(messageResId = R.string.validation_flag_password, min = 6, sequence = 2)
    @NotEmpty(messageResId = R.string.validation_flag_required, sequence = 1)
    private EditText passwordField;


    @Length(messageResId = R.string.validation_flag_password, min = 6, sequence = 2)
    @NotEmpty(messageResId = R.string.validation_flag_required, sequence = 1)
    private EditText confirmPasswordField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_change_password;
    }

    @Override
    public void initializeView(FullScreenMessageBinding6 binding) {
        binding.setUser(this);

        // passwordField is read from the binding's emailField input and confirmPasswordField from
        // its passwordField input. The validator annotations apply to these two references.
        passwordField = binding.emailField.getTextInputEditText();
        confirmPasswordField = binding.passwordField.getTextInputEditText();

        // Only the confirmation field submits on the keyboard's Go action. Returning true consumes
        // the event, and any other action falls through to default handling.
        confirmPasswordField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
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
        MViewHelper.hideSoftInput(view);

        // The match check runs before the validator. A mismatch such as "secret1" against
        // "secret2" sets an error on the confirmation field and sends nothing. Two empty fields do
        // match, and then fail the required rule.
        if (passwordField.getText().toString().contentEquals(confirmPasswordField.getText().toString())) {
            validator.validate();
        } else {
            confirmPasswordField.setError(getString(R.string.validation_flag_password_confirmation));
        }
    }

    @Override
    public FullScreenMessage getFullScreenMessage() {
        return new FullScreenMessage(R.drawable.applemobiletrad, getString(R.string.change_password_message));
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void setup() {
        super.setup();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        // Values are read again at success time, so they are the exact strings that passed the
        // match and length checks.
        viewModel.getRequest().setPassword(passwordField.getText().toString());
        viewModel.getRequest().setPasswordConfirmation(confirmPasswordField.getText().toString());

        viewModel.submit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // The view model is taken from getViewModel rather than from the parameter.
        this.viewModel = (OtpChangePasswordViewModel) getViewModel();
        getViewBinding().setLoading(this.viewModel.getIsTransparentLoading());

        // Without arguments there is no verification response to fill from, so the screen pops
        // itself and shows a message. The observers below are still registered.
        if (getArguments() != null)
            this.viewModel.fillFromVerification(Parcels.unwrap(getArguments().getParcelable(getActivity().getString(R.string.key_verify_response))));
        else {
            ((MainActivity) getActivity()).getTransaction().popFromBackStack();
            SnackbarHelper.showMessage(getActivity(), getString(R.string.request_is_not_correct));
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
            // Null responses and those with a false status are ignored, leaving the user on the
            // form.
            if (response == null || !response.isStatus())
                return;

            if (viewHelper != null)
                viewHelper.showTemporarily(() -> {
                    // The callback runs after the temporary display, when the fragment may already
                    // be detached, so it pops only while still added.
                    if (isAdded())
                        popFromBackStack();
                });
        });
    }
}
