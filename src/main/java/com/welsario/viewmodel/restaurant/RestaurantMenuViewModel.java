/*
 * Keeps per-food wishlist state for one restaurant's menu. loadUserWishes fetches the user's
 * wished food ids for that restaurant, and onResult uses them to decide whether a tapped food is
 * added or removed through a WishRequester. The requester's result LiveData are exposed by the
 * getters.
 */
package com.welsario.viewmodel.restaurant;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.api.ApiService;
import com.welsario.api.request.WishRequester;
import com.welsario.view.util.TripleStringHandler;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;
import java.util.List;

public class RestaurantMenuViewModel extends MViewModel implements TripleStringHandler {
    private List<String> foodIds = null;
    private WishRequester repository = new WishRequester();
    private MutableLiveData<Boolean> isWishlisted = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<WishActionResponse>> addWishResult = repository.getWishActionResult();
    private MutableLiveData<BaseResponse<WishActionResponse>> removeWishResult = repository.getWishUpdateResult();

    public MutableLiveData<BaseResponse<WishActionResponse>> getRemoveWishResult() {
        return removeWishResult;
    }

    public List<String> getFoodIds() {
        return foodIds;
    }

    public MutableLiveData<Boolean> getIsWishlisted() {
        return this.isWishlisted;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getAddWishResult() {
        return addWishResult;
    }

    public void loadUserWishes(String restaurantId) {
        ApiRequest<BaseResponse<UserWishesResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<UserWishesResponse>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(BaseResponse<UserWishesResponse> response) {
                // Replaces the list on each success. isWishlisted is set true after any successful
                // load, whatever ids came back.
                foodIds = new ArrayList<>();
                foodIds.clear();
                foodIds.addAll(response.getResult().getFoodIds());
                isWishlisted.setValue(true);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
            }
        });
        apiRequest.setObservable(ApiService.getUserWishes(restaurantId));
        apiRequest.executeInBackground();
    }

    public void addFoodToWishlist(String restaurantId, String menuId, String title) {
        repository.addToWishlist(restaurantId, menuId, title);
    }

    public void removeFoodFromWishlist(String restaurantId, String menuId) {
        repository.removeWish(restaurantId, menuId);
    }

    @Override
    public void onResult(String restaurantId, String menuId, String title) {
        // Until a load succeeds the list is empty, so every tap adds. The list is not changed here
        // after an add or remove, so it reflects only the last load, and ids are matched by exact
        // string equality with menuId.
        boolean hasToAdd = true;
        if (foodIds == null) foodIds = new ArrayList<>();
        // Wishes may not be loaded yet
        if (foodIds != null) {
            for (String id : foodIds) {
                if (id.equals(menuId)) {
                    removeFoodFromWishlist(restaurantId, menuId);
                    hasToAdd = false;
                    break;
                }
            }
        }

        if (hasToAdd) {
            addFoodToWishlist(restaurantId, menuId, title);
        }
    }
}
