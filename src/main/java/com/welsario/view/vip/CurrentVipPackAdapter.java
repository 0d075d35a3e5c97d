/*
 * Binds each Package to a list_item_vip_pack card through the peach2 list adapter base class,
 * which holds the list it was given.
 */
package com.welsario.view.vip;

import android.content.Context;

import com.welsario.R;
import com.welsario.binding.PackageItemBinding;
import com.welsario.model.view.Package;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

/**
 * The VIP packs in a list, a card each.
 */
public class CurrentVipPackAdapter extends MRecyclerViewAdapter<Package, PackageItemBinding> {

    public CurrentVipPackAdapter(Context context, List<Package> packs) {
        super(context, packs);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_vip_pack;
    }

    @Override
    public void onBindView(PackageItemBinding binding, int position) {
        // Bound by the item's position in the adapter's list.
        binding.setPackageItem(getItem(position));
    }
}
