/*
 * Shows the user's saved addresses in a recycler list. onStart attaches a linear layout manager
 * and the adapter to the bound RecyclerView, then sends an address request in the background with
 * this object as its callback. On success the adapter's rows are replaced with the returned
 * addresses and redrawn, while errors and failure responses only show a snackbar message. The
 * adapter starts with an empty list, so nothing is shown until the first success.
 */
package com.welsario.viewmodel.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.support.v7.widget.LinearLayoutManager;

import com.welsario.binding.RecyclerBinding2;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.AddressSummaryAdapter;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.ArrayList;

public class UserAddressViewModel extends ViewModel implements MViewModelLifecycleObserver, MRequestable<BaseResponse<AddressResponse>> {

    private ApiRequest<BaseResponse<AddressResponse>> request;
    private Activity activity;

    private AddressSummaryAdapter addressAdapter;

    private RecyclerBinding2 binding;

    public UserAddressViewModel(Activity context, RecyclerBinding2 binding) {
        this.activity = context;
        this.binding = binding;
        // The adapter owns the list that onSuccess clears and refills, so this one instance stays
        // attached to the RecyclerView for the view model's lifetime.
        this.addressAdapter = new AddressSummaryAdapter(activity, new ArrayList<>());
        this.request = new ApiRequest<>();
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(BaseResponse<AddressResponse> response) {

        AddressResponse addressResponse = response.getResult();

        // A null address list leaves whatever rows are already shown, rather than clearing them.
        if (addressResponse.getAddressList() != null) {

            if (addressAdapter != null) {
                addressAdapter.getList().clear();
                addressAdapter.getList().addAll(addressResponse.getAddressList());
                addressAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onError(Throwable e) {
        SnackbarHelper.showMessage(activity, e.getMessage());
    }

    @Override
    public void onFail(MFailureResponse<?> mFailureResponse) {
        SnackbarHelper.showMessage(activity,((BaseResponse) mFailureResponse.getResponse()).getMessage());
    }

    @Override
    public void onStart() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(addressAdapter);

        // The callback is set before the request runs so that the results reach onSuccess, onError
        // and onFail here; each onStart sends a fresh request.
        request.setCallback(this);
        request.setObservable(ApiService.getAddress(""));
        request.executeInBackground();

    }

    @Override
    public void onStop() {

    }

}
