/*
 * Pages the user's payment history into a RecyclerView through one reused ApiRequest whose
 * callbacks are this class. setupViews wires the list, swipe refresh and a scroll listener, then
 * starts page 1. Scrolling to the end raises page and calls execute, while a swipe resets to page
 * 1. onSuccess appends each page to the adapter, or replaces the list when page is 1. The page,
 * loading, noMoreData and isLoadingMore fields are shared by the listener and the callbacks, and
 * decide when another page may be requested and how errors are shown.
 */
package com.welsario.viewmodel.user;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welsario.binding.UserTransactionsBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.PaymentListResponse;
import com.welsario.model.view.Payment;
import com.welsario.api.ApiService;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.PaymentAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MGetData;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionsViewModel extends MViewModel implements MRequestable<BaseResponse<PaymentListResponse>>,
        MGetData, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number of the request in flight; it is 0 until setupViews sets 1, and page 1 always
     * means the list is rebuilt on success.
     */
    private int page = 0;
    /**
     * Set once a page comes back without valid data, which stops further scroll requests until
     * onRefresh clears it.
     */
    private boolean noMoreData;
    /**
     * Set only by the scroll listener and cleared by every callback, so one scroll burst cannot
     * request the next page twice.
     */
    private boolean loading;
    private Activity activity;
    private UserTransactionsBinding binding;
    private SwipeRefreshLayout refreshLayout;
    private ApiRequest<BaseResponse<PaymentListResponse>> request;
    private PaymentAdapter adapter;
    private ObservableBoolean isLoadingMore;
    private ObservableBoolean isEmpty;

    public UserTransactionsViewModel(Activity activity, UserTransactionsBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;
        request = new ApiRequest<>();
        adapter = new PaymentAdapter(activity, new ArrayList<>());
        adapter.setHasStableIds(true);
        isEmpty = new ObservableBoolean(false);
        isLoadingMore = new ObservableBoolean(false);
        // Must run last, since it binds the observables and adapter created above and fires the
        // first request.
        setupViews();
    }

    @Override
    public void execute() {
        // The observable is rebuilt on each call so that it carries the current page value.
        request.setObservable(ApiService.getPaymentList(page));
        request.executeInBackground();
    }

    @Override
    public void onSuccess(BaseResponse<PaymentListResponse> data) {
        loading = false;

        if (data.getResult() != null) {
            if (MVariableValidator.isValid(data.getResult().getData())) {
                List<Payment> list = data.getResult().getData();

                isEmpty.set(false);
                // Page 1 comes from the first load or a swipe, so the old rows go: with 20 rows
                // shown and 10 returned, rows 0 to 19 are removed and 10 are inserted at 0.
                if (page == 1) {
                    int oldSize = adapter.getList().size();
                    adapter.getList().clear();
                    adapter.notifyItemRangeRemoved(0, oldSize);
                }
                // Later pages are appended: 20 existing rows plus 20 new ones inserts at position
                // 20 with count 20.
                int positionStart = adapter.getList().size();
                int listSize = list.size();
                adapter.getList().addAll(list);
                adapter.notifyItemRangeInserted(positionStart, listSize);
            } else {
                // An empty later page only ends paging, so the empty state is shown only for the
                // first page.
                if (!isLoadingMore.get()) {
                    isEmpty.set(true);
                }
                noMoreData = true;
            }
        } else {
            // A null result shows the empty state on the first page but leaves noMoreData unset,
            // so scrolling can still ask again.
            if (!isLoadingMore.get()) {
                isEmpty.set(true);
            }
        }

        isLoadingMore.set(false);
        setSuccessState();
    }

    @Override
    public void onError(Throwable th) {
        loading = false;
        String message = th.getMessage();
        // Page 1 has no loaded rows to fall back on, so the whole screen shows the error.
        if (page == 1) {
            setErrorState(message);
        } else {
            // A later page is rolled back so that the next scroll retries the same page, and the
            // rows already loaded stay visible under a snackbar.
            page--;
            isLoadingMore.set(false);
            SnackbarHelper.showMessage(activity, message);
            setSuccessState();
        }
    }

    @Override
    public void onFail(MFailureResponse<?> failure) {
        loading = false;
        // Assumes the failure carries a BaseResponse; the page handling that follows is the same
        // as in onError.
        String message = ((BaseResponse) failure.getResponse()).getMessage();
        if (page == 1) {
            setErrorState(message);
        } else {
            page--;
            isLoadingMore.set(false);
            SnackbarHelper.showMessage(activity, message);
            setSuccessState();
        }

    }

    @Override
    public void onPreRequest() {
        setLoadingState();
    }

    private void setupViews() {

        binding.setIsLoading(isEmpty);
        binding.setIsRefreshing(isLoadingMore);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        refreshLayout = binding.swipeRefresh;
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        // The callback must be in place before the first execute below.
        request.setCallback(this);

        // requests the next page once the list is scrolled down to its end
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if (dy > 0) {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // A swipe refresh is caught through isRefreshing, because onRefresh never sets
                    // loading. Example: 20 items, first visible position 12 and 8 children gives
                    // 20 >= 20, so page 2 is requested.
                    if (!loading && !refreshLayout.isRefreshing() && childCount + firstVisiblePosition >= itemCount && !noMoreData) {
                        loading = true;
                        page++;
                        isLoadingMore.set(true);
                        execute();
                    }
                }
            }
        });
        page = 1;
        execute();
    }

    @Override
    public void onRefresh() {
        // Resetting noMoreData lets paging resume after a list that had run out.
        page = 1;
        noMoreData = false;
        isLoadingMore.set(false);
        execute();
    }


}
