/*
 * Runs one RxJava request and routes its outcome to an MRequestable callback. The caller sets the
 * observable and callback with the chained setters, then calls execute or executeInBackground.
 * Both check for a network first and, if there is none, report NoNetworkException through onError
 * without subscribing. A BaseResponse with false status goes to onFail and other responses to
 * onSuccess. Errors are mapped: HTTP 500 and unparseable bodies become ChiliError, other HTTP
 * errors with a body go to onFail with the parsed body and code, and timeouts become a new
 * SocketTimeoutException.
 */
package com.welsario.data.util;

import android.content.Context;

import com.welsario.R;
import com.welsario.di.ComponentHolder;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.FailureResponse;
import com.welsario.view.util.MainActivityNavigator;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.MNetworkHelper;
import ir.ma7.peach2.net.NoNetworkException;
import ir.ma7.peach2.net.http.MHttpStatusCode;
import ir.ma7.peach2.net.web.api.MRequestable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ApiRequest<Response> implements MContext {

    private Observable<Response> observable;
    private MRequestable<Response> callback;
    private Context context;

    public ApiRequest() {
        // Context comes from the dependency component, so ComponentHolder must be set up before
        // any ApiRequest is built.
        context = ComponentHolder.getInstance().getComponent().getContext();
    }

    /**
     * Work runs on the io scheduler; trampoline delivers callbacks on the thread that emitted
     * them, not on the main thread.
     */
    public void execute() {
        subscribe(observable, callback, Schedulers.io(), Schedulers.trampoline());
    }

    @Override
    public Context getContext() {
        return context;
    }

    public ApiRequest<Response> setCallback(MRequestable<Response> callback) {
        this.callback = callback;
        return this;
    }

    public ApiRequest<Response> setObservable(Observable<Response> observable) {
        this.observable = observable;
        return this;
    }

    /**
     * Callbacks are delivered on the Android main thread, so callback code may touch views.
     */
    public void executeInBackground() {
        subscribe(observable, callback, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * scheduler runs the subscription and scheduler1 delivers results; observable and callback
     * must both be set before this runs.
     */
    private void subscribe(Observable<Response> observable, MRequestable<Response> callback, Scheduler scheduler, Scheduler scheduler1) {

        if (MNetworkHelper.isNetworkAvailable(getContext())) {
            observable.subscribeOn(scheduler)
                    .observeOn(scheduler1)
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onPreRequest fires on subscription, before any result arrives.
                            callback.onPreRequest();
                        }

                        @Override
                        public void onNext(Response response) {
                            // A null response is reported as an unknown error, not a success.
                            if (response == null)
                                callback.onError(new Error(context.getString(R.string.errorUnknown)));
                            else {
                                if (response instanceof BaseResponse) {
                                    if (((BaseResponse) response).isStatus())
                                        callback.onSuccess(response);
                                    else {
                                        // A body with false status counts as a failure even though
                                        // the HTTP call succeeded, so it is wrapped with code 200.
                                        callback.onFail(new FailureResponse<Response>(response, 200));
                                    }
                                } else {
                                    callback.onSuccess(response);
                                }
                            }

                            // The goTo check runs after the callback, for successful and failed
                            // bodies alike; only the response side is lowercased before comparing
                            // with the string resources.
                            if (response instanceof BaseResponse) {
                                BaseResponse baseResponse = (BaseResponse) response;
                                if (MVariableValidator.isValid(baseResponse.getGoTo())) {

                                    if (baseResponse.getGoTo().toLowerCase()
                                            .equals(context.getString(R.string.main_url))) {
                                        MainActivityNavigator.openAlternateLink(context);

                                    } else if (baseResponse.getGoTo().toLowerCase()
                                            .equals(context.getString(R.string.url_ir))) {
                                        MainActivityNavigator.openMainLink(context);


                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException ex = (HttpException) e;
                                // A 500 is not parsed; it maps straight to an unknown error.
                                if (ex.code() == MHttpStatusCode.INTERNAL_SERVER_ERROR.getCode())
                                    callback.onError(new ChiliError(context.getString(R.string.errorUnknown)));

                                else if (ex.response() != null && ex.response().errorBody() != null) {
                                    try {
                                        Gson gson = new Gson();
                                        // Other HTTP errors carry a JSON body, which is parsed as
                                        // BaseResponse and passed to onFail with the real status
                                        // code; for example, a 401 body arrives as a
                                        // FailureResponse with code 401.
                                        BaseResponse failResponce = gson.fromJson(ex.response().errorBody().string(), BaseResponse.class);

                                        callback.onFail(new FailureResponse<>(failResponce, ex.code()));
                                    } catch (Exception ex1) {
                                        callback.onError(new ChiliError(context.getString(R.string.errorUnknown)));
                                        ex1.printStackTrace();
                                    } catch (AssertionError ex1) {
                                        callback.onError(new ChiliError(context.getString(R.string.errorUnknown)));
                                        ex1.printStackTrace();
                                    }
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                // Timeouts keep the SocketTimeoutException type but carry the
                                // generic message.
                                callback.onError(new SocketTimeoutException(context.getString(R.string.errorUnknown)));
                            } else
                                callback.onError(new ChiliError(context.getString(R.string.errorUnknown)));
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Without a network the observable is never subscribed, so onPreRequest is not called
            // either.
            callback.onError(new NoNetworkException(context.getString(R.string.error_no_network)));
        }

    }
}
