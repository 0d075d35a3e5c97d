/*
 * Runs a password sign-in request and publishes its outcome to the UI. submit sends the current
 * SignInInfo through ApiService.signIn in the background and toggles the loading flag around the
 * request. Errors, failures and replies without a session only set a message. A reply carrying a
 * session is persisted, its user is marked as having set a password, the session and global
 * providers are updated, and only then is the reply posted to response.
 */
package com.welsario.viewmodel.otp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.R;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;

import javax.inject.Inject;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class OtpLoginWithPasswordViewModel extends MAndroidViewModel {
    private MutableLiveData<BaseResponse<AuthenticationResponse>> response;
    private MutableLiveData<String> message;
    private ObservableBoolean loading;
    private SignInInfo signInInfo;

    @Inject
    AppRepository sessionStore;

    public OtpLoginWithPasswordViewModel(Application application) {
        super(application);
        // Field injection must run before anything touches sessionStore, which saveSession needs.
        ComponentHolder.getInstance().getComponent().inject(this);

        response = new MutableLiveData<>();
        loading = new ObservableBoolean(false);
        message = new MutableLiveData<>();

        // A single SignInInfo lives as long as the view model; callers fill it through
        // getSignInInfo, and submit reads whatever it holds at call time.
        signInInfo = new SignInInfo();
    }

    public SignInInfo getSignInInfo() {
        return signInInfo;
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
                // Loading goes true here, and each of the three completion callbacks sets it back
                // to false.
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<AuthenticationResponse> result) {

                // A successful call with no result or no session counts as a rejection, so the
                // server's message is shown and nothing is stored.
                if (result.getResult() != null && result.getResult().getSession() != null) {
                    saveSession(result);
                } else {
                    message.setValue(result.getMessage());
                }
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> _failureResponse) {
                // The failure body is read as a BaseResponse so its server message can be shown.
                message.setValue(((BaseResponse) _failureResponse.getResponse()).getMessage());
                loading.set(false);
            }
        });
        apiRequest.setObservable(ApiService.signIn(signInInfo));
        apiRequest.executeInBackground();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<String> getMessageObservable() {
        return message;
    }

    public MutableLiveData<BaseResponse<AuthenticationResponse>> getResponse() {
        return response;
    }

    private void saveSession(BaseResponse<AuthenticationResponse> result) {
        Session session = result.getResult().getSession();
        sessionStore.saveSession(session);
        // The password flag is set on the user after the session save and before saveUser.
        session.getUser().setSetPassword(true);
        sessionStore.saveUser(session.getUser());
        // The provider refresh comes only after both the session and the user have been saved.
        SessionProvider.getInstance().retrieveSession();
        SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
        GlobalProvider.getInstance().setOrClearOrganization(session.getUser().getOrganization());
        GlobalProvider.getInstance().setTransferLink(result.getResult().getTransferProcessIsStartedLink());
        // Observers of response are notified last, after the store and providers hold the new
        // state.
        response.setValue(result);

    }
}
