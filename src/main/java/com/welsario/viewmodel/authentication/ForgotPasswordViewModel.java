/*
 * Backs the forgot-password form. submit hides the keyboard and picks one rule for the input
 * field: a mobile rule if the text is all digits, an email rule otherwise. It then runs the
 * validator, which also applies the NotEmpty annotation on that field. After validation passes,
 * the request is built from the email field set through setEmail. On a server success the message
 * text and back-button icon are updated to match the input type, and errors and failures are shown
 * as snackbars. The transparent loading flag is raised in onPreRequest and cleared by every result
 * callback.
 */
package com.welsario.viewmodel.authentication;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.binding.ForgotPasswordBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.welsario.view.util.validationrules.EmailRule;
import com.welsario.view.util.validationrules.MobileRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

/**
 * Prepare data and make logic necessary for the ForgotPassword fragment
 * This class represent view model of that and
 * is responsible for providing required data for the view
 */
public class ForgotPasswordViewModel extends MAndroidViewModel implements Validator.ValidationListener, MRequestable<BaseResponse> {

    /**
     * Saripaar reads this annotation from the object passed to new Validator(this), so the field
     * must hold the view before validate runs.
     */
    @NotEmpty(sequence = 1, messageResId = R.string.msg_empty)
    private EditText emailInput;

    private Activity activity;
    private Validator validator;
    private ForgotPasswordBinding binding;
    private ApiRequest<BaseResponse> request;
    private ObservableBoolean transparentLoading;
    private ObservableField<String> messageText;
    /**
     * Set through setEmail and sent as-is to getUserByPhone; the validator never checks this
     * field, only the EditText.
     */
    private String email;
    private MobileRule mobileRule;
    private EmailRule emailRule;

    public ForgotPasswordViewModel(MFragment fragment, ForgotPasswordBinding binding) {
        super(fragment.getActivity().getApplication());
        activity = fragment.getActivity();
        transparentLoading = new ObservableBoolean(false);
        messageText = new ObservableField<>("");
        this.binding = binding;
        validator = new Validator(this);
        validator.setValidationListener(this);
        emailRule = new EmailRule(2);
        mobileRule = new MobileRule(2);
        request = new ApiRequest<>();
        // the view checked by the validation rules
        emailInput = binding.emailInput.getTextInputEditText();
        // The callback is registered in the constructor, so every request made after submit
        // reports to this object.
        request.setCallback(this);
    }

    private void updateHint() {
        String hintText = getApplication().getString(R.string.hint_email);
        int imageRsc = R.drawable.ic_back;
        if (TextUtils.isDigitsOnly(emailInput.getText().toString())) {
            hintText = getApplication().getString(R.string.hint_phone_numberl);
            imageRsc = R.drawable.ic_chat_back;
        }
        // The chosen hint is inserted into the message_forgot_pass template.
        messageText.set(String.format(getApplication().getString(R.string.message_forgot_pass), hintText));
        binding.backButton.setImageResource(imageRsc);
    }

    private void refreshHint() {
        updateHint();
    }

    @Override
    public void onSuccess(BaseResponse o) {
        transparentLoading.set(false);
        // The hint and icon are refreshed only after a successful request, so messageText stays
        // empty until then.
        refreshHint();
    }

    public ObservableField<String> getMessageText() {
        return messageText;
    }

    public String getEmail() {
        return email;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    @Override
    public void onError(Throwable throwable) {
        SnackbarHelper.showMessage(activity, throwable.getMessage());
        transparentLoading.set(false);
    }

    @Override
    public void onFail(MFailureResponse<?> mFailureResponse) {
        // Assumes the failure payload is a BaseResponse; any other type throws ClassCastException
        // here.
        SnackbarHelper.showMessage(activity, (((BaseResponse) mFailureResponse.getResponse()).getMessage()));
        transparentLoading.set(false);
    }

    @Override
    public void onPreRequest() {
        transparentLoading.set(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(activity, errors);
    }

    @Override
    public void onValidationSucceeded() {
        // Send the request if input was valid
        request.setObservable(ApiService.getUserByPhone(email));
        request.executeInBackground();
    }

    public void submit(View v) {
        MViewHelper.hideSoftInput(v);
        // Clears the rule added by the previous submit, so exactly one of the mobile or email
        // rules applies to each validation.
        validator.removeRules(emailInput);
        // Uses the same digits-only test as updateHint, so the rule and the hint always agree on
        // the input type.
        if (TextUtils.isDigitsOnly(emailInput.getText().toString()))
            validator.put(emailInput, mobileRule);
        else
            validator.put(emailInput, emailRule);
        validator.validate();
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
