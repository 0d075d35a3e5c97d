/*
 * Submits a review comment through a background API request and reports the outcome to observers
 * through a LiveData of BaseResponse and an observable submitting flag. onPreRequest raises the
 * flag, and each of the three outcome callbacks publishes one BaseResponse and lowers the flag
 * again. A successful submission first updates the injected repository before publishing.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.BAddComment;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import javax.inject.Inject;

public class UserReviewViewModel extends ViewModel implements MViewModelLifecycleObserver {

    private MutableLiveData<BaseResponse> resultLiveData;
    private ObservableBoolean submitting;

    @Inject
    AppRepository appRepository;

    public UserReviewViewModel() {

        this.resultLiveData = new MutableLiveData<>();
        this.submitting = new ObservableBoolean();
        // Injection fills appRepository here, which the success path depends on through
        // clearPendingOrder.
        ComponentHolder.getInstance().getComponent().inject(this);

    }

    @Override
    public void onStart() {

    }

    public ObservableBoolean isSubmitting() {
        return submitting;
    }

    public MutableLiveData<BaseResponse> getResultLiveData() {
        return resultLiveData;
    }

    public void submitComment(BAddComment comment) {

        ApiRequest request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                // Runs before the response is published, so observers reacting to success see the
                // repository already updated.
                clearPendingOrder(comment.getOrderId());

                resultLiveData.setValue(response);

                submitting.set(false);

            }

            @Override
            public void onError(Throwable e) {

                // An error carries no server response, so a new BaseResponse holding only the
                // exception message keeps every outcome on the same LiveData.
                BaseResponse response = new BaseResponse();
                response.setMessage(e.getMessage());
                resultLiveData.setValue(response);

                submitting.set(false);

            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {

                // The failure payload is cast to BaseResponse; a payload of any other type throws
                // ClassCastException.
                resultLiveData.setValue((BaseResponse) mFailureResponse.getResponse());

                submitting.set(false);

            }

            @Override
            public void onPreRequest() {

                // Raised before the request runs so bound views can show progress.
                submitting.set(true);

            }

        });
        request.setObservable(ApiService.addComment(comment));
        request.executeInBackground();

    }

    // clears the stored id once the reviewed order matches it
    private void clearPendingOrder(String orderId) {

        // Compares the current city id, not a stored order id, with the order id; only on equality
        // is the neighborhood id set to null.
        if (appRepository.getCurrentCityId().equals(orderId)) {

            appRepository.setCurrentNeighborhoodId(null);

        }

    }

    @Override
    public void onStop() {

    }

}
