/*
 * Binds each banner in the list into a slider card sized from the screen width, and opens a
 * banner's link in a WebViewFragment. The hosting fragment supplies the activity, which is used
 * for screen width and string resources. It also serves as the transaction that shows the web
 * view.
 */
package com.welsario.viewmodel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welsario.R;
import com.welsario.binding.BannerBinding;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class BannerAdapter extends MRecyclerViewAdapter<Banner<BannerResponse.RestaurantsListData>, BannerBinding> {

    private Activity activity;
    private MFragmentTransaction transaction;

    public BannerAdapter(MFragment fragment, List<Banner<BannerResponse.RestaurantsListData>> data) {
        super(fragment.getActivity(), data);
        activity = fragment.getActivity();
        // The same MFragment serves as the transaction, so the web view is displayed through the
        // fragment that owns this adapter.
        transaction = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_restaurant_slider;
    }

    @Override
    public void onBindView(BannerBinding binding, int position) {
        binding.setViewModel(this);
        binding.setBanner(getItem(position));
        // With more than one banner, each card loses two 30dp margins; a lone banner loses only
        // 12dp. For example, if dpToPx(30) yields 90, the margin is 180, and a 1080px screen gives
        // a card 900px wide and 540px tall (a 3:5 ratio).
        int margin = getList().size() > 1 ? PriceFormatter.dpToPx(getContext(), 30.0F) * 2 : PriceFormatter.dpToPx(getContext(), 12.0F);
        int width = PriceFormatter.getScreenWidth(activity) - margin;
        ViewGroup.LayoutParams params = binding.card.getLayoutParams();
        params.width = width;
        params.height = width * 3 / 5;
        binding.card.setLayoutParams(params);
    }

    public void openBannerLink(String link) {
        Bundle data = new Bundle();
        // The link is stored under the key text of R.string.url, so whatever reads the bundle must
        // use that same resource string.
        data.putString(activity.getString(R.string.url), link);
        transaction.display(new WebViewFragment(), data);
    }
}
