/*
 * Registers a user after OTP verification and, on success, stores the new session and reports the
 * sign-up to several analytics services. The constructor injects the AppRepository before any
 * request can run. fillFromVerification and getRequest fill the request body, and submit sends it.
 * A complete response goes to saveSession, which stores the session and user, logs the event,
 * refreshes SessionProvider and finally publishes the session LiveData.
 */
package com.welsario.viewmodel.otp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.EventTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.request.body.BOtpRegister;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import javax.inject.Inject;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.HashMap;
import java.util.Map;

public class OtpRegisterViewModel extends MAndroidViewModel {
    private BOtpRegister request = new BOtpRegister();
    private MutableLiveData<Session> session = new MutableLiveData<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    private MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * Assigned by the injection call in the constructor and null until then.
     */
    @Inject
    AppRepository sessionStore;

    public OtpRegisterViewModel(Application app) {
        super(app);
        // Must run in the constructor, since saveSession relies on sessionStore.
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    public MutableLiveData<Session> getSession2() {
        return session;
    }

    public void submit() {
        ApiRequest<BaseResponse<AuthenticationResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<AuthenticationResponse>>() {

            @Override
            public void onError(Throwable _throwable) {
                message.setValue(getApplication().getString(R.string.msg_general_error));
                loading.set(false);
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<AuthenticationResponse> result) {
                // The session is saved only when the result, session and user are all present,
                // because saveSession reads the user's id and webengage id. If any of them is
                // missing, the server message is shown instead.
                if (result.getResult() == null || result.getResult().getSession() == null || result.getResult().getSession().getUser() == null) {
                    message.setValue(result.getMessage());
                } else {
                    Session session = result.getResult().getSession();
                    saveSession(session);
                }
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> _failureResponse) {
                message.setValue(((BaseResponse) _failureResponse.getResponse()).getMessage());
                loading.set(false);
            }
        });
        apiRequest.setObservable(ApiService.registerOtp(request));
        apiRequest.executeInBackground();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<String> getMessageObservable() {
        return message;
    }

    public BOtpRegister getRequest() {
        return request;
    }

    private void saveSession(Session session) {

        // The session and user are written before any tracking or SessionProvider call.
        sessionStore.saveSession(session);
        sessionStore.saveUser(session.getUser());
        // Records the completed registration with Adjust, Branch, Firebase and WebEngage in turn.
        // Firebase gets the user id under the firebase_user_id key; WebEngage gets the webengage
        // id with high reporting priority.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.setEventType(AnalyticsEvent.EventType.REGISTER);
        AdjustTracker.trackEvent(analyticsEvent);
        new BranchTracker(getContext()).trackEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION);
        Bundle bundle = new Bundle();
        bundle.putString(getContext().getString(R.string.firebase_user_id), session.getUser().getId());
        EventTracker.logFirebaseEvent(getContext(), getContext().getString(R.string.firebase_sign_up), bundle);
        Map<String, Object> webEngageUserInfoMap = new HashMap<>();
        webEngageUserInfoMap.put("webengageId", session.getUser().getWebengageId());
        WebEngage.get().analytics().track("register", webEngageUserInfoMap, new Analytics.Options().setHighReportingPriority(true));
        // The SessionProvider refresh and the third-party user data calls run only after the store
        // writes.
        SessionProvider.getInstance().retrieveSession();
        SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
        // Set last, so observers of getSession2 are notified only after storage, tracking and both
        // SessionProvider calls have run.
        this.session.setValue(session);
    }

    /**
     * Copies the expiry, verification token and recipient from the verified OTP into the register
     * body; call this before submit.
     */
    public void fillFromVerification(OtpVerifyResponse response) {
        request.setExpiresAt(response.getExpiresAt());
        request.setVerificationToken(response.getVerificationToken());
        request.setRecipient(response.getRecipient());
    }
}
