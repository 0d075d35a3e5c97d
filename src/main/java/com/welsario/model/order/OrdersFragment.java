/*
 * Fragment for the user's orders, tied to the orders item of the navigation. A custom factory
 * builds the view model with this fragment and its binding, and the view model is bound into the
 * layout in subscribeViewModel. The click listener behind the error action runs execute on the
 * view model again.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.UserOrdersBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.UserOrdersViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.HashMap;

@DeclareViewModel(UserOrdersViewModel.class)
public class OrdersFragment extends BaseFragment<UserOrdersBinding> {

    @Override
    public void initializeView(UserOrdersBinding viewBinding) {
        getViewBinding().setErrorAction(createErrorAction());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_fragment_orders);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_orders;
    }

    @Override
    public int getTabIndex() {
        // Returns the orders navigation item's resource id rather than a numeric index.
        return R.id.navOrders;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new UserOrdersViewModel(OrdersFragment.this, getViewBinding());
            }
        };
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Each click looks up the current view model and runs execute on it again.
        return (v) -> ((UserOrdersViewModel) getViewModel()).execute();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        getViewBinding().setViewModel((UserOrdersViewModel) viewModel);
    }

    /** The user's last order and its vote go with the screen's analytics. */
    public void showVoteInfo(HashMap<String, Object> info) {
        sendScreenNavigation(info);
    }
}
