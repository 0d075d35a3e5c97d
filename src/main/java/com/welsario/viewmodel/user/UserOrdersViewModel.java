/*
 * Loads the user's orders page by page into a list, with pull-to-refresh and paging triggered by
 * scrolling. onStart wires the RecyclerView, the refresh layout and a scroll listener, then
 * requests page 1; reaching the end of the list increments page and requests the next one while
 * loadingMore is set. The shared fields page, reachedEnd and loadingMore tie this together. A
 * success appends rows, or replaces them on page 1, and an empty page marks the end. An error on a
 * later page rolls page back so the same page is asked for again. The first order of page 1 feeds
 * the fragment's vote info once per view model.
 */
package com.welsario.viewmodel.user;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welsario.binding.UserOrdersBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OrderResponse;
import com.welsario.model.view.UserOrder;
import com.welsario.api.ApiService;
import com.welsario.model.order.OrdersFragment;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.UserOrderAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MGetData;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.MViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserOrdersViewModel extends MViewModel implements MViewModelLifecycleObserver,
        MRequestable<BaseResponse<OrderResponse>>, MGetData, SwipeRefreshLayout.OnRefreshListener {

    private ApiRequest<BaseResponse<OrderResponse>> request;
    private Activity activity;
    private OrdersFragment ordersFragment;
    /**
     * The 1-based number of the page most recently requested; it stays 0 until onStart sets it to
     * 1.
     */
    private int page = 0;
    private UserOrderAdapter orderAdapter;
    private ObservableBoolean emptyState, loadingMore;
    private UserOrdersBinding binding;
    private SwipeRefreshLayout refreshLayout;
    /**
     * reachedEnd stops scroll paging after an empty page until a refresh clears it; voteShown
     * limits the vote info to one display.
     */
    private boolean reachedEnd, voteShown;
    private RecyclerView.OnScrollListener scrollListener;

    public UserOrdersViewModel(MFragment fragment, UserOrdersBinding binding) {

        activity = fragment.getActivity();
        this.ordersFragment = (OrdersFragment) fragment;
        this.binding = binding;
        request = new ApiRequest<>();
        orderAdapter = new UserOrderAdapter(fragment, new ArrayList<>());
        orderAdapter.setHasStableIds(true);
        emptyState = new ObservableBoolean(false);
        loadingMore = new ObservableBoolean(false);

    }

    @Override
    public void execute() {

        // The request uses the current page, so callers must set page before calling execute.
        request.setObservable(ApiService.getOrder(page));
        request.executeInBackground();

    }

    @Override
    public void onError(Throwable e) {

        String message = e.getMessage();

        // On page 1 the whole view goes to the error state. On later pages page is stepped back,
        // so a failed page 3 leaves page at 2 and the next scroll to the end asks for page 3
        // again.
        if (page == 1) {
            setErrorState(message);
        } else {
            page--;
            loadingMore.set(false);
            SnackbarHelper.showMessage(activity, message);
            setSuccessState();
        }

    }

    @Override
    public void onFail(MFailureResponse<?> mFailureResponse) {

        BaseResponse response = (BaseResponse) mFailureResponse.getResponse();

        String message = response.getMessage();

        if (page == 1) {

            setErrorState(message);

        } else {

            page--;
            SnackbarHelper.showMessage(activity, message);
            loadingMore.set(false);
            setSuccessState();

        }

    }

    @Override
    public void onPreRequest() {

        // Runs before each request, including paging and refresh requests.
        setLoadingState();

    }

    @Override
    public void onStart() {

        binding.ordersList.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersList.setAdapter(orderAdapter);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        request.setCallback(this);

        // The listener is kept in a field so that onStop can remove this same instance.
        binding.ordersList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (dy > 0) {

                    // With 6 rows visible starting at position 44 of 50 items, 6 + 44 = 50 reaches
                    // the total, so the next page loads.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();

                    // load the next page once the end of the list is visible
                    if (!refreshLayout.isRefreshing() &&
                            (visibleItemCount + firstVisible >= totalItemCount)) {

                        // Scroll events keep firing near the end, so this guard stops duplicate
                        // requests while a page is loading and any paging after the last page.
                        if (reachedEnd || loadingMore.get())
                            return;

                        page++;

                        loadingMore.set(true);
                        execute();

                    }

                }

            }
        });

        // page is set before execute, which reads it to choose the page to fetch.
        page = 1;
        execute();

    }

    @Override
    public void onStop() {

        binding.ordersList.removeOnScrollListener(scrollListener);

    }

    @Override
    public void onSuccess(BaseResponse<OrderResponse> response) {

        if (response.getResult() != null) {

            if (MVariableValidator.isValid(response.getResult().getOrderList())) {

                List<UserOrder> orders = response.getResult().getOrderList();

                emptyState.set(false);

                // A first page replaces the old rows, as after a refresh, instead of appending to
                // them.
                if (page == 1) {

                    orderAdapter.getList().clear();

                    showFirstOrderInfo(orders.get(0));

                }

                orderAdapter.getList().size();
                orders.size();

                orderAdapter.getList().addAll(orders);
                orderAdapter.notifyDataSetChanged();

            } else {

                // An empty later page keeps the rows already loaded and only marks the end; the
                // empty state shows only when no paging was under way.
                if (!loadingMore.get())
                    emptyState.set(true);

                reachedEnd = true;

            }

        } else {

            // A null result leaves reachedEnd unchanged, so a later scroll can request again.
            if (!loadingMore.get())
                emptyState.set(true);

        }

        // Every success ends the paging spinner and leaves the loading state, whatever the result
        // held.
        loadingMore.set(false);
        setSuccessState();

    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }

    public ObservableBoolean getLoadingMore() {
        return loadingMore;
    }

    @Override
    public void onRefresh() {

        // Refresh starts over from page 1 and re-enables paging; the page 1 success then clears
        // and refills the list.
        page = 1;
        reachedEnd = false;
        this.loadingMore.set(false);
        execute();

    }

    private void showFirstOrderInfo(UserOrder order) {

        // getString needs the fragment to be attached, so the method returns early when it is not,
        // and also once the info has been shown.
        if (voteShown || !ordersFragment.isAdded())
            return;

        HashMap<String, Object> info = new HashMap<>();

        // The vote rate is added only when present, while the restaurant name is always put in the
        // map.
        if (order.getVoteRate() != null) {

            info.put(ordersFragment.getString(com.welsario.R.string.key_track_vote_order), order.getVoteRate());

        }

        info.put(ordersFragment.getString(com.welsario.R.string.key_track_vote_restaurant), order.getRestaurant().getName());

        ordersFragment.showVoteInfo(info);
        voteShown = true;

    }

}
