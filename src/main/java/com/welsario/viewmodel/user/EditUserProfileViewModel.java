/*
 * Lets the user edit their name, email and mobile number and sends them, with the organization
 * code, to the update-user endpoint. onStart must run before any save: it takes the three EditText
 * fields from the binding, loads the session user and registers this object as the request
 * callback. onSaveClicked copies the typed text into that user and runs Saripaar validation. When
 * validation passes, a background request is sent, and the callbacks switch transparentLoading on
 * and off. On success they replace the stored user and organization; on failure they show a
 * snackbar. Results reach the view through responseLiveData and mobileVerified.
 */
package com.welsario.viewmodel.user;

import com.welsario.R;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.EditText;

import com.welsario.binding.EditUserProfileBinding;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.request.body.BUser;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

import javax.inject.Inject;

public class EditUserProfileViewModel extends ViewModel implements MViewModelLifecycleObserver,
   Validator.ValidationListener, MRequestable<BaseResponse<CurrentUserResponse>> {

    @Inject
    AppRepository appRepository;

    /**
     * Rules run in sequence order, so an empty field reports "required" before the pattern is
     * checked; the regex accepts exactly 11 digits starting with 09, e.g. 09123456789 passes while
     * 9123456789 fails.
     */
    @NotEmpty(messageResId = R.string.error_mobile_required, sequence = 1)
    @Pattern(messageResId = R.string.error_mobile_invalid, regex = "^09\\d{9}$", sequence = 2)
    private EditText mobileInput;

    @NotEmpty(messageResId = R.string.error_email_required, sequence = 1)
    @Email(messageResId = R.string.error_email_invalid, sequence = 2)
    private EditText emailInput;

    @NotEmpty(messageResId = R.string.error_name_required, sequence = 1)
    private EditText nameInput;

    private Activity activity;
    private EditUserProfileBinding binding;
    /**
     * User taken from SessionProvider in onStart; fillUserFromInputs overwrites its fields before
     * validation, and onValidationSucceeded builds the request body from it.
     */
    private User user;

    private Validator validator;
    private ApiRequest<BaseResponse<CurrentUserResponse>> requestHelper;
    private ObservableBoolean transparentLoading;
    private MutableLiveData<BaseResponse> responseLiveData;
    private MutableLiveData<Boolean> mobileVerified;


    /**
     * Validator(this) reads the annotated EditText fields of this object, which stay null until
     * onStart assigns them, so validate must not run before onStart; injection fills
     * appRepository.
     */
    public EditUserProfileViewModel(Activity activity, EditUserProfileBinding binding) {
        this.activity = activity;
        this.binding = binding;
        validator = new Validator(this);
        validator.setValidationListener(this);
        requestHelper = new ApiRequest<>();
        ComponentHolder.getInstance().getComponent().inject(this);
        transparentLoading = new ObservableBoolean(false);
        responseLiveData = new MutableLiveData<>();
        mobileVerified = new MutableLiveData<>();
    }

    private void fillOrganizationCode() {
        if (GlobalProvider.getInstance().getOrganization() != null) {
            binding.addressInput.setText(GlobalProvider.getInstance().getOrganization().getRegisterCode());
        }
    }

    /**
     * Returns null only when getText returns null; an empty field gives an empty string, which
     * still counts as a present code in onSuccess.
     */
    private String getOrganizationCode() {
        return binding.addressInput.getText() != null ? String.valueOf(binding.addressInput.getText()) : null;
    }

    private void fillUserFromInputs() {
        user.setFullName(String.valueOf(nameInput.getText()));
        user.setEmail(String.valueOf(emailInput.getText()));
        user.setMobileNumber(String.valueOf(mobileInput.getText()));
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
        // These assignments must come before any validation, because the Saripaar annotations sit
        // on these fields rather than on the binding.
        nameInput = binding.nameInput.getTextInputEditText();
        emailInput = binding.emailInput.getTextInputEditText();
        mobileInput = binding.phoneInput.getTextInputEditText();

        fillOrganizationCode();

        user = SessionProvider.getInstance().getUser();
        // The binding gets a new User built from the session values, so the form shows its own
        // object while the session user is changed only by fillUserFromInputs.
        binding.setUser(new User(user.getId(), user.getFullName(), user.getEmail(), user.getMobileNumber(), user.isMobileVerified()));

        // Only a verified number sets the LiveData; otherwise it keeps no value, so observers see
        // nothing rather than false.
        if (user.isMobileVerified()) mobileVerified.setValue(true);

        requestHelper.setCallback(this);
    }

    @Override
    public void onSuccess(BaseResponse<CurrentUserResponse> response) {
        // Order matters: the old session is cleared, the returned user is saved, and only then
        // does SessionProvider reload, so it picks up the new user.
        appRepository.clearSession();
        appRepository.saveUser(response.getResult().getUser());
        SessionProvider.getInstance().retrieveSession();

        if (!GlobalProvider.getInstance().getUserHasOrganization() && getOrganizationCode() != null)
            AnalyticsTracker.getInstance().track(AnalyticsEvent.SUBMIT_ORGANIZATION_CODE);

        GlobalProvider.getInstance().setOrClearOrganization(response.getResult().getUser().getOrganization());

        responseLiveData.setValue(response);
        transparentLoading.set(false);
    }

    public MutableLiveData<Boolean> getMobileVerified() {
        return mobileVerified;
    }

    public MutableLiveData<BaseResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    @Override
    public void onError(Throwable error) {
        SnackbarHelper.showMessage(activity, error.getMessage());
        transparentLoading.set(false);
    }

    @Override
    public void onFail(MFailureResponse<?> failure) {
        SnackbarHelper.showMessage(activity, ((BaseResponse) failure.getResponse()).getMessage());
        transparentLoading.set(false);
    }

    @Override
    public void onPreRequest() {
        transparentLoading.set(true);
    }

    @Override
    public void onValidationSucceeded() {
        // Reads from user, which fillUserFromInputs filled just before validation, and adds the
        // organization code from the address field.
        BUser bUser = new BUser(user.getFullName(), user.getEmail(), user.getMobileNumber(),
                getOrganizationCode());
        requestHelper.setObservable(ApiService.updateUser(bUser));
        requestHelper.executeInBackground();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(activity, errors);
    }

    /**
     * Hides the keyboard, then copies the inputs before validating, so the validation outcome and
     * the request body both come from the current text.
     */
    public void onSaveClicked(View view) {
        MViewHelper.hideSoftInput(view);
        fillUserFromInputs();
        validator.validate();
    }
}
