/*
 * Abstract binding for one package row with an image, title, price, description, an add button and
 * a plus and minus counter. The constructor stores twelve of its view arguments in final public
 * fields. The row's state comes in through four bindable variables: the expansion flag, the
 * popularity flag, the package model and a PackageTextBuilder. Each is set by an abstract setter
 * that a subclass implements and then shows in these views on rebind.
 */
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
    public final CircleView packImage;
    public final RoundRectView imageCard;
    public final TextView packTitle;
    public final RoundRectView packageItemRoundImage;
    public final ImageView image;
    public final TextView packOldPrice;
    public final ConstraintLayout rootLayout;
    public final TextView descriptionText;
    public final FancyButton addButton;
    public final TextView countText;
    public final TextView packageMinus;
    public final TextView plusText;
    /**
     * Both flags are boxed Boolean fields, so they hold null until their setters are called.
     */
    @Bindable
    protected Boolean isExpanded;
    @Bindable
    protected Boolean isPopular;
    @Bindable
    protected com.welsario.model.view.Package packageItem;
    @Bindable
    protected PackageTextBuilder viewModel;

    /**
     * Each stored view is assigned once to a final field, so a subclass can read these references
     * but can never swap them.
     */
    protected PackageItemBinding(Object bindingComponent, View root, int localFieldId, CircleView packageItemCounter, RoundRectView packageItemImageCardview, TextView packageItemName, RoundRectView packageItemRoundImage, ImageView packageItemThumbnail, TextView packageItemPrice, ConstraintLayout rootLayout, FrameLayout specFrame, TextView packageSummeryTextview, FancyButton addButton, TextView packageCount, TextView packageMinus, TextView packagePlus) {
        super(bindingComponent, root, localFieldId);
        this.packImage = packageItemCounter;
        this.imageCard = packageItemImageCardview;
        this.packTitle = packageItemName;
        this.packageItemRoundImage = packageItemRoundImage;
        this.image = packageItemThumbnail;
        this.packOldPrice = packageItemPrice;
        this.rootLayout = rootLayout;
        this.descriptionText = packageSummeryTextview;
        this.addButton = addButton;
        this.countText = packageCount;
        this.packageMinus = packageMinus;
        this.plusText = packagePlus;
    }

    /**
     * The setter name drops the "is" prefix that setIsPopular keeps, yet the variable it pairs
     * with is isExpanded, so callers must use setExpanded to change it.
     */
    public abstract void setExpanded(Boolean isExpanded);

    public abstract void setIsPopular(Boolean isPopular);

    public abstract void setPackageItem(com.welsario.model.view.Package packageItem);

    public abstract void setViewModel(PackageTextBuilder viewModel);
}
