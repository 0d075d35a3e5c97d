/*
 * Shows the VIP packs from AllVipPackViewModel in a vertical list. Subscribing binds the view
 * model and the error action, watches the packs and starts the first load. Each card's button is
 * labelled as a buy button and opens VipPaymentFragment in the home body, after the chosen pack is
 * stored in VipPackProvider for that screen.
 */
package com.welsario.view.vip;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.AllVipPackBindingBase;
import com.welsario.binding.PackageItemBinding;
import com.welsario.model.util.VipPackProvider;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.user.vip.AllVipPackViewModel;

import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;

/**
 * The VIP packs on sale: a card each; its buy button opens its payment in the app's body.
 */
@DeclareViewModel(AllVipPackViewModel.class)
public class PackItemViewModel extends BaseFragment<AllVipPackBindingBase> {

    private AllVipPackViewModel viewModel;
    private CurrentVipPackAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack_all;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(AllVipPackBindingBase binding) {
        // The adapter is made with an empty list and filled later by the packs observer. The
        // subclass adds the buy label and the click on top of the normal binding.
        adapter = new CurrentVipPackAdapter(getContext(), new ArrayList<>()) {
            @Override
            public void onBindView(PackageItemBinding itemBinding, int position) {
                super.onBindView(itemBinding, position);
                itemBinding.addButton.setText(getString(R.string.buy));
                // The click uses the position as it was at bind time; it stays right because the
                // whole list is refreshed with notifyDataSetChanged.
                itemBinding.addButton.setOnClickListener(v -> openPayment(position));
            }
        };
        binding.packList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.packList.setAdapter(adapter);
    }

    @Override
    public View.OnClickListener createClickListener() {
        // This click starts a new load of the packs.
        return v -> viewModel.loadPacks();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // The cast relies on the @DeclareViewModel class above.
        this.viewModel = (AllVipPackViewModel) viewModel;
        getViewBinding().setViewModel(this.viewModel);
        getViewBinding().setErrorAction(createErrorAction());
        // Each response replaces the whole list rather than appending to it.
        this.viewModel.getPacks().observe(this, response -> {
            adapter.getList().clear();
            adapter.getList().addAll(response.getPackages());
            adapter.notifyDataSetChanged();
        });
        this.viewModel.loadPacks();
    }

    private void openPayment(int position) {
        // The pack is handed to the payment screen through the VipPackProvider instance and must
        // be set before that screen is shown. The fragment's own arguments are passed on
        // unchanged.
        VipPackProvider.getInstance().setSelectedPack(adapter.getItem(position));
        new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager()).display(new VipPaymentFragment(), getArguments());
    }
}
