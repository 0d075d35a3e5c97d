/*
 * Binds one basket entry to a card. The item model supplies the name, count, image and options,
 * and an adapter supplies a count label and a computed price for that item. Each setter stores its
 * value, sets a dirty bit (0x1 for the item, 0x2 for the adapter) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings takes the bits and clears them under the lock, then
 * rewrites only the view groups whose mask matches. So fonts are set only after invalidateAll, and
 * a change to the adapter alone touches just the label and total views.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.OrderDetailViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

public class BasketItemBindingImpl extends BasketItemBinding {

    /**
     * There are no included layouts. viewIds gives slots 7 and 8 to two views found by id, which
     * the private constructor casts to CardView and RelativeLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fl_image, 7);
        viewIds.put(R.id.fl_basket_info, 8);
    }

    @NonNull
    private final CardView rootCard;
  
    /**
     * Starts with every bit set. The private constructor's invalidateAll replaces this with 0x4,
     * and the first pass still runs every block.
     */
    private long dirtyFlags = -1L;

    public BasketItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine slots: slot 0 is the root card, slots 7 and 8 come from
        // viewIds, and the rest come from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    @Override
    public void setItem(@Nullable com.welsario.model.view.Basket.Item Item) {
        this.item = Item;
        synchronized (this) {
            // The dirty bits are guarded by this monitor, the same one executeBindings uses to
            // read and clear them.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.basketItem);
        super.requestRebind();
    }
      

    @Override
    @SuppressWarnings("unused")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable
        com.welsario.model.view.Basket.Item Item = this.item;
        @Nullable
        String itemCountLabelItemPrice = null;
        @Nullable
        String itemCountLabelItemThumb = null;
        int optionTextJavaLangObjectNull2QuantityTextAndroidViewViewGONE3 = 0;
        int itemCount = 0;
        int calculateItemPriceItemPriceItem = 0;
        @Nullable
        java.util.List<com.welsario.model.view.Option> itemOptions = null;
        @Nullable
        String itemFoodName = null;
        @Nullable
        CharSequence optionText = null;
        boolean optionTextJavaLangObjectNull2 = false;
        @Nullable
        com.welsario.viewmodel.adapter.BasketAdapter ItemViewModel = this.itemViewModel;


        // Mask 0x7 matches an item change, an adapter change or a full invalidation. The adapter
        // values take the item as input, so they are recomputed when either variable changes.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // With a null item, the name, image and options stay null and the count stays 0,
                // and these are the values the views receive.
                if (Item != null) {
                    // read item.foodName
                    itemFoodName = Item.getFoodName();
                    // read item.itemCount
                    itemCount = Item.getItemCount();
                    // read item.image
                    itemCountLabelItemThumb = Item.getImage();
                    // read item.options
                    itemOptions = Item.getOptions();
                }


                // read MVariableValidator.isValid(item.options)
                optionTextJavaLangObjectNull2 = MVariableValidator.isValid(itemOptions);
                // read OrderDetailViewModel.buildOptionsText(quantityText, item.options)
                optionText = OrderDetailViewModel.buildOptionsText(this.quantityText, itemOptions);
                // options are shown only when valid
                optionTextJavaLangObjectNull2QuantityTextAndroidViewViewGONE3 = optionTextJavaLangObjectNull2 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags) != 0) {
                    if (optionTextJavaLangObjectNull2) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }

            // Without an adapter, the label stays null and the price stays 0, and the 0x7 block
            // below still writes them to nameText and totalText.
            if (ItemViewModel != null) {
                // read itemViewModel.getItemCountLabel(item)
                itemCountLabelItemPrice = ItemViewModel.getItemCountLabel(Item);
                // read itemViewModel.calculateItemPrice(item)
                calculateItemPriceItemPriceItem = ItemViewModel.calculateItemPrice(Item);
            }
        }

        // Mask 0x5 means the item changed or everything was invalidated. For example,
        // setItemViewModel alone sets only 0x2, so the count, thumbnail, text and option
        // visibility keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {

            this.countView.setItemCount(itemCount);
                 FontUtils.loadImage(this.thumbImage, itemCountLabelItemThumb) ;
                TextViewBindingAdapter.setText(this.priceText, itemFoodName);
               
                    TextViewBindingAdapter.setText(this.quantityText, optionText);

            // The options text is VISIBLE only when MVariableValidator.isValid accepts the options
            // list, and GONE otherwise.
            this.quantityText.setVisibility(optionTextJavaLangObjectNull2QuantityTextAndroidViewViewGONE3);
        }
         
            if ((dirtyFlags & 0x7L) != 0) {
                      TextViewBindingAdapter.setText(this.nameText, itemCountLabelItemPrice)  ;
                    FontUtils.setPrice(this.totalText, calculateItemPriceItemPriceItem)  ;
                }
        
        // Fonts depend on no variable, so they are applied only on bit 0x4, which only
        // invalidateAll sets.
        if((dirtyFlags & 0x4L) != 0) {
        FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.bold_font)) ;
        FontUtils.setFont(this.quantityText, this.quantityText.getResources().getString(R.string.normal_font)) ;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. Because 0x4 alone still
            // passes the 0x7, 0x5 and 0x4 masks, every view is rewritten.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unused")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so every change notification is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares against fixed variable ids and returns false for any other id, so the caller
        // knows this binding has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (81==variableId) {
            setItem((com.welsario.model.view.Basket.Item) variable);
        } else if (20==variableId) {
            setItemViewModel((com.welsario.viewmodel.adapter.BasketAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    private BasketItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
              ,(com.welsario.view.util.components.ChiliEditCountView) bindings[6]
                ,(android.widget.RelativeLayout) bindings[8]
                ,(android.widget.TextView) bindings[4]
                ,(android.support.v7.widget.CardView) bindings[7]
                ,(android.widget.ImageView) bindings[1]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[5]
                        );
            // Clears the tags mapBindings used to find the bound views. setRootTag then attaches
            // this binding to the root view.
            this.countView.setTag(null);
            this.nameText.setTag(null);
            this.rootCard = (android.support.v7.widget.CardView) bindings[0];
            this.rootCard.setTag(null);
            this.thumbImage.setTag(null);
            this.priceText.setTag(null);
            this.quantityText.setTag(null);
            this.totalText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItemViewModel(@Nullable com.welsario.viewmodel.adapter.BasketAdapter ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
      
}
