/*
 * Wraps two authentication calls, Google sign-in and resending a verification code, in ApiRequest
 * objects. Their MRequestable callbacks pass results to the caller's Consumer and show server or
 * error messages in a snackbar on the given Activity. Each method builds a fresh request, attaches
 * the callback, sets the ApiService observable and then starts it with executeInBackground. No
 * state is kept between calls.
 */
package com.welsario.api.request;

import android.app.Activity;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BSendVerificationCodeAgain;
import com.welsario.model.request.body.GoogleSignInInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.view.util.SnackbarHelper;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class AuthRequester {

    /**
     * The callback receives the whole BaseResponse only on success; errors and server failures are
     * shown as snackbar messages and never reach the callback.
     */
    public void signInWithGoogle(final Activity activity, GoogleSignInInfo googleSignInInfo, final Consumer<BaseResponse<AuthenticationResponse>> callback) {
        ApiRequest<BaseResponse<AuthenticationResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<AuthenticationResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<AuthenticationResponse> response) {
                try {
                    // RxJava's Consumer.accept declares Exception, so each call to it is wrapped,
                    // and anything it throws is printed instead of escaping the request callback.
                    callback.accept(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server message is shown after the callback has run, even if the callback
                // threw.
                SnackbarHelper.showMessage(activity, response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                SnackbarHelper.showMessage(activity, e.getMessage());

            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                SnackbarHelper.showMessage(activity, ((BaseResponse) response.getResponse()).getMessage());
            }
        });
        request.setObservable(ApiService.signInWithGoogle(googleSignInInfo));
        request.executeInBackground();
    }

    /**
     * The callback gets a three-way result: true when the server accepted the resend, false when
     * it answered with a failure, and null on an error, which shows no snackbar.
     */
    public void resendVerificationCode(final Activity activity, String token, final Consumer<Boolean> callback) {
        ApiRequest<BaseResponse> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                SnackbarHelper.showMessage(activity, response.getMessage());
                try {
                    callback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    callback.accept(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                SnackbarHelper.showMessage(activity, ((BaseResponse) response.getResponse()).getMessage());
                try {
                    callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apiRequest.setObservable(ApiService.resendVerificationCode(new BSendVerificationCodeAgain(token)));
        apiRequest.executeInBackground();
    }

}
