/*
 * Drives the sign-up screen. A submit click hides the keyboard and runs Saripaar validation, and a
 * passing form is sent through ApiRequest, whose callbacks come back to this same class.
 * onPreRequest raises the loading flag, and the success, error and fail callbacks lower it again.
 * On a successful sign-up with a session, it stores the session and user, reports the registration
 * to several analytics SDKs and refreshes the global providers. It then either swaps fragments
 * inside the home_body container or hands control back to MainActivity, depending on inMainFlow.
 */
package com.welsario.viewmodel.authentication;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.api.ApiService;
import com.welsario.binding.SignUpBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.EventTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.SignUpInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.navigation.auth.MobileVerificationFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.repository.AppRepository;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpViewModel extends MViewModel
        implements Validator.ValidationListener,
        MRequestable<BaseResponse<AuthenticationResponse>> {
    private MFragment fragment;
    private MFragmentTransaction transaction;
    private Validator validator;
    private ApiRequest<BaseResponse<AuthenticationResponse>> apiRequest;
    private SignUpInfo signUpInfo;
    /**
     * Set by the component's inject call in the constructor and used only in onSuccess to persist
     * the session and user.
     */
    AppRepository userSessionStore;
    /**
     * Defaults to false until setInMainFlow is called, and decides in onSuccess between fragment
     * navigation and MainActivity's dispatchViewModelAction.
     */
    private boolean inMainFlow;
    /**
     * Exposed to the layout through getIsTransparentLoading.
     */
    private ObservableBoolean loading;
    /**
     * The fragment must already be attached, since getActivity() is dereferenced here for the
     * fragment manager.
     */
    public SignUpViewModel(MFragment fragment, SignUpBinding binding) {
        this.fragment = fragment;
        transaction = new MFragmentTransactionImpl(R.id.home_body, fragment.getActivity().getSupportFragmentManager());
        ComponentHolder.getInstance().getComponent().inject(this);
        // The validator reads its rules from this object, and the listener set next routes results
        // to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        apiRequest = new ApiRequest<>();
        signUpInfo = new SignUpInfo();
        // This is the same instance that onValidationSucceeded later passes to ApiService.signUp,
        // so whatever the binding writes into it is what gets submitted.
        binding.setSignUpInfo(signUpInfo);
        binding.phoneInput.getTextInputEditText();
        binding.passwordInput.getTextInputEditText();
        binding.emailInput.getTextInputEditText();
        binding.nameInput.getTextInputEditText();
        apiRequest.setCallback(this);
        loading = new ObservableBoolean(false);
    }

    @Override
    public void onSuccess(BaseResponse<AuthenticationResponse> response) {


        // A response without a result or session skips to the else branch and only shows the
        // server message.
        if (response.getResult() != null && response.getResult().getSession() != null) {

            // The user is saved only after saveSession returns true; a false return skips the
            // saving, analytics and navigation and shows a could-not-save message instead.
            if (userSessionStore.saveSession(response.getResult().getSession())) {

                userSessionStore.saveUser(response.getResult().getSession().getUser());
                SnackbarHelper.showMessage(fragment.getActivity(), response.getMessage());


                //analytics right here:
                AnalyticsEvent event = new AnalyticsEvent();
                event.setEventType(AnalyticsEvent.EventType.REGISTER);
                AdjustTracker.trackEvent(event);
                new BranchTracker(fragment.getContext().getApplicationContext()).trackEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION);
                Bundle bundle = new Bundle();
                bundle.putString(fragment.getString(R.string.register_firebase_key), response.getResult().getSession().getUser().getId());
                EventTracker.logFirebaseEvent(fragment.getContext(), fragment.getString(R.string.register_event), bundle);
                Map<String, String> data = new HashMap();
                data.put("webengageId", response.getResult().getSession().getUser().getWebengageId());
                WebEngage.get().analytics().track("register", data, new Analytics.Options().setHighReportingPriority(true));
                //analytics over here:
                SessionProvider.getInstance().retrieveSession();
                SessionProvider.getInstance().setUserDataToThirdPartyLibraries();

                GlobalProvider.getInstance().setTransferLink(response.getResult().getTransferProcessIsStartedLink());

                ((MainActivity) fragment.getActivity()).setToolbarEnabled(true);

                // Outside the main flow, the sign-up fragment is popped first. Home is shown only
                // when goTo equals uri_home and the mobile number is verified; for example, goTo
                // home with an unverified number still leads to MobileVerificationFragment.
                if (!inMainFlow) {
                    if (response.getGoTo().equals(fragment.getActivity().getString(R.string.uri_home)) && response.getResult().getSession().getUser().isMobileVerified()) {

                        transaction.popFromBackStack();
                        transaction.display(new HomeFragment());
                    } else{
                        transaction.popFromBackStack();
                        transaction.display(new MobileVerificationFragment(), true);

                    }
                } else {
                    ((MainActivity) fragment.getActivity()).dispatchViewModelAction();
                }


            } else {
                SnackbarHelper.showMessage(
                        fragment.getActivity(), fragment.getString(R.string.could_not_save_session));
            }
        } else {
            SnackbarHelper.showMessage(fragment.getActivity(), response.getMessage());
        }
        // Runs on both branches, so the loader clears whether or not a session was saved.
        loading.set(false);
    }
    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }
    @Override
    public void onError(Throwable e) {
        SnackbarHelper.showMessage(fragment.getActivity(), e.getMessage());
        loading.set(false);

    }

    @Override
    public void onFail(MFailureResponse<?> response) {
        SnackbarHelper.showMessage(
                fragment.getActivity(), ((BaseResponse) response.getResponse()).getMessage());
        loading.set(false);

    }

    @Override
    public void onPreRequest() {
        loading.set(true);


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(fragment.getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        // A fresh observable is built on each successful validation, so every submit sends the
        // current field values.
        apiRequest.setObservable(ApiService.signUp(signUpInfo));
        apiRequest.executeInBackground();
    }

    public void onSubmitClicked(View view) {
        MViewHelper.hideSoftInput(view);
        validator.validate();
    }

    /**
     * Only affects routing if it is set before onSuccess runs.
     */
    public void setInMainFlow(boolean inMainFlow) {
        this.inMainFlow = inMainFlow;
    }
}
