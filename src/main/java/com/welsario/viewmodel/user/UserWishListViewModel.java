/*
 * Keeps a user's wishlist of restaurants, each with its wished foods, and turns UI events into
 * wish requests through a WishRequester. loadWishes fetches the list and posts it to
 * wishListLiveData together with an empty flag. The wishes list, which callers reach through
 * getWishes, is what the mark, unmark, remove and onResult methods search and edit in place.
 * Request results come back through the requester's own LiveData objects, and itemRemoved fires
 * whenever a local edit drops something so the view can refresh.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.UserWish;
import com.welsario.api.ApiService;
import com.welsario.api.request.WishRequester;
import com.welsario.view.util.TripleStringHandler;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserWishListViewModel extends MViewModel implements TripleStringHandler {

    /**
     * Public map keyed by id; unmarkWish drops the entry of any restaurant it removes.
     */
    public HashMap<String, Boolean> wishStates = new HashMap<>();
    private List<UserWish> wishes = new ArrayList<>();
    private WishRequester repository;
    private MutableLiveData<Boolean> itemRemoved;
    private MutableLiveData<BaseResponse<WishActionResponse>> primaryWishResult;
    private MutableLiveData<BaseResponse<WishActionResponse>> secondaryWishResult;
    private MutableLiveData<List<UserWish>> wishListLiveData;
    private ObservableBoolean emptyState;

    public UserWishListViewModel() {
        super();
        repository = new WishRequester();
        itemRemoved = new MutableLiveData<>();
        wishListLiveData = new MutableLiveData<>();
        emptyState = new ObservableBoolean(false);
        // These are the requester's own LiveData objects, so results of its requests surface
        // through the two getters below.
        primaryWishResult = repository.getWishActionResult();
        secondaryWishResult = repository.getWishUpdateResult();
    }

    /**
     * Only the first restaurant with this id is changed. It stays in the list while it still has
     * foods, and is dropped with itemRemoved set once its food list fails the validator.
     */
    public void unmarkWish(String id) {
        for (int i = 0; i < wishes.size(); i++) {
            if (wishes.get(i).getId().equals(id)) {
                wishes.get(i).setWish(false);
                if (!MVariableValidator.isValid(wishes.get(i).getFoods())) {
                    wishes.remove(i);
                    wishStates.remove(id);
                    itemRemoved.setValue(true);
                }
                break;
            }

        }
    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getAddWishResult() {
        return primaryWishResult;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getRemoveWishResult() {
        return secondaryWishResult;
    }

    public MutableLiveData<Boolean> getItemRemoved() {
        return itemRemoved;
    }

    public MutableLiveData<List<UserWish>> getWishListLiveData() {
        return wishListLiveData;
    }

    public void wishAction(String wishType, String entityId) {
        // Sends the requester's removeWish request for the entity, so this is the call made for
        // something currently wished.
        repository.removeWish(wishType, entityId);
    }

    public void loadWishes() {
        ApiRequest<BaseResponse<List<UserWish>>> request = new ApiRequest<>();

        // A new request and callback are built on each call, so every loadWishes call issues a
        // fresh fetch.
        request.setCallback(new MRequestable<BaseResponse<List<UserWish>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserWish>> data) {

                if (MVariableValidator.isValid(data.getResult())) {
                    emptyState.set(false);
                } else {
                    emptyState.set(true);
                }
                // The posted result may be null or empty, and emptyState already reflects that.
                wishListLiveData.setValue(data.getResult());
                setSuccessState();
            }

            @Override
            public void onError(Throwable th) {
                emptyState.set(true);
                setErrorState(th.getMessage());
                wishListLiveData.setValue(null);
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                // A failure response ends loading as a success with an empty screen and a null
                // list, whereas onError shows the error state.
                setSuccessState();
                emptyState.set(true);
                wishListLiveData.setValue(null);
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
                emptyState.set(false);
            }
        });

        request.setObservable(ApiService.getUserWishList());
        request.executeInBackground();
    }


    @Override
    public void onResult(String wishType, String id, String wishId) {

        // Stays null when nothing matches, and then no request is sent.
        Boolean hasWish = null;

        switch (wishType) {
            case "restaurant":

                for (UserWish u :
                        wishes) {
                    if (u.getId().equals(id)) {
                        // getWish may itself return null, which also sends nothing.
                        hasWish = u.getWish();
                        break;
                    }
                }
                break;

            case "food":

                foodSearch:
                for (UserWish u :
                        wishes) {

                    for (int i = 0; i < u.getFoods().size(); i++) {
                        if (u.getFoods().get(i).getId().equals(id)) {
                            // A food found under any restaurant counts as wished, so it gets a
                            // remove request; an unknown food id sends nothing.
                            hasWish = true;
                            break foodSearch;
                        }
                    }

                }
                break;

        }

        if (hasWish != null) {
            // Wished entities go to wishAction, which removes them, and unwished ones go to
            // unwishAction, which adds them, so each result flips the state.
            if (hasWish) {
                wishAction(wishType, id);
            } else {
                unwishAction(wishType, id, wishId);
            }
        }

    }

    public void unwishAction(String wishType, String entityId, String wishId) {
        // Passes wishId on to the requester's addToWishlist.
        repository.addToWishlist(wishType, entityId, wishId);
    }

    /**
     * Stops at the first food with this id across all restaurants.
     */
    public void removeFoodFromWish(String wishId) {

        for (int i = 0; i < wishes.size(); i++) {

            for (int j = 0; j < wishes.get(i).getFoods().size(); j++) {

                if (wishes.get(i).getFoods().get(j).getId().equals(wishId)) {

                    wishes.get(i).getFoods().remove(j);
                    // A restaurant that is not itself wished (false or null) and has no foods left
                    // is removed; itemRemoved fires either way.
                    if (!Boolean.TRUE.equals(wishes.get(i).getWish()) && !MVariableValidator.isValid(wishes.get(i).getFoods())) {
                        wishes.remove(i);
                    }

                    itemRemoved.setValue(true);
                    return;
                }


            }
        }


    }


    public List<UserWish> getWishes() {
        return wishes;
    }

    /**
     * Flags only the first restaurant with this id and sends no request.
     */
    public void markWish(String entityId) {

        for (UserWish u :
                wishes) {
            if (u.getId().equals(entityId)) {
                u.setWish(true);
                break;
            }
        }

    }
}
