/*
 * Lists past VIP package orders with pull-to-refresh and load-more paging driven by the view
 * model's displayMode counter. subscribeViewModel resets displayMode to 1 and loads. Each result
 * clears the list only when displayMode is 1 and otherwise appends, so displayMode acts as the
 * page number. Scrolling to the bottom bumps the page and loads again until the view model reports
 * empty, and a refresh rewinds to page 1.
 */
package com.welsario.view.vip;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.binding.VipHistoryBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.vip.HistoryVipPackViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;

@DeclareViewModel(HistoryVipPackViewModel.class)
public class HistoryVipPackFragment extends BaseFragment<VipHistoryBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private HistoryVipPackViewModel viewModel;
    private PackageOrderAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void initialize(Bundle bundle) {

    }

    @Override
    public View.OnClickListener createClickListener() {
        return v -> viewModel.loadHistory();
    }


    /**
     * Page 1 replaces the list and later pages add to it. This relies on displayMode still holding
     * the page that was requested when its result arrives.
     */
    private void configureActivity() {
        viewModel.getOrders().observe(this, packageOrders -> {
            if (viewModel.displayMode == 1) {
                adapter.getList().clear();
            }
            adapter.getList().addAll(packageOrders);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initializeView(VipHistoryBinding binding) {
        adapter = new PackageOrderAdapter(getContext(), new ArrayList<>());
        trackScreen();
    }

    /**
     * Runs from initializeView, before subscribeViewModel sets viewModel; the scroll callback only
     * touches viewModel once the user actually scrolls.
     */
    private void trackScreen() {
        getViewBinding().packList.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewBinding().packList.setAdapter(adapter);
        refreshLayout = getViewBinding().swipeRefresh;
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        getViewBinding().packList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) {
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    int pastVisibleItems = manager.findFirstVisibleItemPosition();
                    if (!refreshLayout.isRefreshing()) {
                        // Loads more once the last item is on screen. With 20 items, the first
                        // visible at 15 and 5 on screen, 5 + 15 >= 20 requests page displayMode +
                        // 1. This is skipped while a refresh runs or after the view model has
                        // flagged that no more data exists.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !viewModel.empty) {
                            viewModel.displayMode++;
                            viewModel.hideEmpty.set(true);
                            viewModel.loadHistory();
                        }
                    }
                }
            }
        });
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (HistoryVipPackViewModel) viewModel;
        getViewBinding().setViewModel(this.viewModel);
        getViewBinding().setHideEmpty(this.viewModel.getHideEmpty());
        getViewBinding().setEmptyState(this.viewModel.getEmptyState());
        getViewBinding().setErrorAction(createErrorAction());
        configureActivity();
        this.viewModel.displayMode = 1;
        this.viewModel.loadHistory();
    }

    @Override
    public void onRefresh() {
        // Rewinds to the first page and clears the end-of-data flag and hideEmpty, so the next
        // result replaces the list and scrolling can page again.
        viewModel.displayMode = 1;
        viewModel.empty = false;
        viewModel.hideEmpty.set(false);
        viewModel.loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack_history;
    }
}
