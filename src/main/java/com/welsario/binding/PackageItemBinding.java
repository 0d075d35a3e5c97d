package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.view.util.PackageTextBuilder;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class PackageItemBinding extends ViewDataBinding {
    public final CircleView packageItemCounter;
    public final RoundRectView packageItemImageCardview;
    public final TextView packageItemName;
    public final RoundRectView packageItemRoundImage;
    public final ImageView packageItemThumbnail;
    public final TextView packageItemPrice;
    public final ConstraintLayout rootLayout;
    public final TextView packageSummeryTextview;
    public final FancyButton addButton;
    public final TextView packageCount;
    public final TextView packageMinus;
    public final TextView packagePlus;
    @Bindable
    protected Boolean isExpanded;
    @Bindable
    protected Boolean isPopular;
    @Bindable
    protected com.welsario.model.view.Package packageItem;
    @Bindable
    protected PackageTextBuilder viewModel;

    protected PackageItemBinding(Object bindingComponent, View root, int localFieldId, CircleView packageItemCounter, RoundRectView packageItemImageCardview, TextView packageItemName, RoundRectView packageItemRoundImage, ImageView packageItemThumbnail, TextView packageItemPrice, ConstraintLayout rootLayout, FrameLayout specFrame, TextView packageSummeryTextview, FancyButton addButton, TextView packageCount, TextView packageMinus, TextView packagePlus) {
        super(bindingComponent, root, localFieldId);
        this.packageItemCounter = packageItemCounter;
        this.packageItemImageCardview = packageItemImageCardview;
        this.packageItemName = packageItemName;
        this.packageItemRoundImage = packageItemRoundImage;
        this.packageItemThumbnail = packageItemThumbnail;
        this.packageItemPrice = packageItemPrice;
        this.rootLayout = rootLayout;
        this.packageSummeryTextview = packageSummeryTextview;
        this.addButton = addButton;
        this.packageCount = packageCount;
        this.packageMinus = packageMinus;
        this.packagePlus = packagePlus;
    }

    public abstract void setIsExpanded(Boolean isExpanded);

    public abstract void setIsPopular(Boolean isPopular);

    public abstract void setPackageItem(com.welsario.model.view.Package packageItem);

    public abstract void setViewModel(PackageTextBuilder viewModel);
}
