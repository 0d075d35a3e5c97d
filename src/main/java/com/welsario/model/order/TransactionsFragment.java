/*
 * Shows the user's transactions with a UserTransactionsViewModel that a custom factory builds from
 * the activity and the view binding. subscribeViewModel hands the model to the binding, and
 * initializeView sets the error action from createErrorAction on the binding. createClickListener
 * returns a listener that reruns the model's execute.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.UserTransactionsBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.UserTransactionsViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(UserTransactionsViewModel.class)
public class TransactionsFragment extends BaseFragment<UserTransactionsBinding> {

    @Override
    public void initializeView(UserTransactionsBinding viewBinding) {
        getViewBinding().setErrorAction(createErrorAction());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_transaction_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_transactions;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        // The factory returns a new UserTransactionsViewModel for any requested class and reads
        // getViewBinding at the moment create runs.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new UserTransactionsViewModel(getActivity(),getViewBinding());
            }
        };
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Each click starts the view model's execute again.
        return (v) -> ((UserTransactionsViewModel) getViewModel()).execute();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        UserTransactionsViewModel transactionsViewModel = (UserTransactionsViewModel) viewModel;
        getViewBinding().setViewModel(transactionsViewModel);
    }
}
