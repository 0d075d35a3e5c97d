/*
 * Runs the phone-verification screen. On construction it reads the session user's number. If the
 * number passes the validity check it sends a code; otherwise it posts a prompt and opens
 * EditMobileFragment, whose observer reloads the number and starts the timer. The four-digit entry
 * sends a change-password request when all digits are filled. That request's callbacks control the
 * transparent loading flag, and its success marks the user verified, tracks analytics and switches
 * to the order menu. After each code send, a banner request runs at most until it gets an answer.
 * A two-minute countdown enables resending when it ends.
 */
package com.welsario.viewmodel.authentication;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.MobileVerificationBinding;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.EventTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Banner;
import com.welsario.api.ApiService;
import com.welsario.api.request.AuthRequester;
import com.welsario.repository.AppRepository;
import com.welsario.navigation.auth.EditMobileFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.NavigationHandler;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.components.ChiliDigitEntry;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.concurrent.TimeUnit;

public class MobileVerificationViewModel extends MViewModel implements MRequestable<BaseResponse> {

    /**
     * Package-visible so the component's inject call can fill it; onSuccess needs it to save the
     * user.
     */
    AppRepository repository;

    /**
     * At most one timer runs, because createTimer cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;

    private ObservableField<String> timerText;

    private ObservableBoolean canResend;

    private ApiRequest<BaseResponse> request;

    private ChiliDigitEntry digitEntry;

    private String mobileNumber;

    private MutableLiveData<BaseResponse<BannerResponse>> bannerLiveData;

    private AuthRequester codeSender;

    private Activity activity;

    private MFragmentTransaction transaction;

    private ObservableBoolean transparentLoading;

    private LinearLayout contentLayout;

    /**
     * Set to true only on the connection-error path of sendVerificationCode, and to false on both
     * answered paths.
     */
    private MutableLiveData<Boolean> codeSent;

    private MobileVerificationBinding binding;

    /**
     * Becomes true once the banner request answers with success or failure. onError leaves it
     * false, so a later send retries the banner request.
     */
    private boolean bannersRequested;

    /**
     * Fires when the edit-mobile screen publishes its result. Null or false is ignored. On true
     * the number is re-read from the session user that the edit flow saved. That flow has already
     * requested a code, so only the fade-in and a new timer happen here.
     */
    private Observer<Boolean> dialogObserver = show -> {
        if (show != null && show) {
            mobileNumber = SessionProvider.getInstance().getUser().getMobileNumber();
            contentLayout.animate().alpha(1f).setDuration(500).start();
            createTimer();
        }
    };


    public MobileVerificationViewModel(MFragment fragment,
                                       Bundle savedInstanceState,
                                       MobileVerificationBinding binding) {
        this.activity = fragment.getActivity();
        this.binding = binding;
        bannerLiveData = new MutableLiveData<>();
        timerText = new ObservableField<>("");
        canResend = new ObservableBoolean(false);
        request = new ApiRequest<>();
        this.transaction = fragment;
        codeSender = new AuthRequester();
        transparentLoading = new ObservableBoolean();
        codeSent = new MutableLiveData<>();
        // Inject the dependency to current class
        ComponentHolder.getInstance().getComponent().inject(this);

        // Assumes the session has a user; a null user would throw here.
        mobileNumber = SessionProvider.getInstance().getUser().getMobileNumber();

        digitEntry = this.binding.digitEntry;
        // The entry takes four digits; the finish listener below reports whether all of them were
        // filled.
        digitEntry.setDigitCount(4);
        contentLayout = this.binding.contentLayout;

        if (MVariableValidator.isValid(mobileNumber))
            sendVerificationCode();
        else {
            // Posting defers the snackbar and the fragment transaction until after the constructor
            // returns, on the current thread's looper.
            new Handler().post(() -> {
                SnackbarHelper.showMessageFor(activity, activity.getString(R.string.msg_enter_mobile_hint), 5000);
                showVerifyDialog();
            });
        }
        // Registered after the code send above; that send goes through codeSender and does not use
        // this request.
        request.setCallback(this);
        digitEntry.setOnDigitsFinishListener((digits, isComplete) -> {
            MViewHelper.hideSoftInput(digitEntry);
            if (isComplete) {
                // The completed digits are sent together with the current mobileNumber, which the
                // dialog observer may have replaced.
                request.setObservable(ApiService.changePasswordRequest(mobileNumber, digits));
                request.executeInBackground();
            } else
                SnackbarHelper.showStringResource(activity, R.string.incomplete_password);

        });
    }

