/*
 * Binds one Restaurant and a RestaurantListAdapter to the views of a restaurant card. Setters and
 * observable-field callbacks only OR bits into dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, derives display values such as
 * visibilities, colors and labels from the restaurant, and writes only the views whose gate bits
 * are set. The full-rebind bit from invalidateAll also covers one-time work such as fonts and the
 * click listener. A click on the view showing the wish glyph comes back through onItemClick and is
 * forwarded to the adapter with the currently bound restaurant.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantTag;
import com.welsario.view.util.CommentViewFactory;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.RestaurantListAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

import java.util.List;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can route clicks back to
 * onItemClick on this object.
 */
public class RestaurantCardBinding extends RestaurantItemBinding4 implements ClickListener.ClickCallback {

    /**
     * Null because no included layouts are handed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slot in the bindings
     * array; filled in the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout layoutRoot;
    private final LinearLayout rateLayout;
    private final TextView neighborhoodText;
    private final IconTextView iconLabel;
    private final TextView commentCountText;
    private final RoundRectView newBadge;
    private final TextView recommendedText;
    private final TextView deliveryNameText;
    private final IconTextView deliveryIconView;
    private final TextView salePercentText;
    private final TextView nameText;
    private final View.OnClickListener clickListener;
    /**
     * Bit set of pending changes, guarded by synchronized(this) because setters and field
     * callbacks can run while executeBindings reads and resets it.
     */
    private long dirtyFlags;

