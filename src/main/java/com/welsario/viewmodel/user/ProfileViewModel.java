/*
 * Drives a profile screen: it fetches the current user, the saved addresses and the package list,
 * and handles logout and address deletion. Every call goes through an ApiRequest with an
 * MRequestable callback and runs in the background. Except in loadPackage, onPreRequest raises a
 * loading flag that the success, error and failure branches lower again. Results reach the view
 * through MutableLiveData fields and ObservableBoolean flags. Deleting an address starts when the
 * adapter posts an item to selectionLiveData, passes through a confirmation dialog, and ends in
 * one of two delete requests. onStart attaches the adapter to the list, so addresses appear only
 * after it has run.
 */
package com.welsario.viewmodel.user;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.LinearLayoutManager;

import com.welsario.R;
import com.welsario.binding.ProfileBinding2;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.util.VipPackProvider;
import com.welsario.model.view.Address;
import com.welsario.model.view.Package;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.AddressListAdapter;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class ProfileViewModel extends MViewModel implements MViewModelLifecycleObserver {

    private Activity activity;
    private MFragment fragment;
    private ProfileBinding2 binding;

    /**
     * Shared by every loadAddresses call: each call replaces its callback and observable before
     * executing, unlike the other requests, which create a fresh ApiRequest per call.
     */
    private ApiRequest<BaseResponse<AddressResponse>> request;
    /**
     * transparentLoading covers logout, the current-user fetch and both delete requests, while
     * addressLoading tracks only the address fetch, so the view can show a separate spinner for
     * the list.
     */
    private ObservableBoolean transparentLoading, addressLoading;
    private MutableLiveData<BaseResponse> responseLiveData;
    private MutableLiveData<User> userLiveData;
    /**
     * Handed to the adapter, which posts the address item the user chose to delete;
     * observeAddressSelection reacts to it.
     */
    private MutableLiveData<Object> selectionLiveData;
    private MutableLiveData<BaseResponse<Package>> packageLiveData;
    private AddressListAdapter addressAdapter;

    @Inject
    AppRepository appRepository;

    /**
     * Refetches addresses only for a non-null true value. It is passed to the adapter and also
     * called directly after an organization address is deleted.
     */
    private Observer<Boolean> reloadObserver = s -> {
        if (s != null && s) {
            loadAddresses();
        }
    };

    public ProfileViewModel(MFragment fragment, ProfileBinding2 binding) {

        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.binding = binding;

        this.request = new ApiRequest<>();

        this.transparentLoading = new ObservableBoolean(false);
        this.addressLoading = new ObservableBoolean(false);

        this.responseLiveData = new MutableLiveData<>();
        this.userLiveData = new MutableLiveData<>();
        this.userLiveData = new MutableLiveData<>();

        this.selectionLiveData = new MutableLiveData<>();
        this.packageLiveData = new MutableLiveData<>();

        // The observer is bound to the fragment's lifecycle, so selections are delivered only
        // while the fragment is active.
        observeAddressSelection();

        // The adapter starts with empty lists; loadAddresses fills and sorts getList() later.
        this.addressAdapter = new AddressListAdapter(fragment, new ArrayList<>(), new ArrayList<>(), false, selectionLiveData, reloadObserver);
        this.addressAdapter.setHasStableIds(true);

        // appRepository stays null until this injection runs, so logout and loadCurrentUser depend
        // on the constructor having finished.
        ComponentHolder.getInstance().getComponent().inject(this);

    }

    private void observeAddressSelection() {

        // Anything that is not a UserOrganizationAddress is cast to Address, so the adapter must
        // post only these two types; the flag tells confirmDelete which endpoint to use.
        selectionLiveData.observe(fragment, item -> {
            if (item instanceof UserOrganizationAddress) {
                confirmDelete(((UserOrganizationAddress) item).getId(), true);
            } else {
                confirmDelete(((Address) item).getId(), false);
            }
        });

    }

    public ObservableBoolean getIsTransparentLoading() {
        return this.transparentLoading;
    }

    public MutableLiveData<User> getUser2() {
        return this.userLiveData;
    }

    /**
     * On success the order matters: the repository session is cleared first so that
     * retrieveSession reloads an empty session, then the global organization, transfer link,
     * active package and neighborhood are reset before the view hears of it.
     */
    public void logout() {

        ApiRequest logoutRequest = new ApiRequest<>();
        logoutRequest.setCallback(new MRequestable<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

                appRepository.clearSession();

                SessionProvider.getInstance().retrieveSession();
                SessionProvider.getInstance().clearUserDataFromThirdPartyLibraries();

                GlobalProvider.getInstance().setOrClearOrganization(null);
                GlobalProvider.getInstance().setTransferLink(null);

                VipPackProvider.getInstance().setActivePackage(null);

                appRepository.setCurrentNeighborhoodId(null);
                // responseLiveData is set only on success; on error or failure the only signal the
                // view gets is transparentLoading returning to false.
                responseLiveData.setValue(response);

                transparentLoading.set(false);

            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                transparentLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

        });
        logoutRequest.setObservable(ApiService.logoutUser());
        logoutRequest.executeInBackground();

    }

    @Override
    public void onStart() {

        // Horizontal with reverseLayout set to true, so the first address sits at the right-hand
        // end of the row.
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        binding.itemList.setAdapter(addressAdapter);

    }

    @Override
    public void onStop() {

    }

    /**
     * Only the "yes" button deletes; "no" just dismisses the dialog and leaves the list unchanged.
     */
    private void confirmDelete(final String addressId, final boolean isOrganization) {
        final DialogUtil.AlertDialogBuilder adBuilder = new DialogUtil.AlertDialogBuilder(activity);
        adBuilder.setMessage(activity.getString(R.string.address_delete_msg));
        adBuilder.setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> {
            dialog.dismiss();
            if (!isOrganization) {
                deleteAddress(addressId);
            } else {
                deleteOrganizationAddress(addressId);
            }
        });
        adBuilder.setNegativeButton(activity.getString(R.string.no), (dialog, which) -> dialog.dismiss());
        adBuilder.setTitle(activity.getString(R.string.delete));
        adBuilder.create().show();
    }

    private void deleteOrganizationAddress(String addressId) {

        // -1 marks an id that did not parse. For example, "12" sends id 12, while "abc" leaves -1
        // and the method returns without a request; an id string of "-1" also ends here.
        int id = -1;
        try {
            id = Integer.valueOf(addressId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (id == -1)
            return;

        ApiRequest request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                transparentLoading.set(false);
                SnackbarHelper.showMessage(activity, response.getMessage());
                // Organization deletes refetch the whole list from the server instead of removing
                // the item locally as deleteAddress does.
                reloadObserver.onChanged(true);
            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
                SnackbarHelper.showMessage(activity, e.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                transparentLoading.set(false);
                // The failure body is cast to BaseResponse only to read its message for the
                // snackbar.
                BaseResponse response = (BaseResponse) mFailureResponse.getResponse();
                SnackbarHelper.showMessage(activity, response.getMessage());
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

        });

        request.setObservable(ApiService.deleteOrganizationAddress(new BUserOrganizationAddress(id)));
        request.executeInBackground();

    }

    /**
     * On success it rebuilds the adapter list: plain addresses first, then organization addresses,
     * each added only when MVariableValidator accepts it. The combined list is then sorted with
     * Address.addressSort, so both kinds appear in one order.
     */
    public void loadAddresses() {

        request.setCallback(new MRequestable<BaseResponse<AddressResponse>>() {
            @Override
            public void onSuccess(BaseResponse<AddressResponse> baseResponse) {

                AddressResponse response = baseResponse.getResult();

                if (addressAdapter != null) {

                    // Clearing first makes each reload replace the list rather than append to it,
                    // so repeated reloads add no duplicates.
                    addressAdapter.getList().clear();

                    if (MVariableValidator.isValid(response.getAddressList())) {
                        addressAdapter.getList().addAll(response.getAddressList());
                    }

                    if (MVariableValidator.isValid(response.getUserOrganizationAddressList())) {
                        addressAdapter.getList().addAll(response.getUserOrganizationAddressList());
                    }

                    Collections.sort(addressAdapter.getList(), Address.addressSort);
                    addressAdapter.notifyDataSetChanged();

                }

                addressLoading.set(false);

            }

            @Override
            public void onError(Throwable e) {
                SnackbarHelper.showMessage(activity, e.getMessage());
                addressLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                SnackbarHelper.showMessage(activity, ((BaseResponse) mFailureResponse.getResponse()).getMessage());
                addressLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                addressLoading.set(true);
            }
        });
        request.setObservable(ApiService.getAddress(""));
        request.executeInBackground();

    }

    /**
     * On success with a non-null user, it swaps the stored session for this user by clearing and
     * then saving, reloads SessionProvider, and sets or clears the global organization from the
     * user. If the result or the user is null, only the loading flag resets and userLiveData keeps
     * its previous value.
     */
    public void loadCurrentUser() {

        ApiRequest<BaseResponse<CurrentUserResponse>> currentUserRequest = new ApiRequest<>();
        currentUserRequest.setCallback(new MRequestable<BaseResponse<CurrentUserResponse>>() {

            @Override
            public void onSuccess(BaseResponse<CurrentUserResponse> response) {

                if (response.getResult() != null && response.getResult().getUser() != null) {

                    // Clearing before saving ensures that nothing from the earlier session
                    // survives beside the new user.
                    appRepository.clearSession();
                    appRepository.saveUser(response.getResult().getUser());

                    SessionProvider.getInstance().retrieveSession();

                    GlobalProvider.getInstance().setOrClearOrganization(response.getResult().getUser().getOrganization());
                    userLiveData.setValue(response.getResult().getUser());

                }

                transparentLoading.set(false);

            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                transparentLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

        });
        currentUserRequest.setObservable(ApiService.getCurrentUser());
        currentUserRequest.executeInBackground();

    }

    public MutableLiveData<BaseResponse<Package>> getPackageLiveData() {
        return packageLiveData;
    }

    public ObservableBoolean getAddressLoading() {
        return addressLoading;
    }

    public MutableLiveData<BaseResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public Observer<Boolean> getReloadObserver() {
        return reloadObserver;
    }

    /**
     * Scans the adapter list for entries whose id equals addressId, removes a match and refreshes
     * the adapter; plain-address deletes rely on this instead of a server reload.
     */
    private void removeAddressFromList(String addressId) {

        for (int i = 0; i < addressAdapter.getList().size(); i++) {
            if (addressAdapter.getItem(i).getId().equals(addressId)) {
                addressAdapter.getList().remove(i);
                addressAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Emits the response on success and null on failure, so observers of packageLiveData must
     * handle a null value; an error leaves the current value unchanged and no loading flag is
     * touched.
     */
    public void loadPackage() {

        ApiRequest<BaseResponse<Package>> packageRequest = new ApiRequest<>();
        packageRequest.setCallback(new MRequestable<BaseResponse<Package>>() {

            @Override
            public void onSuccess(BaseResponse<Package> response) {
                packageLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                packageLiveData.setValue(null);
            }

            @Override
            public void onPreRequest() {

            }

        });
        packageRequest.setObservable(ApiService.getPackageList());
        packageRequest.executeInBackground();

    }

    /**
     * Unlike organization deletes, this passes the id string to the API unparsed and, on success,
     * removes the item locally.
     */
    private void deleteAddress(final String addressId) {

        ApiRequest request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                transparentLoading.set(false);
                SnackbarHelper.showMessage(activity, response.getMessage());
                removeAddressFromList(addressId);
            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
                SnackbarHelper.showMessage(activity, e.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {
                transparentLoading.set(false);
                BaseResponse response = (BaseResponse) mFailureResponse.getResponse();
                SnackbarHelper.showMessage(activity, response.getMessage());
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

        });
        request.setObservable(ApiService.deleteAddress(addressId));
        request.executeInBackground();

    }

}
