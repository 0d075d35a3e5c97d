/*
 * Shows restaurant search results in a RecyclerView and keeps each row's wish flag in step with a
 * list of wished restaurant ids. That list is filled by loadUserWishes, grown or shrunk by two
 * LiveData observers fed by the wish requester, and read by updateWishState, which rewrites every
 * row's flag and refreshes the adapter. onResult checks the list to decide between removing and
 * adding a wish; the list itself changes only when the requester's result arrives. The constructor
 * registers the observers on the fragment's activity, so that activity must be an
 * AppCompatActivity.
 */
package com.welsario.viewmodel.restaurant;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.welsario.binding.RecyclerBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.view.Restaurant;
import com.welsario.api.ApiService;
import com.welsario.api.request.WishRequester;
import com.welsario.view.util.TripleStringHandler;
import com.welsario.view.util.TripleStringReceiver;
import com.welsario.viewmodel.adapter.RestaurantListAdapter;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchedRestaurantListViewModel extends MViewModel implements TripleStringHandler, TripleStringReceiver {
    private Activity activity;
    private RecyclerBinding binding;
    private RestaurantListAdapter adapter;
    private WishRequester wishRepository;
    private MutableLiveData<BaseResponse<WishActionResponse>> wishResult;
    private MutableLiveData<BaseResponse<WishActionResponse>> unwishResult;
    /**
     * Stays null until loadUserWishes succeeds or onResult first runs; while it is null,
     * updateWishState leaves every flag untouched.
     */
    private List<String> wishIds = null;


    public SearchedRestaurantListViewModel(MFragment fragment, RecyclerBinding binding) {
        activity = fragment.getActivity();
        this.binding = binding;
        adapter = new RestaurantListAdapter(activity, new ArrayList<>(), fragment);
        wishRepository = new WishRequester();
        unwishResult = wishRepository.getWishActionResult();
        wishResult = wishRepository.getWishUpdateResult();
        observeWishResult();
        observeUnwishResult();
    }

    /**
     * Only a match sets the flag true, and the break stops the inner loop there. For restaurant B
     * with ids [A, B], A sets it false and then B sets it true; with ids [A], it ends false.
     */
    private void updateWishState() {
        if (MVariableValidator.isValid(adapter.getList()) && wishIds != null) {
            // A list that is loaded but empty clears every row's flag.
            if (MVariableValidator.isValid(wishIds)) {
                for (Restaurant restaurant : adapter.getList()) {
                    for (String id : wishIds) {
                        if (restaurant.getId().equals(id)) {
                            restaurant.setWish(true);
                            break;
                        } else {
                            restaurant.setWish(false);
                        }
                    }
                }
            } else {
                for (Restaurant restaurant : adapter.getList()) {
                    restaurant.setWish(false);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void observeUnwishResult() {
        // Both observers follow the activity's lifecycle, so results are dropped while it is
        // stopped.
        unwishResult.observe(((AppCompatActivity) activity), result -> {
            if (result.getResult() != null) {
                wishIds.remove(result.getResult().getId());
                updateWishState();
            }
        });
    }

    public void observeWishResult() {
        wishResult.observe(((AppCompatActivity) activity), result -> {
            if (result.getResult() != null) {
                String status = result.getResult().getId();
                // Skips an id already present, so it is not added twice and the adapter is not
                // refreshed for nothing.
                if (!wishIds.contains(status)) {
                    wishIds.add(status);
                    updateWishState();
                }
            }
        });
    }

    public void loadUserWishes() {
        ApiRequest<BaseResponse<UserWishesResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<UserWishesResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<UserWishesResponse> result) {
                // Replaces any earlier list with the server's ids; onError and onFail leave the
                // old list as it was.
                wishIds = new ArrayList<>();
                wishIds.clear();
                wishIds.addAll(result.getResult().getRestaurantIds());
                updateWishState();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(MFailureResponse<?> failResponse) {

            }
        });
        request.setObservable(ApiService.getUserWishes(null));
        request.executeInBackground();
    }

    public void showSearchResult(SearchResponse searchResponse, String api) {

        // Any api value other than "searchedRestaurant" replaces the rows; that value appends, as
        // for a further page.
        if (!api.equals("searchedRestaurant")) {
            adapter.getList().clear();
            adapter.getList().addAll(searchResponse.getRestaurantData().getRestaurants());
        } else {
            adapter.getList().addAll(searchResponse.getRestaurantData().getRestaurants());
        }
        adapter.notifyDataSetChanged();


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setLastLoadedSize(searchResponse.getRestaurantData().getCount());
        adapter.setPageSize(searchResponse.getItemCount());
        // Scrolls to the first new row: with 20 rows before and an append of 10, size 30 minus 10
        // gives position 20; after a replace of 10, 10 minus 10 gives 0.
        binding.recyclerView.scrollToPosition(adapter.getList().size() - searchResponse.getItemCount());
        // Applies the current wish flags to the newly added rows.
        updateWishState();

    }

    public void addWish(String currentInstance, String categoryId, String restaurantId) {
        wishRepository.addToWishlist(currentInstance, categoryId, restaurantId);
    }

    public void removeWish(String currentInstance, String restaurantId) {
        wishRepository.removeWish(currentInstance, restaurantId);
    }

    // Toggles the wish: removes the restaurant if it is already wished, otherwise adds it.
    @Override
    public void onResult(String currentInstance, String restaurantId, String cat) {
        // Stays true, meaning add, unless the loop below finds the id.
        boolean wishState = true;
        // An empty list lets the toggle run before the user's wishes have loaded, so every
        // restaurant counts as not yet wished.
        if (wishIds == null) {
            wishIds = new ArrayList<>();
        }
        for (String id : wishIds) {
            if (id.equals(restaurantId)) {
                removeWish(currentInstance, restaurantId);
                wishState = false;
                break;
            }
        }

        if (wishState) {
            addWish(currentInstance, restaurantId, cat);
        }
    }
}
