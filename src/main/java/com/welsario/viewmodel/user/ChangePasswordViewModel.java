/*
 * Backs the change-password screen. onStart must run before a submit: it takes the new-password
 * and confirmation fields from the binding, binds the request body and sets this class as the
 * request callback. A submit runs Saripaar validation over the annotated fields, and only success
 * sends the request. The callbacks show the server message, toggle the loading overlay and the
 * base state, and on success clear the inputs and leave the screen.
 */
package com.welsario.viewmodel.user;

import com.welsario.R;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.EditText;

import com.welsario.binding.ChangePasswordBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BChangePassword;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.MViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

public class ChangePasswordViewModel extends MViewModel implements MViewModelLifecycleObserver, Validator.ValidationListener, MRequestable<BaseResponse> {
    private Activity activity;
    private ChangePasswordBinding binding;
    private ObservableBoolean transparentLoading;
    private Validator validator;
    private ApiRequest<BaseResponse> requestExecutor;
    private MFragmentTransaction fragment;

    private BChangePassword changePasswordBody;

    /**
     * Sequence 1 (must not be empty) is checked before sequence 2 (the password rule), so an empty
     * field reports only the required message.
     */
    @NotEmpty(messageResId = R.string.error_new_password_required, sequence = 1)
    @Password(messageResId = R.string.error_password_invalid, sequence = 2)
    private EditText newPassword;

    /**
     * Must match the field marked with Password. The empty check comes first, so an empty
     * confirmation reports only the required message.
     */
    @ConfirmPassword(messageResId = R.string.error_password_mismatch, sequence = 2)
    @NotEmpty(messageResId = R.string.error_password_confirmation_required, sequence = 1)
    private EditText passwordConfirmation;

    public ChangePasswordViewModel(MFragment fragment, ChangePasswordBinding binding) {
        this.activity = fragment.getActivity();
        this.binding = binding;
        this.fragment = fragment;
        transparentLoading = new ObservableBoolean(false);
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        this.requestExecutor = new ApiRequest<>();
        changePasswordBody = new BChangePassword();
    }


    /**
     * Clears both validated inputs before popping the screen.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        SnackbarHelper.showMessage(activity, response.getMessage());
        MViewHelper.clearInputs(newPassword, passwordConfirmation);
        setSuccessState();
        fragment.popFromBackStack();
        transparentLoading.set(false);
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    @Override
    public void onError(Throwable t) {
        SnackbarHelper.showMessage(activity, t.getMessage());
        setErrorState();
        transparentLoading.set(false);
    }

    @Override
    public void onFail(MFailureResponse<?> failureResponse) {
        // Assumes the failure body is a BaseResponse and shows its message.
        BaseResponse response = (BaseResponse) failureResponse.getResponse();
        SnackbarHelper.showMessage(activity, response.getMessage());
        setErrorState();
        transparentLoading.set(false);
    }

    @Override
    public void onPreRequest() {
        transparentLoading.set(true);
    }

    @Override
    public void onStart() {
        // Only the new-password and confirmation fields are kept on the instance, because those
        // are the fields the validator checks.
        EditText oldPassword = binding.currentPasswordInput.getTextInputEditText();
        this.newPassword = binding.newPasswordInput.getTextInputEditText();
        this.passwordConfirmation = binding.confirmPasswordInput.getTextInputEditText();
        binding.setChangePassword(changePasswordBody);
        binding.setViewModel(this);
        this.requestExecutor.setCallback(this);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(activity, errors);
    }


    /**
     * The request body is bound to the layout, so it is sent as the bound inputs left it.
     */
    @Override
    public void onValidationSucceeded() {
        this.requestExecutor.setObservable(ApiService.changePassword(changePasswordBody));
        this.requestExecutor.executeInBackground();
    }

    /**
     * Hides the keyboard before validating. The result arrives in onValidationSucceeded or
     * onValidationFailed.
     */
    public void onSubmitClick(View view) {
        MViewHelper.hideSoftInput(view);
        this.validator.validate();
    }



}
