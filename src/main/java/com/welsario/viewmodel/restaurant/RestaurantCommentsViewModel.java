/*
 * Drives a restaurant comments list. It wires a CommentViewModel adapter into the bound
 * RecyclerView, loads the first page on creation and loads further pages when the user scrolls to
 * the bottom. The class is its own request callback, so execute, onPreRequest and the success,
 * error and fail handlers share the page counter, the hasReachedEnd flag and the swipe-refresh
 * indicator. The refreshing indicator is turned on before each request and off after each outcome.
 * It also stops the scroll listener from starting a second request while one is in flight. Pull to
 * refresh resets paging to page 1.
 */
package com.welsario.viewmodel.restaurant;

import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welsario.binding.RestaurantCommentsBinding;
import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.welsario.web.api.response.RestaurantCommentResponse;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MGetData;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.ArrayList;

public class RestaurantCommentsViewModel extends MAndroidViewModel implements MRequestable<BaseResponse<RestaurantCommentResponse>>, MViewModelLifecycleObserver, MGetData, SwipeRefreshLayout.OnRefreshListener {

    private CommentViewModel adapter;
    private RestaurantMenu restaurant;
    private ApiRequest<BaseResponse<RestaurantCommentResponse>> commentRequest;
    private ObservableBoolean emptyState;
    private ObservableBoolean loadingMoreState;
    private RestaurantCommentsBinding binding;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Set once an empty later page, or an empty first page with a canWriteComment value, arrives;
     * stops scroll-triggered loading until onRefresh clears it.
     */
    private boolean hasReachedEnd;

    private MFragment fragment;

    public RestaurantCommentsViewModel(MFragment fragment, RestaurantMenu restaurant, RestaurantCommentsBinding binding) {
        super(fragment.getActivity().getApplication());
        this.fragment = fragment;
        this.restaurant = restaurant;
        commentRequest = new ApiRequest<>();
        commentRequest.setCallback(this);

        // With no restaurant nothing below runs: the adapter, both states, binding and
        // swipeRefresh stay null and no request is sent.
        if (restaurant == null) return;

        adapter = new CommentViewModel(fragment, new ArrayList<>(), restaurant.getName(), restaurant.getProfile());
        emptyState = new ObservableBoolean(false);
        loadingMoreState = new ObservableBoolean(false);
        this.binding = binding;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.commentsList.setLayoutManager(layoutManager);
        binding.commentsList.setAdapter(adapter);

        // Must run after binding is assigned, because setupViews reads the swipe layout and list
        // from it and then sends the first request.
        setupViews();
    }

    @Override
    public void execute() {
        // the first page comes from the unpaged endpoint
        if (page == 1) {
            // Page 1 uses the endpoint without a page argument; any higher page passes its number
            // as a string, so page 3 sends "3".
            commentRequest.setObservable(ApiService.getRestaurantComments(restaurant.getId()));
            commentRequest.executeInBackground();
        }
        else {
            commentRequest.setObservable(ApiService.getRestaurantCommentsPaged(restaurant.getId(), String.valueOf(page)));
            commentRequest.executeInBackground();
        }
    }

    @Override
    public void onError(Throwable t) {
        SnackbarHelper.showMessage(fragment.getActivity(), t.getMessage());
        // Undoes the increment made by the scroll listener so the next scroll retries the same
        // page; page 1 is never lowered.
        if (page > 1) page--;
        loadingMoreState.set(false);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFail(MFailureResponse<?> response) {
        // Casts the failure body to BaseResponse to show its message.
        SnackbarHelper.showMessage(fragment.getActivity(), ((BaseResponse<?>)response.getResponse()).getMessage());
        if (page > 1) page--;
        loadingMoreState.set(false);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onPreRequest() {
        swipeRefresh.setRefreshing(true);
    }

    private void setupViews() {
        swipeRefresh = binding.swipeRefreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(this);
        binding.commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

                    // Loads more when the last item is in view: 4 visible children starting at
                    // position 6 of 10 items gives 10 >= 10. The refreshing check blocks a new
                    // page while one is still loading.
                    if (!swipeRefresh.isRefreshing() && ((visibleItemCount + firstVisibleItemPos) >= totalItemCount
                                                && !hasReachedEnd)) {
                        page++;
                        loadingMoreState.set(true);
                        execute();
                    }
                }
            }
        });
        // Paging begins at 1 before the first execute, so the first request goes to the unpaged
        // endpoint.
        page = 1;
        execute();
    }

    /**
     * Current page; callbacks compare it with 1 to choose between replacing and appending, and to
     * decide whether the header data is set.
     */
    private int page = 0;

    @Override
    public void onSuccess(BaseResponse<RestaurantCommentResponse> data) {
        if (data.getResult() != null) {
            RestaurantCommentResponse response = data.getResult();
            // The whole response goes to the adapter only for the first page, together with
            // canWriteComment further down.
            if (page == 1) adapter.setRestaurantComment(response);
            if (MVariableValidator.isValid(response.getCommentList())) {
                emptyState.set(false);
                // A first page replaces the old list, including after a pull to refresh; later
                // pages append.
                if (page == 1) adapter.getList().clear();
                adapter.getList().addAll(response.getCommentList());
            }
            else {
                // An empty first page shows the empty state only when canWriteComment is null.
                // Otherwise it marks the end of the list, as any empty later page does.
                if (page != 1 || data.getResult().getCanWriteComment() != null) hasReachedEnd = true;
                else emptyState.set(true);
            }
            if (page == 1) {
                adapter.setCanWriteComment(data.getResult().getCanWriteComment());
            }
            adapter.notifyDataSetChanged();
        }
        else if (!loadingMoreState.get()) emptyState.set(true);
        // A null result shows the empty state only when not loading more; both indicators are
        // cleared on every success either way.
        loadingMoreState.set(false);
        swipeRefresh.setRefreshing(false);
    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }

    public ObservableBoolean getLoadingMoreState() {
        return loadingMoreState;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRefresh() {
        // Resets paging so execute reloads from the unpaged first request and the scroll listener
        // may load again.
        page = 1;
        hasReachedEnd = false;
        loadingMoreState.set(false);
        execute();
    }
}
