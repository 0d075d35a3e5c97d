/*
 * Shows the user's current VIP packs in a vertical list and exposes a retry event that a parent
 * can observe. initializeView creates the adapter and list, then subscribeViewModel wires the
 * binding, starts observing packs and triggers the first load. Each delivered pack list replaces
 * the adapter contents. The empty view's action only fires retryEvent, while the base-class click
 * listener reloads packs.
 */
package com.welsario.view.vip;

import com.welsario.R;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welsario.binding.VipPackBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.CurrentVipPackViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;

@DeclareViewModel(CurrentVipPackViewModel.class)
public class CurrentVipPackFragment extends BaseFragment<VipPackBinding> {

    private CurrentVipPackViewModel viewModel;
    private CurrentVipPackAdapter adapter;

    /**
     * Emits true each time the empty-state action is clicked; outside observers attach through
     * observeRetry.
     */
    MutableLiveData<Boolean> retryEvent = new MutableLiveData<>();

    /**
     * Uses the adapter built in initializeView, so that must run first or the callback would
     * dereference a null adapter. Lists that fail the validator are ignored, leaving the previous
     * rows on screen.
     */
    private void trackScreen() {
        ((CurrentVipPackViewModel) getViewModel()).getPacks().observe(this, packs -> {
            if (MVariableValidator.isValid(packs)) {
                // Replaces rather than appends, because every delivery is treated as the full set
                // of packs.
                adapter.getList().clear();
                adapter.getList().addAll(packs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initialize(Bundle bundle) {

    }

    @Override
    public void initializeView(VipPackBinding binder) {
        adapter = new CurrentVipPackAdapter(getContext(), new ArrayList<>());
        binder.packList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binder.packList.setAdapter(adapter);
    }

    @Override
    public View.OnClickListener createClickListener() {
        return view -> viewModel.loadPacks();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (CurrentVipPackViewModel) viewModel;
        getViewBinding().setViewModel(this.viewModel);
        getViewBinding().setEmptyAction(new OnErrorAction(getString(R.string.vip_pack_empty_action), retryClickListener));
        getViewBinding().setErrorAction(createErrorAction());
        getViewBinding().setEmpty(this.viewModel.getEmpty());
        // Observation starts before the first load so that load's result is delivered into the
        // list.
        trackScreen();
        this.viewModel.loadPacks();
    }

    public void observeRetry(Observer<Boolean> retryObserver) {
        // The observer is bound to this fragment's lifecycle, so it only receives events while
        // this fragment is active and is removed when the fragment is destroyed.
        retryEvent.observe(this, retryObserver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack_current;
    }

    View.OnClickListener retryClickListener = v -> {
        retryEvent.setValue(true);
    };

}
