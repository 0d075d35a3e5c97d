/*
 * Fragment that shows the list from the view model's getDisabilityListLiveData in a RecyclerView
 * through a DisabilityAdapter, and on submit sends the adapter's current values back through
 * submitDisability. The adapter starts empty in initializeView and is replaced whole on each
 * result that is not null, so the field always points at the adapter the RecyclerView is showing.
 * Loading, the error retry and the response message are wired in subscribeViewModel.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.BaseFormBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.adapter.DisabilityAdapter;
import com.welsario.viewmodel.user.DisabilityViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;

/**
 * The user's accessibility settings: a switch a setting, saved together.
 */
@DeclareViewModel(DisabilityViewModel.class)
public class SubmitPresenter extends BaseFragment<BaseFormBinding> {

    /**
     * Replaced on each list update; onSubmitClicked reads whichever adapter is current.
     */
    private DisabilityAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disability;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_disability);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(BaseFormBinding viewBinding) {
        // Created empty so that the RecyclerView and onSubmitClicked have an adapter before the
        // first result arrives.
        adapter = new DisabilityAdapter(getContext(), new ArrayList<>());
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.setPresenter(this);
    }

    @Override
    public View.OnClickListener createClickListener() {
        return v -> ((DisabilityViewModel) getViewModel()).loadDisabilities();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        DisabilityViewModel model = (DisabilityViewModel) viewModel;
        getViewBinding().setViewModel(model);
        getViewBinding().setLoading(model.getIsTransparentLoading());
        getViewBinding().setError(createErrorAction());
        model.getDisabilityListLiveData().observe(this, response -> {
            // A null result keeps the previous adapter and its values on screen.
            if (response.getResult() != null) {
                adapter = new DisabilityAdapter(getContext(), response.getResult());
                getViewBinding().recyclerView.setAdapter(adapter);
                adapter.loadValues(response.getResult());
            }
        });
        // Each response's message is shown as it is, with no validity check.
        model.getResponseLiveData().observe(this, response -> SnackbarHelper.showMessage(getActivity(), response.getMessage()));
        // Loads on every subscribe; the retry behind the error action calls the same method.
        model.loadDisabilities();
    }

    /**
     * Before the first result arrives, this submits whatever values the empty initial adapter
     * holds.
     */
    public void onSubmitClicked() {
        ((DisabilityViewModel) getViewModel()).submitDisability(adapter.getValues());
    }
}