    public RestaurantCardBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the size of the view array mapBindings fills; the private constructor reads slots
        // 0 through 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRestaurant(Restaurant newValue) {
        // Slot 0 observes the restaurant, so its property changes arrive in onFieldChange case 0
        // and then onRestaurantChanged.
        this.updateRegistration(0, newValue);
        this.restaurant = newValue;
        synchronized (this) {
            // Bit 1 marks the whole restaurant dirty; no view is touched here, only in
            // executeBindings.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.restaurant);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 restaurant, 2 view model, 4 comment count, 8 rate average, 16 full rebind
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Restaurant restaurant = this.restaurant;
        // Used in place of a null wish, so a missing value reads as not wished.
        boolean defaultWish = false;
        Boolean wish;
        int salePercentage;
        boolean hasWish;
        boolean freeDelivery;
        String commentCount;
        int closedVisibility;
        String neighborhoodName;
        int deliveryPrice;
        String deliveryIcon;
        String deliveryName;
        String profile;
        int recommendedVisibility;
        String name;
        String coverSmall;
        int saleVisibility;
        int newVisibility;
        int statusColor;
        boolean hasSale;
        float rateAverage;
        CharSequence restaurantTypesLabel;
        int rateVisibility;
        // Holds a second bit to OR in beside a branch bit; bits above 16 record which branch a
        // derived flag took and are tested further down, for example 67108864 for a sale and
        // 8388608 for paid delivery.
        long extraFlags;
        // 29 is 1|4|8|16: restaurant, comment count, rate average or full rebind; a view-model
        // change alone (bit 2) skips every restaurant read.
        if ((dirtyFlags & 29L) != 0L) {
            // 17 is 1|16: a whole-restaurant change or a full rebind recomputes every derived
            // field below.
            long restaurantDirty = dirtyFlags & 17L;
            if (restaurantDirty != 0L) {
                boolean open;
                Neighborhood neighborhood;
                boolean isNew;
                boolean isRecommended;
                List<RestaurantTag> restaurantTypes;
                // A null restaurant falls back to nulls, false and zero, so the card shows blank
                // text, the closed layout (open is false) and no new badge.
                if (restaurant != null) {
                    open = restaurant.isOpen();
                    restaurantTypes = restaurant.getRestaurantTypes();
                    wish = restaurant.getWish();
                    neighborhood = restaurant.getNeighborhood();
                    deliveryPrice = restaurant.getDeliveryPrice();
                    deliveryIcon = restaurant.getDeliveryIcon();
                    deliveryName = restaurant.getDeliveryName();
                    profile = restaurant.getProfile();
                    isNew = restaurant.getIsNew();
                    isRecommended = restaurant.getIsRecommended();
                    name = restaurant.getName();
                    coverSmall = restaurant.getCoverSmall();
                    salePercentage = restaurant.getSalePercentage();
                } else {
                    restaurantTypes = null;
                    wish = null;
                    neighborhood = null;
                    deliveryIcon = null;
                    deliveryName = null;
                    profile = null;
                    name = null;
                    coverSmall = null;
                    open = false;
                    deliveryPrice = 0;
                    isNew = false;
                    isRecommended = false;
                    salePercentage = 0;
                }

                if (restaurantDirty != 0L) {
                    if (open) {
                        dirtyFlags |= 64L;
                        extraFlags = 256L;
                    } else {
                        dirtyFlags |= 32L;
                        extraFlags = 128L;
                    }

                    dirtyFlags |= extraFlags;
                }

                if ((dirtyFlags & 17L) != 0L) {
                    if (isNew) {
                        dirtyFlags |= 65536L;
                        extraFlags = 4194304L;
                    } else {
                        dirtyFlags |= 32768L;
                        extraFlags = 2097152L;
                    }

                    dirtyFlags |= extraFlags;
                }

                if ((dirtyFlags & 17L) != 0L) {
                    if (isRecommended) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }

                // An open restaurant takes status_open, otherwise status_closed; the color later
                // becomes the background of statusLayout.
                statusColor = ViewDataBinding.getColorFromResource(this.statusLayout, open ? R.color.status_open : R.color.status_closed);
                // 8 and 0 are View.GONE and View.VISIBLE, so the closed layout appears only for a
                // restaurant that is not open.
                closedVisibility = open ? 8 : 0;
                restaurantTypesLabel = CommentViewFactory.formatTags(this.restaurantTypesText, restaurantTypes);
                // hasWish guards the later wish.booleanValue() call against unboxing null.
                hasWish = wish != null;
                // A price of 0 means free delivery: the price text becomes an empty string and
                // formatPrice is never called.
                freeDelivery = deliveryPrice == 0;
                newVisibility = isNew ? 0 : 8;
                // 4 is View.INVISIBLE, so a new restaurant hides its rating while keeping its
                // space, and the new badge shows instead.
                rateVisibility = isNew ? 4 : 0;
                recommendedVisibility = isRecommended ? 0 : 8;
                // Zero means no sale; for example 15 gives hasSale true, saleVisibility 0 and a
                // label of "15%".
                hasSale = salePercentage != 0;

                if ((dirtyFlags & 17L) != 0L) {
                    if (hasWish) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                if ((dirtyFlags & 17L) != 0L) {
                    if (freeDelivery) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }

                // A sale sets bit 67108864, which gates building saleLabel below; no sale sets the
                // other pair instead.
                if ((dirtyFlags & 17L) != 0L) {
                    if (hasSale) {
                        dirtyFlags |= 4096L | 67108864L;
                    } else {
                        dirtyFlags |= 2048L | 33554432L;
                    }
                }

                neighborhoodName = neighborhood != null ? neighborhood.getName() : null;
                saleVisibility = hasSale ? 0 : 8;
            } else {
                // Reached when only comment count or rate average changed (bit 4 or 8 without 1 or
                // 16); these defaults are never written because every view write that uses them is
                // gated on 17.
                restaurantTypesLabel = null;
                wish = null;
                neighborhoodName = null;
                deliveryIcon = null;
                deliveryName = null;
                profile = null;
                name = null;
                coverSmall = null;
                statusColor = 0;
                hasSale = false;
                closedVisibility = 0;
                deliveryPrice = 0;
                rateVisibility = 0;
                recommendedVisibility = 0;
                salePercentage = 0;
                saleVisibility = 0;
                hasWish = false;
                freeDelivery = false;
                newVisibility = 0;
            }

            // 25 is 1|8|16; a rateAverage change sets only bit 8, so this value is read and only
            // the setRate step below runs.
            rateAverage = (dirtyFlags & 25L) != 0L && restaurant != null ? restaurant.getRateAverage() : 0.0F;
            // 21 is 1|4|16; the count is turned into text, "0" when the restaurant is null.
            commentCount = (dirtyFlags & 21L) != 0L
                    ? String.valueOf(restaurant != null ? restaurant.getCommentCount() : 0) : null;
        } else {
            // Nothing restaurant-related is dirty, for example only the view model changed; each
            // later gate needs bit 1, 4, 8, 16 or a bit set inside the branch above, so no view is
            // written with these placeholders.
            restaurantTypesLabel = null;
            deliveryIcon = null;
            deliveryName = null;
            profile = null;
            neighborhoodName = null;
            wish = null;
            commentCount = null;
            name = null;
            coverSmall = null;
            recommendedVisibility = 0;
            rateVisibility = 0;
            rateAverage = 0.0F;
            statusColor = 0;
            hasSale = false;
            salePercentage = 0;
            hasWish = false;
            freeDelivery = false;
            closedVisibility = 0;
            saleVisibility = 0;
            newVisibility = 0;
            deliveryPrice = 0;
        }

        String saleLabel;
        if ((dirtyFlags & 67108864L) != 0L) {
            // Built only for a nonzero sale; a percentage of 20 gives "20%".
            saleLabel = String.valueOf(salePercentage) + "%";
        } else {
            saleLabel = null;
        }

        long wishDirty = dirtyFlags & 17L;
        String wishText;
        int wishColor;
        if (wishDirty != 0L) {
            // A null wish falls back to defaultWish, so it counts as not wished.
            boolean wished = ViewDataBinding.safeUnbox(Boolean.valueOf(hasWish ? wish.booleanValue() : defaultWish));
            if (wishDirty != 0L) {
                if (wished) {
                    dirtyFlags |= 1024L;
                    extraFlags = 262144L;
                } else {
                    dirtyFlags |= 512L;
                    extraFlags = 131072L;
                }

                dirtyFlags |= extraFlags;
            }

            // Wished shows the wish_active color and the full glyph string; otherwise text_dark
            // and the empty glyph, both resolved through this view's resources.
            wishColor = wished ? ViewDataBinding.getColorFromResource(this.deliveryIconView, R.color.wish_active)
                    : ViewDataBinding.getColorFromResource(this.deliveryIconView, R.color.text_dark);
            wishText = this.deliveryIconView.getResources().getString(wished ? R.string.icon_wish_full : R.string.icon_wish_empty);
        } else {
            wishText = null;
            wishColor = 0;
        }

        // Formatted only for paid delivery, since bit 8388608 is set only when deliveryPrice is
        // not 0.
        String deliveryPriceString = (dirtyFlags & 8388608L) != 0L
                ? PriceFormatter.formatPrice(this.deliveryPriceText, deliveryPrice) : null;

        long viewDirty = dirtyFlags & 17L;
        String saleText;
        String deliveryPriceLabel;
        if (viewDirty != 0L) {
            // A card without a sale gets empty sale text, and its sale view is hidden with GONE
            // below.
            saleText = hasSale ? saleLabel : "";
            deliveryPriceLabel = freeDelivery ? "" : deliveryPriceString;
        } else {
            deliveryPriceLabel = null;
            saleText = null;
        }

        // All restaurant-derived view writes run together, only when bit 1 or 16 is set.
        if (viewDirty != 0L) {
            this.rateView.setVisibility(rateVisibility);
            this.rateLayout.setVisibility(rateVisibility);
            FontUtils.loadImage(this.coverImage, coverSmall);
            FontUtils.loadImage(this.deliveryImage, deliveryIcon);
            TextViewBindingAdapter.setText(this.deliveryPriceText, deliveryPriceLabel);
            this.recommendedBadge.setVisibility(recommendedVisibility);
            TextViewBindingAdapter.setText(this.neighborhoodText, neighborhoodName);
            this.newBadge.setVisibility(newVisibility);
            TextViewBindingAdapter.setText(this.deliveryNameText, deliveryName);
            TextViewBindingAdapter.setText(this.deliveryIconView, wishText);
            this.deliveryIconView.setTextColor(wishColor);
            TextViewBindingAdapter.setText(this.salePercentText, saleText);
            this.salePercentText.setVisibility(saleVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            FontUtils.loadImageWithPlaceholder(this.profileImage, profile, Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
            TextViewBindingAdapter.setText(this.restaurantTypesText, restaurantTypesLabel);
            ViewBindingAdapter.setBackground(this.statusLayout, Converters.convertColorToDrawable(statusColor));
            this.closedLayout.setVisibility(closedVisibility);
        }

        // The rating is written separately so a rate-average change alone updates the rate view
        // without rewriting the rest of the card.
        if ((dirtyFlags & 25L) != 0L) {
            this.rateView.setRate(rateAverage);
        }

        // Bit 16 is set by invalidateAll, so fonts and the click listener are applied on a full
        // rebind, not on each restaurant change.
        if ((dirtyFlags & 16L) != 0L) {
            FontUtils.setFont(this.deliveryPriceText, this.deliveryPriceText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.iconText, this.iconText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.neighborhoodText, this.neighborhoodText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.iconLabel, this.iconLabel.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.commentCountText, this.commentCountText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.recommendedText, this.recommendedText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.deliveryNameText, this.deliveryNameText.getResources().getString(R.string.bold_font));
            // Clicks on this view go through clickListener to onItemClick.
            this.deliveryIconView.setOnClickListener(this.clickListener);
            FontUtils.setFont(this.deliveryIconView, this.deliveryIconView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.salePercentText, this.salePercentText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.restaurantTypesText, this.restaurantTypesText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.labelText, this.labelText.getResources().getString(R.string.bold_font));
        }

        // Bits 1, 4 or 16 rewrite the count, so a commentCount change refreshes only this text.
        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onRestaurantChanged((Restaurant) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var3 = true;
        if (BR.restaurant == variableId) {
            this.setRestaurant((Restaurant) variable);
        } else if (BR.handler == variableId) {
            this.setViewModel((RestaurantListAdapter) variable);
        } else {
            var3 = false;
        }

        return var3;
    }

    private RestaurantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the bindings slots, cast to their view types, to the superclass; 1 matches the
        // single observable slot 0 used in setRestaurant.
        super(bindingComponent, root, 1, (ChiliRateView) bindings[15], (LinearLayout) bindings[12], (ImageView) bindings[3], (ImageView) bindings[18], (TextView) bindings[20], (RoundRectView) bindings[7], (IconTextView) bindings[11], (RelativeLayout) bindings[27], (LinearLayout) bindings[28], (TextView) bindings[29], (ImageView) bindings[5], (TextView) bindings[9], (RoundRectView) bindings[24], (ImageView) bindings[23], (TextView) bindings[1], (ImageView) bindings[22], (CardView) bindings[25], (ConstraintLayout) bindings[2], (RelativeLayout) bindings[21], (RelativeLayout) bindings[26]);
        this.dirtyFlags = -1L;
        // Clears the tag each bound view carried in the layout.
        this.rateView.setTag(null);
        this.rateLayout = (LinearLayout) bindings[28];
        this.rateLayout.setTag(null);
        this.coverImage.setTag(null);
        this.deliveryImage.setTag(null);
        this.deliveryPriceText.setTag(null);
        this.recommendedBadge.setTag(null);
        this.iconText.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.neighborhoodText = (TextView) bindings[10];
        this.neighborhoodText.setTag(null);
        this.iconLabel = (IconTextView) bindings[13];
        this.iconLabel.setTag(null);
        this.commentCountText = (TextView) bindings[14];
        this.commentCountText.setTag(null);
        this.newBadge = (RoundRectView) bindings[16];
        this.newBadge.setTag(null);
        this.recommendedText = (TextView) bindings[17];
        this.recommendedText.setTag(null);
        this.deliveryNameText = (TextView) bindings[19];
        this.deliveryNameText.setTag(null);
        this.deliveryIconView = (IconTextView) bindings[4];
        this.deliveryIconView.setTag(null);
        this.salePercentText = (TextView) bindings[6];
        this.salePercentText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        this.restaurantTypesText.setTag(null);
        this.labelText.setTag(null);
        this.statusLayout.setTag(null);
        this.closedLayout.setTag(null);
        // Links this binding to the root view.
        this.setRootTag(root);
        // Id 1 is passed back as position to onItemClick, which ignores it because this is the
        // only listener.
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(RestaurantListAdapter newValue) {
        this.viewModel = newValue;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Maps observable property ids to dirty bits: whole object to 1, commentCount to 4,
     * rateAverage to 8; true asks for a rebind, and any other property is ignored.
     */
    private boolean onRestaurantChanged(Restaurant restaurant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.commentCount) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BR.rateAverage) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Fields are read at click time, so the adapter gets whatever restaurant is bound then,
        // possibly null; nothing happens while no adapter is set.
        RestaurantListAdapter viewModel = this.viewModel;
        Restaurant restaurant = this.restaurant;
        if (viewModel != null) {
            viewModel.onRestaurantClick(restaurant);
        }
    }

    static {
        // Views without binding expressions get slots 22 to 29 so the constructor can fetch them,
        // for example status_text in slot 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_icon, 22);
        sViewsWithIds.put(R.id.favorite_icon, 23);
        sViewsWithIds.put(R.id.cover_container, 24);
        sViewsWithIds.put(R.id.restaurant_card_view, 25);
        sViewsWithIds.put(R.id.extra_layout, 26);
        sViewsWithIds.put(R.id.toolbar_detail_header_layout, 27);
        sViewsWithIds.put(R.id.restaurant_bottom_layout, 28);
        sViewsWithIds.put(R.id.status_text, 29);
    }
}
