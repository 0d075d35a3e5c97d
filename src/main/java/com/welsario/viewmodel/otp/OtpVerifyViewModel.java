/*
 * Checks an SMS code. The body is built from the code and the recipient and secret of the earlier
 * OTP response, sent in the background, and its result is sent out as LiveData. A session with a
 * user is stored and signals login, any other result signals registration, and errors signal a
 * message. A two-minute timer starts at construction, publishes "mm:ss", and enables resending
 * when it runs out; createTimer restarts it.
 */
package com.welsario.viewmodel.otp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.os.CountDownTimer;

import com.welsario.R;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.request.body.BOtpVerify;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OtpResponse;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;

import javax.inject.Inject;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Checks the code sent by SMS. A known user is signed in (the session is stored); a new number goes on to
 * registration with the verification token. The code can be sent again once the two-minute timer has run out.
 */
public class OtpVerifyViewModel extends MAndroidViewModel {

    /**
     * Must be set before generateOtpVerifyBody is called, or that call throws.
     */
    public OtpResponse otpResponse;
    public boolean hasForgottenPassword;

    private MutableLiveData<OtpVerifyResponse> login = new MutableLiveData<>();
    private MutableLiveData<OtpVerifyResponse> register = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();
    private MutableLiveData<Boolean> resend = new MutableLiveData<>();
    private MutableLiveData<String> time = new MutableLiveData<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    private CountDownTimer countDownTimer;

    @Inject
    AppRepository sessionStore;

    public OtpVerifyViewModel(Application app) {
        super(app);
        // The repository field is filled here, before any request can store a session.
        ComponentHolder.getInstance().getComponent().inject(this);
        // The countdown starts as soon as the view model is created.
        createTimer();
    }

    public BOtpVerify generateOtpVerifyBody(String code) {
        return new BOtpVerify(code, otpResponse.getRecipient(), otpResponse.getSecret());
    }

    public void verifyOtp(BOtpVerify body) {
        ApiRequest<BaseResponse<OtpVerifyResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<OtpVerifyResponse>>() {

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
            public void onSuccess(BaseResponse<OtpVerifyResponse> result) {
                loading.set(false);
                OtpVerifyResponse response = result.getResult();
                // No result object means the server's message is shown instead.
                if (response == null) {
                    message.setValue(result.getMessage());
                } else if (response.getSession() != null && response.getSession().getUser() != null) {
                    saveSession(response.getSession());
                    login.setValue(response);
                } else {
                    register.setValue(response);
                }
            }

            @Override
            public void onFail(MFailureResponse<?> _failureResponse) {
                // The failure body is assumed to be a BaseResponse; the cast fails for any other
                // type.
                message.setValue(((BaseResponse) _failureResponse.getResponse()).getMessage());
                loading.set(false);
            }
        });
        apiRequest.setObservable(ApiService.verifyOtp(body));
        apiRequest.executeInBackground();
    }

    /**
     * The repository is written first, because SessionProvider then reloads the session,
     * presumably from that store, before it passes the user to the third-party libraries.
     */
    private void saveSession(Session session) {
        sessionStore.saveSession(session);
        sessionStore.saveUser(session.getUser());
        SessionProvider.getInstance().retrieveSession();
        SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
    }

    /** Two minutes ("02:00" down to "00:00") before the code can be sent again. */
    public void createTimer() {
        // A running timer is cancelled, so two timers never write to time and resend together.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Resending stays off until the new countdown finishes.
        resend.setValue(false);
        countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(2), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onFinish() {
                time.setValue("00:00");
                resend.setValue(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into minutes and seconds; 95000 ms gives 95 s and
                // "01:35". Locale.US keeps the digits Latin.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                time.setValue(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }
        };
        countDownTimer.start();
    }

    /**
     * Given out so the view can cancel the countdown.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<OtpVerifyResponse> getLoginObservable() {
        return login;
    }

    public MutableLiveData<OtpVerifyResponse> getRegisterObservable() {
        return register;
    }

    public MutableLiveData<String> getMessageObservable() {
        return message;
    }

    public MutableLiveData<Boolean> getResendObservable() {
        return resend;
    }

    public MutableLiveData<String> getTimeObservable() {
        return time;
    }
}
