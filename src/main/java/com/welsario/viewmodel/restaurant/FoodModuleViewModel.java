/*
 * Holds the state for a food detail screen. Wish-list actions go to a WishRequester, and its
 * LiveData results are exposed again through getters. Comments are loaded one page at a time:
 * loadComments builds an ApiRequest for the current page and publishes the result to
 * commentsLiveData. appendComments merges a list into the kept comments and uses the same page
 * counter to decide whether to replace or extend. The loading flag is set before a request and
 * cleared on every outcome. The static helpers answer option questions about a Food or OptionGroup
 * without touching instance state.
 */
package com.welsario.viewmodel.restaurant;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.api.ApiService;
import com.welsario.api.request.WishRequester;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.Comment;
import com.welsario.model.view.Food;
import com.welsario.model.view.OptionGroup;
import com.welsario.web.api.response.RestaurantCommentResponse;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;
import java.util.List;

public class FoodModuleViewModel extends MViewModel {

    /**
     * Receives only the result part of each successful comment response; the accumulated list is
     * kept separately in comments.
     */
    private MutableLiveData<RestaurantCommentResponse> commentsLiveData = new MutableLiveData<>();

    private WishRequester wishService;
    private MutableLiveData<BaseResponse<WishActionResponse>> wishAddResult, wishRemoveResult;

    /**
     * Both LiveData fields are taken from the requester once, so observers of the getters watch
     * the requester's own LiveData objects rather than new ones.
     */
    public FoodModuleViewModel() {
        wishService = new WishRequester();
        wishAddResult = wishService.getWishUpdateResult();
        wishRemoveResult = wishService.getWishActionResult();
    }

    public void addFoodWish(String foodId) {
        wishService.removeWish("food", foodId);
    }

    public void addFoodWishWithValue(String foodId, String rate) {
        wishService.addToWishlist("food", foodId, rate);
    }

    public MutableLiveData<RestaurantCommentResponse> getCommentsLiveData() {
        return commentsLiveData;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getWishRemoveLiveData() {
        return wishRemoveResult;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getWishAddLiveData() {
        return wishAddResult;
    }

    public WishRequester getWishService() {
        return wishService;
    }

    /**
     * Returns true as soon as any option group is required; a null or empty option list, as judged
     * by MVariableValidator, gives false.
     */
    public static boolean hasRequiredOption(Food food) {
        if (MVariableValidator.isValid(food.getOptions())) {
            for (OptionGroup optionGroup : food.getOptions()) {
                if (optionGroup.isGroupRequired())
                    return true;
            }
        }

        return false;
    }

    /**
     * Page counter shared by loadComments, its failure handlers and appendComments; it starts at 0
     * and nothing in this class advances it.
     */
    public int page = 0;
    private List<Comment> comments = new ArrayList<>();

    public List<Comment> getComments() {
        return comments;
    }

    public boolean loading, hasMore;

    public static boolean hasOptions(OptionGroup optionGroup) {
        return optionGroup != null && MVariableValidator.isValid(optionGroup.getOptions());
    }

    /**
     * True when the group is null, has no valid options, or has no option at position; with three
     * options, position 3 gives true and position 2 gives false.
     */
    public static boolean hasNoOptionAt(int position, OptionGroup optionGroup) {
        return optionGroup == null || !MVariableValidator.isValid(optionGroup.getOptions())
                || !(optionGroup.getOptions().size() > position);
    }

    public void loadComments(String foodId) {
        ApiRequest<BaseResponse<RestaurantCommentResponse>> api = new ApiRequest<>();
        api.setCallback(new MRequestable<BaseResponse<RestaurantCommentResponse>>() {
            @Override
            public void onSuccess(BaseResponse<RestaurantCommentResponse> data) {
                loading = false;
                // A response whose result is null publishes null to observers.
                commentsLiveData.setValue(data.getResult());
                setSuccessState();
            }

            @Override
            public void onError(Throwable t) {
                loading = false;
                // Rolls back a page advance so the same page is requested again; pages 0 and 1 are
                // left as they are.
                if (page > 1) page--;
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                loading = false;
                if (page > 1) page--;
            }

            @Override
            public void onPreRequest() {
                loading = true;
            }
        });
        api.setObservable(ApiService.getRestaurantCommentsByTag(foodId, String.valueOf(page)));
        api.executeInBackground();
    }

    public void appendComments(List<Comment> comments) {
        // the first page replaces whatever was loaded before
        if (page == 1) {
            this.comments.clear();
        }
        // A null or invalid list adds nothing, so page 1 with no comments just empties the list.
        if (MVariableValidator.isValid(comments)) {
            this.comments.addAll(comments);
        }
    }
}
