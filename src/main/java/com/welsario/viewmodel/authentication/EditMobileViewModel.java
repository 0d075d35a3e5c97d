/*
 * Handles changing the user's mobile number. validateAndSubmit checks the bound input field with a
 * mobile rule. On success it sends a resend-verification-code request built from the mobileNumber
 * field, which setMobileNumber keeps. The request callbacks toggle a transparent loading flag and
 * show server or error messages. A successful request stores the number on the session user, saves
 * and reloads the session, and publishes true to observers before popping this screen.
 */
package com.welsario.viewmodel.authentication;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableBoolean;

import com.welsario.binding.EditMobileBinding;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.BSendVerificationCodeAgain;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.List;

public class EditMobileViewModel extends MViewModel implements MRequestable<BaseResponse>, Validator.ValidationListener {

    /**
     * Package-visible so the component's inject call in the constructor can fill it;
     * updateUserMobile needs it set.
     */
    AppRepository repository;

    private MFragment fragment;
    private Activity activity;
    /**
     * The fragment itself, used for popping the back stack after success.
     */
    private MFragmentTransaction transaction;
    private ApiRequest<BaseResponse> request;
    private Validator validator;
    private ObservableBoolean transparentLoading;

    /**
     * The value that is sent and stored. The validator checks the EditText instead, so the two
     * agree only if the view keeps this field in sync.
     */
    private String mobileNumber;

    /**
     * Only ever set to true, once per successful request; observers are bound to the fragment's
     * lifecycle.
     */
    private MutableLiveData<Boolean> successLiveData;

    public EditMobileViewModel(MFragment fragment, EditMobileBinding binding) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        this.transaction = fragment;
        validator = new Validator(this);
        validator.setValidationListener(this);
        request = new ApiRequest<>();
        transparentLoading = new ObservableBoolean(false);
        successLiveData = new MutableLiveData<>();

        // Injection runs before any callback can reach updateUserMobile.
        ComponentHolder.getInstance().getComponent().inject(this);
        // the returned input view is not kept; only the call is made
        validator.put(binding.mobileInput.getTextInputEditText(), new com.welsario.view.util.validationrules.MobileRule(1));
        // The callback is registered before any request can run, so onPreRequest and the result
        // methods all reach this object.
        request.setCallback(this);
    }

    private void updateUserMobile() {
        // An invalid number leaves the stored user untouched, but onSuccess still reports success
        // and closes the screen.
        if (MVariableValidator.isValid(mobileNumber)) {
            // Assumes the session has a user; a null user would throw here.
            User user = SessionProvider.getInstance().getUser();
            user.setMobileNumber(mobileNumber);
            repository.saveUser(user);
            // Reloaded after saving so later SessionProvider.getUser calls return the updated
            // number.
            SessionProvider.getInstance().retrieveSession();
        }
    }

    @Override
    public void onSuccess(BaseResponse o) {
        SnackbarHelper.showMessage(activity, o.getMessage());
        updateUserMobile();
        transparentLoading.set(false);
        // Published after the user is saved, so an observer that reads the session user sees the
        // new number; the pop comes last.
        successLiveData.setValue(true);
        transaction.popFromBackStack();
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void validateAndSubmit() {
        validator.validate();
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
        request.setObservable(ApiService.resendVerificationCode(new BSendVerificationCodeAgain(mobileNumber)));
        request.executeInBackground();
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void observeSuccess(Observer<Boolean> booleanObserver){
        // A null observer is ignored instead of being registered.
        if (booleanObserver != null){
            successLiveData.observe(fragment, booleanObserver);
        }
    }
}
