/*
 * Abstract binding for a banner card with a title, an image and a subtitle. The banner it shows is
 * typed to carry BannerResponse.RestaurantsListData, and both it and the BannerAdapter come in
 * through abstract setters that a concrete subclass implements to update the four views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;
import com.welsario.viewmodel.adapter.BannerAdapter;

public abstract class BannerBinding extends ViewDataBinding {
    // views
    public final CardView card;
    public final TextView title;
    public final ImageView image;
    public final TextView subtitle;
    // variables
    @Bindable
    protected Banner<BannerResponse.RestaurantsListData> mBanner;
    @Bindable
    protected BannerAdapter mViewModel;

    protected BannerBinding(final Object bindingComponent, final View root, final int localFieldCount
                            , final CardView card
                            , final TextView title
                            , final ImageView image
                            , final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }

    public abstract void setBanner(final Banner<BannerResponse.RestaurantsListData> banner);

    public abstract void setViewModel(final BannerAdapter viewModel);
}
