/*
 * Binds one food item of an order to a card: image, name, options line, total price and an item
 * count text taken from the order detail view model. Setters store a variable, set its dirty bit
 * (0x1 item, 0x2 view model) and request a rebind. invalidateAll sets only bit 0x4, which forces
 * every value to be recomputed and is the only trigger for applying fonts. executeBindings later
 * takes and clears the bits and writes only to views whose inputs are dirty.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.Option;
import com.welsario.model.view.UserOrderBase;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.OrderDetailViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

import java.util.List;

public class FoodItemBinding4 extends FoodItemBinding3
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the card view is found by id, at binding index 6; the other views are located through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    // Each bit marks a variable whose bindings must be re-executed.
    private long dirtyFlags = -1L;
    private final CardView cardView;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView descriptionView;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.fooditem_cardview, 6);
    }
    
    /**
     * mapBindings walks the layout once and returns 7 views indexed by binding index; the private
     * constructor casts each slot to a fixed type, so these indices must stay in step with the
     * layout.
     */
    public FoodItemBinding4(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, FoodItemBinding4.sIncludes, FoodItemBinding4.sViewsWithIds));
    }
    
    private FoodItemBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 0 is the number of observed field slots, since no variable here is watched for field
        // changes.
        super(bindingComponent, root, 0, (CardView)array[6], (TextView)array[3]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.nameText.setTag((Object)null);
        this.cardView = (CardView)array[0];
        this.cardView.setTag((Object)null);
        this.imageView = (ImageView)array[1];
        this.imageView.setTag((Object)null);
        this.nameView = (TextView)array[2];
        this.nameView.setTag((Object)null);
        this.priceView = (TextView)array[4];
        this.priceView.setTag((Object)null);
        this.descriptionView = (TextView)array[5];
        this.descriptionView.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 0x4 alone, so the first pass applies fonts and all item
        // values.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UserOrderBase.FoodItem foodItem = super.foodItem;
        final OrderDetailViewModel viewModel = super.viewModel;
        CharSequence buildOptionsText;
        int itemTotalPrice;
        String itemCountText;
        int optionsVisibility;
        String image;
        String mName;
        // Mask 0x7 covers item, view model and invalidateAll; 0x5 narrows this to item or
        // invalidateAll.
        if ((dirtyFlags & 0x7L) != 0L) {
            final long n3 = dirtyFlags & 0x5L;
            if (n3 != 0L) {
                itemTotalPrice = OrderDetailViewModel.itemTotalPrice(foodItem);
                List<Option> mOptions;
                if (foodItem != null) {
                    mOptions = foodItem.getOptions();
                    image = foodItem.getImage();
                    mName = foodItem.getName();
                }
                else {
                    mOptions = null;
                    image = null;
                    mName = null;
                }
                // The options text is built even when the item or its options are null; the
                // options line is VISIBLE (0) only when MVariableValidator accepts the list,
                // otherwise GONE (8).
                buildOptionsText = OrderDetailViewModel.buildOptionsText(this.nameText, mOptions);
                final boolean valid = MVariableValidator.isValid(mOptions);
                if (n3 != 0L) {
                    long n4 = 8L;
                    if (valid) {
                        n4 = 16L;
                    }
                    dirtyFlags |= n4;
                }
                if (valid) {
                    optionsVisibility = 0;
                }
                else {
                    optionsVisibility = 8;
                }
            }
            else {
                // These defaults never reach a view, because the writes below are gated by the
                // same 0x5 mask.
                itemTotalPrice = 0;
                buildOptionsText = null;
                optionsVisibility = 0;
                image = null;
                mName = null;
            }
            // This runs whenever any of the three bits is set. If only the view model changed
            // (bits 0x2), just the description view is refreshed, using the current food item. A
            // null view model clears that text.
            if (viewModel != null) {
                itemCountText = viewModel.formatItemCount(foodItem);
            }
            else {
                itemCountText = null;
            }
        }
        else {
            optionsVisibility = 0;
            image = null;
            mName = null;
            itemCountText = null;
            itemTotalPrice = 0;
            buildOptionsText = null;
        }
        // For example, after setFoodItem the bits are 0x1, so this block and the last one run, and
        // fonts are skipped.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, buildOptionsText);
            this.nameText.setVisibility(optionsVisibility);
            FontUtils.loadImage(this.imageView, image);
            TextViewBindingAdapter.setText(this.nameView, (CharSequence)mName);
            FontUtils.setPrice(this.priceView, itemTotalPrice);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Fonts depend only on resources, so they are applied only on passes where
            // invalidateAll set bit 0x4.
            FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.nameView, this.nameView.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.priceView, this.priceView.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.descriptionView, this.descriptionView.getResources().getString(R.string.normal_font));
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionView, (CharSequence)itemCountText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the bits rather than ORing them, because bit 0x4 alone already
            // selects every block in executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
    
    @Override
    public void setFoodItem(final UserOrderBase.FoodItem foodItem) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new item.
        super.foodItem = foodItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.foodItem);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final OrderDetailViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only the two known variable ids are handled; any other id returns false so the caller
        // knows it was not consumed.
        if (4 == n) {
            this.setFoodItem((UserOrderBase.FoodItem)o);
        }
        else {
            if (83 != n) {
                return false;
            }
            this.setViewModel((OrderDetailViewModel)o);
        }
        return true;
    }
}
