/*
 * Binds a food detail layout to a Food model, an item count, an open flag, a wish-loading
 * ObservableBoolean and a FoodDetailFragment, and fills in text, prices, rating and visibilities.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the lock and requests a rebind.
 * The loading flag is also observed, so its value changes set the same bit through onFieldChange.
 * executeBindings snapshots and clears the bits, derives the displayed values from the variables
 * whose bits are set, and writes only those views. Two click listeners, on the cart icon and the
 * add button, reach the current fragment through onItemClick.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Food;
import com.welsario.view.controller.fragment.restaurant.FoodDetailFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliFoodOptionView;
import com.welsario.view.util.components.ChiliRateView;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FoodItemBinding6 extends FoodDetailBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings relies only on the id map below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views without binding expressions go to array slots 20 to 39, after the tagged views at
     * slots 0 to 19.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView iconView;
    private final TextView iconLabelView;
    private final TextView normalTextView;
    private final TextView boldTextView;
    private final TextView lastPriceView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Variable bits are 0x1 loading, 0x2 fragment, 0x4 open flag, 0x8 food and 0x10 count. The
     * value starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.scroll_view, 20);
        SPARSE_VIEW_IDS.put(R.id.bottom_bar1, 21);
        SPARSE_VIEW_IDS.put(R.id.footer1, 22);
        SPARSE_VIEW_IDS.put(R.id.animation_view, 23);
        SPARSE_VIEW_IDS.put(R.id.footer_layout, 24);
        SPARSE_VIEW_IDS.put(R.id.header, 25);
        SPARSE_VIEW_IDS.put(R.id.extra_list, 26);
        SPARSE_VIEW_IDS.put(R.id.food_item_divider, 27);
        SPARSE_VIEW_IDS.put(R.id.progress_bar1, 28);
        SPARSE_VIEW_IDS.put(R.id.root1, 29);
        SPARSE_VIEW_IDS.put(R.id.food_item_description_text, 30);
        SPARSE_VIEW_IDS.put(R.id.food_item_header_layout, 31);
        SPARSE_VIEW_IDS.put(R.id.bottom_bar, 32);
        SPARSE_VIEW_IDS.put(R.id.option_view, 33);
        SPARSE_VIEW_IDS.put(R.id.food_item_action_layout, 34);
        SPARSE_VIEW_IDS.put(R.id.price_layout, 35);
        SPARSE_VIEW_IDS.put(R.id.option_list, 36);
        SPARSE_VIEW_IDS.put(R.id.footer, 37);
        SPARSE_VIEW_IDS.put(R.id.total_layout, 38);
        SPARSE_VIEW_IDS.put(R.id.root, 39);
    }

    public FoodItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Reads the view tree into a 40-slot array, so the highest slot, 39, still fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 40, INCLUDES, SPARSE_VIEW_IDS));
    }

    private FoodItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, id 0, which is used for the loading flag.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[39],
                (TextView) bindings[19],
                (ChiliEditCountView) bindings[10],
                (FrameLayout) bindings[9],
                (ChiliFoodOptionView) bindings[33],
                (ChiliRateView) bindings[3],
                (LinearLayout) bindings[35],
                (TextView) bindings[12],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[31],
                (RecyclerView) bindings[36],
                (LinearLayout) bindings[24],
                (TextView) bindings[2],
                (TextView) bindings[30],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (LinearLayout) bindings[32],
                (RecyclerView) bindings[26],
                (TextView) bindings[1],
                (LinearLayout) bindings[29],
                (TextView) bindings[18],
                (ProgressBar) bindings[14],
                (RelativeLayout) bindings[37],
                (View) bindings[27],
                (RelativeLayout) bindings[22],
                (LinearLayout) bindings[25],
                (NestedScrollView) bindings[20],
                (RelativeLayout) bindings[21],
                (ImageView) bindings[23],
                (RelativeLayout) bindings[28],
                (LinearLayout) bindings[38],
                (FancyButton) bindings[17],
                (LottieAnimationView) bindings[13]);
        // Clears the lookup tags on every tagged view, both those held by the superclass and the
        // fields set below.
        this.iconText.setTag(null);
        this.countView.setTag(null);
        this.countLayout.setTag(null);
        this.rateView.setTag(null);
        this.cartIconText.setTag(null);
        this.rateIconText.setTag(null);
        this.absentText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.totalText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[15];
        this.nameView.setTag(null);
        this.iconView = (TextView) bindings[16];
        this.iconView.setTag(null);
        this.iconLabelView = (TextView) bindings[4];
        this.iconLabelView.setTag(null);
        this.normalTextView = (TextView) bindings[5];
        this.normalTextView.setTag(null);
        this.boldTextView = (TextView) bindings[7];
        this.boldTextView.setTag(null);
        this.lastPriceView = (TextView) bindings[8];
        this.lastPriceView.setTag(null);
        this.addButton.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every mask in executeBindings, so the next pass rewrites all
            // views.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, pending work means only this binding's own flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the generated variable id, so the id isRestaurantOpen feeds setSelected;
        // unknown ids return false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setRestaurantFragment((FoodDetailFragment) variable);
        } else if (BR.isRestaurantOpen == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.isWishLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.food == variableId) {
            setFood((Food) variable);
        } else if (BR.foodCount == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestaurantFragment(FoodDetailFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
        synchronized (this) {
            // No block in executeBindings tests 0x2; the fragment is only read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Together with 0x20, this bit forms mask 0x24, which controls the count layout's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRestaurantOpen);
        super.requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean loading) {
        // Observing the flag under id 0 makes a later value change call onFlagChanged, which sets
        // 0x1 and triggers a rebind.
        updateRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isWishLoading);
        super.requestRebind();
    }

    @Override
    public void setFood(Food food) {
        this.food = food;
        synchronized (this) {
            // This bit drives the 0x28 block, which recomputes every food-derived text and
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Mask 0x30 then pushes the unboxed count into countView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.foodCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        // Only whole-object notifications mark the flag dirty; any other property id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps bits that a setter sets during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        ObservableBoolean loading = this.loading;
        Food food = this.food;
        // Stays 0.0f when food is null, so rateView is then set to zero.
        float rate = 0.0f;
        Integer count = this.count;

        // bits 0x1..0x10 mark changed variables, 0x20 marks a full rebind
        int countLayoutVisibility = 0;
        // For example, setSelected(false) leaves flags 0x4, 0x4 & 0x24 is nonzero, selectedValue
        // is false and the count layout becomes INVISIBLE. A null selected unboxes to false with
        // the same result.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x24L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            countLayoutVisibility = ((selectedValue) ? View.VISIBLE : View.INVISIBLE);
        }

        int progressBarVisibility = 0;
        int animationViewVisibility = 0;
        // A null loading flag counts as false, which makes the progress bar GONE and the animation
        // VISIBLE; true swaps the two, so exactly one of them shows.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean loadingValue = false;
            if (loading != null) {
                loadingValue = loading.get();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            animationViewVisibility = ((loadingValue) ? View.GONE : View.VISIBLE);
            progressBarVisibility = ((loadingValue) ? View.VISIBLE : View.GONE);
        }

        String foodName = null;
        String voteCountText = null;
        String description = null;
        int price = 0;
        int lastPrice = 0;
        int absentVisibility = 0;
        int countViewVisibility = 0;
        int descriptionVisibility = 0;
        int lastPriceVisibility = 0;
        // Recomputed when food changes or on a full rebind. With a null food every value keeps its
        // default: name and description null, both prices 0 and foodOpen false.
        if ((dirtyFlags & 0x28L) != 0) {
            int voteCount = 0;
            boolean foodOpen = false;

            if (food != null) {
                // read food.name
                foodName = food.getName();
                // read food.voteCount
                voteCount = food.getVoteCount();
                // read food.price
                price = food.getPrice();
                // read food.open
                foodOpen = food.isOpen();
                // read food.vote
                rate = food.getVote();
                // read food.lastPrice
                lastPrice = food.getLastPrice();
                // read food.description
                description = food.getDescription();
            }

            if ((dirtyFlags & 0x28L) != 0) {
                if (foodOpen) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // With a null food, voteCount stays 0, so the text is "0".
            voteCountText = String.valueOf(voteCount);
            // Closed food shows absentText and hides countView; open food does the opposite.
            absentVisibility = ((foodOpen) ? View.GONE : View.VISIBLE);
            countViewVisibility = ((foodOpen) ? View.VISIBLE : View.GONE);

            // A last price of 0 means there is none, so 0 hides lastPriceView and any other value
            // shows it.
            boolean hasLastPrice = lastPrice != 0;
            // Only null hides the description; an empty string still leaves it VISIBLE.
            boolean hasDescription = description != null;

            if ((dirtyFlags & 0x28L) != 0) {
                if (hasLastPrice) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x28L) != 0) {
                if (hasDescription) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            descriptionVisibility = ((hasDescription) ? View.VISIBLE : View.GONE);
            lastPriceVisibility = ((hasLastPrice) ? View.VISIBLE : View.GONE);
        }

        int itemCount = 0;
        // A null count unboxes to 0.
        if ((dirtyFlags & 0x30L) != 0) {
            itemCount = ViewDataBinding.safeUnbox(count);
        }

        // Fonts and both click listeners are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.setFont(iconText, iconText.getResources().getString(R.string.icon_font));
            this.cartIconText.setOnClickListener(mCallback1);
            FontUtils.setFont(cartIconText, cartIconText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(rateIconText, rateIconText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(nameText, nameText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(totalText, totalText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(nameView, nameView.getResources().getString(R.string.bold_font));
            FontUtils.setFont(iconView, iconView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(iconLabelView, iconLabelView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(normalTextView, normalTextView.getResources().getString(R.string.normal_font));
            FontUtils.setFont(boldTextView, boldTextView.getResources().getString(R.string.bold_font));
            this.addButton.setOnClickListener(mCallback2);
        }
        // Every value written here was derived above from the same food snapshot.
        if ((dirtyFlags & 0x28L) != 0) {
            countView.setVisibility(countViewVisibility);
            rateView.setRate(rate);
            absentText.setVisibility(absentVisibility);
            TextViewBindingAdapter.setText(descriptionText, description);
            descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(nameText, foodName);
            TextViewBindingAdapter.setText(normalTextView, voteCountText);
            FontUtils.setPrice(boldTextView, price);
            lastPriceView.setVisibility(lastPriceVisibility);
            FontUtils.setLastPrice(lastPriceView, lastPrice);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            countView.setItemCount(itemCount);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            countLayout.setVisibility(countLayoutVisibility);
        }
        // Writes both visibilities together, so the progress bar and the animation always reflect
        // the same loadingValue.
        if ((dirtyFlags & 0x21L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.animationView.setVisibility(animationViewVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids come from the two ClickListeners built in the constructor; any other id does
        // nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                FoodDetailFragment foodDetailFragment = restaurantFragment;

                // The add button submits the basket through the fragment set at click time, and
                // nothing happens while none is set.
                if (foodDetailFragment != null) {
                    foodDetailFragment.submitBasket();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                FoodDetailFragment foodDetailFragment1 = restaurantFragment;

                // The cart icon asks the fragment set at click time to update the cart badge.
                if (foodDetailFragment1 != null) {
                    foodDetailFragment1.updateCartBadge();
                }
                break;
            }
        }
    }
}