    private void createTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        canResend.set(false);
        // Counts down 120000 ms with a tick each 1000 ms; resending stays disabled until onFinish.
        countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(2), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onFinish() {
                // Set explicitly because the last onTick may fire before zero is reached.
                timerText.set("00:00");
                canResend.set(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives 1 minute and 35 seconds, shown as "01:35";
                // 65000 ms gives "01:05". The leading "0" fits because minutes never exceed 2.
                int minutes = (int) (millisUntilFinished / 60000);
                int sec = (int) ((millisUntilFinished % 60000) / 1000);
                timerText.set("0" + String.valueOf(minutes) + ":" + (sec > 9 ? String.valueOf(sec) : "0" + String.valueOf(sec)));
            }
        };
        countDownTimer.start();
    }

    private void requestBanners() {
        // Skips the call once a success or failure answer has arrived.
        if (bannersRequested)
            return;
        ApiRequest<BaseResponse<BannerResponse>> request1 = new ApiRequest<>();
        request1.setCallback(new MRequestable<BaseResponse<BannerResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BannerResponse> bannerResponseBaseResponse) {
                bannersRequested = true;
                // Publishes only when the result, the VerifyMobile list, its first element and
                // that element's data are all present; otherwise observers get nothing. The cast
                // assumes the first element is a Banner.
                if (bannerResponseBaseResponse.getResult() != null
                        && MVariableValidator.isValid(bannerResponseBaseResponse.getResult().getVerifyMobile())
                        && bannerResponseBaseResponse.getResult().getVerifyMobile().get(0) != null
                        && ((Banner) bannerResponseBaseResponse.getResult().getVerifyMobile().get(0)).getData() != null) {
                    bannerLiveData.setValue(bannerResponseBaseResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                SnackbarHelper.showMessage(activity, throwable.getMessage());

            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                bannersRequested = true;
                SnackbarHelper.showMessage(activity, (((BaseResponse) mFailureResponse.getResponse()).getMessage()));

            }

            @Override
            public void onPreRequest() {
            }
        });
        // The banner is fetched under the "VerifyMobile" key, which matches getVerifyMobile in the
        // check above.
        request1.setObservable(ApiService.getBanner("VerifyMobile"));
        request1.executeInBackground();
    }

    public ObservableField<String> getTimerText() {
        return timerText;
    }

    public void showVerifyDialog() {
        EditMobileFragment editMobileFragment = new EditMobileFragment();
        editMobileFragment.setObserver(dialogObserver);
        transaction.display(editMobileFragment, true);
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    public void resendCode() {
        // The content fades out before sending and fades back in only when the send reports true.
        contentLayout.animate().alpha(0f).setDuration(500).start();
        sendVerificationCode();
    }

    public void sendVerificationCode() {
        setLoadingState();
        // The callback's Boolean has three outcomes. Null means a connection error, so codeSent
        // becomes true and the error state is set. True means success: the content fades in, a new
        // timer starts and banners are requested. False also sets success and requests banners,
        // but starts no timer and leaves the content hidden.
        codeSender.resendVerificationCode(activity, mobileNumber, aBoolean -> {
            if (aBoolean == null) {
                codeSent.setValue(true);
                setErrorState(activity.getString(R.string.message_connection_error));
            } else if (aBoolean) {
                setSuccessState();
                codeSent.setValue(false);
                contentLayout.animate().alpha(1f).setDuration(500).start();
                createTimer();
                requestBanners();
            } else {
                setSuccessState();
                codeSent.setValue(false);
                requestBanners();
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        SnackbarHelper.showMessage(activity, throwable.getMessage());
        // Only an error clears the typed digits; a server failure keeps them.
        digitEntry.clearDigits();
        transparentLoading.set(false);
    }

    @Override
    public void onFail(MFailureResponse<?> mFailureResponse) {
        SnackbarHelper.showMessage(activity, (((BaseResponse) mFailureResponse.getResponse()).getMessage()));
        transparentLoading.set(false);
    }

    @Override
    public void onPreRequest() {
        // Hides the keyboard again, in case the request was started by something other than the
        // digit listener.
        MViewHelper.hideSoftInput(digitEntry);
        transparentLoading.set(true);
    }

    public MutableLiveData<Boolean> getCodeSentState() {
        return codeSent;
    }

    public ObservableBoolean getCanResend() {
        return canResend;
    }

    /**
     * Set verified true for the user if the code
     * send to user is matched with the user entry
     *
     * @param baseResponse the response received from server
     */
    @Override
    public void onSuccess(BaseResponse baseResponse) {
        SnackbarHelper.showMessage(activity, baseResponse.getMessage());
        User user = SessionProvider.getInstance().getUser();
        // The verified flag is saved to the repository before any tracking or navigation.
        user.setMobileVerified(true);
        repository.saveUser(user);
        transparentLoading.set(false);
        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventType(AnalyticsEvent.EventType.PHONE_VERIFICATION);
        AdjustTracker.trackEvent(event);
        BranchTracker branchTracker = new BranchTracker(activity.getApplicationContext());
        branchTracker.trackCustomEvent(activity.getApplicationContext().getString(R.string.branch_mobile_verification));

        // navigateToNext only logs an analytics event; the menu switch below does the actual
        // navigation.
        navigateToNext(user);
        // Casting to MainActivity requires this screen to be hosted by MainActivity; any other
        // host throws ClassCastException.
        new NavigationHandler(activity, transaction, ((MainActivity) activity).getBadgeView()).handleMenuSelection(R.id.item_order);
    }

    public MutableLiveData<BaseResponse<BannerResponse>> getBannerLiveData() {
        return bannerLiveData;
    }

    private void navigateToNext(User user){
        Bundle currentEventBundle = new Bundle();
        // The bundle stores the user id and mobile number under keys read from the first_name and
        // last_name resources.
        currentEventBundle.putString(activity.getString(R.string.first_name), user.getId());
        currentEventBundle.putString(activity.getString(R.string.last_name), user.getMobileNumber());
        EventTracker.logFirebaseEvent(activity, activity.getString(R.string.event_mobile_verified_success),
                currentEventBundle);
    }

}
