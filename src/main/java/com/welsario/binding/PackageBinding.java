/*
 * Binds a package card. The expanded and popular flags, a Package item and a PackageTextBuilder
 * are each stored by a setter that marks a bit and requests a rebind, and executeBindings turns
 * the collected bits into view updates. Package fields give the logo, name, formatted price, last
 * price and an availability status that picks the status text and its background color; the
 * builder turns the package into the title text. Visibility of the image card, circle image, old
 * price and add button depends on the two flags and on whether a last price exists, and fonts are
 * set only on a full invalidation, which the constructor triggers.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.model.view.Package;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.util.PriceFormatter;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PackageBinding extends PackageItemBinding {

    /**
     * No included layouts; ids 11 to 13 map views to the slots where mapBindings stores them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_card, 11);
        sViewsWithIds.put(R.id.package_frame, 12);
        sViewsWithIds.put(R.id.rootLayout, 13);
    }

    /**
     * Bits: 0x1 expanded, 0x2 popular, 0x4 view model, 0x8 package, 0x10 full invalidation. Bits
     * from 0x20 up are ORed into the local copy in executeBindings to note which branch a value
     * took, e.g. 0x200 not popular, 0x400 popular, 0x2000 and 0x4000 no last price and has last
     * price. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView titleView;

    public PackageBinding(DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // Notifies BR.isForUser, the id setVariable maps to this setter; bit 0x1 drives the image
        // card and the add button.
        this.isExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isForUser);
        super.requestRebind();
    }

    @Override
    public void setIsPopular(Boolean popular) {
        // Notifies BR.isPayment, the id setVariable maps to this setter; bit 0x2 drives the circle
        // image and the add button.
        this.isPopular = popular;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPayment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expanded = this.isExpanded;
        Boolean popular = this.isPopular;
        PackageTextBuilder viewModel = this.viewModel;
        Package packageItem = this.packageItem;
        int imageCardVisibility;
        // 0x11 means expanded changed or a full rebind. The image card is shown (0) only when
        // expanded unboxes to true; null counts as false and hides it (8).
        if ((dirtyFlags & 0x11L) != 0) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x200L) != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (!expandedValue) {
                imageCardVisibility = 8;
            } else {
                imageCardVisibility = 0;
            }
        } else {
            imageCardVisibility = 0;
        }
        // 0x13 covers expanded as well as popular, because the add button below depends on both.
        long popularDirty = dirtyFlags & 0x13L;
        boolean popularValue;
        int circleImageVisibility;
        if (popularDirty != 0) {
            popularValue = ViewDataBinding.safeUnbox(popular);
            if (popularDirty != 0) {
                // 0x400 marks a popular item, whose add button is hidden; 0x200 marks a
                // non-popular one, which makes the later block read the expanded flag for the add
                // button.
                if (popularValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= popularValue ? 0x10000L : 0x8000L;
            }
            // The circle image is hidden only when not popular; if only expanded changed, this
            // value stays 0 but is not applied, since packImage is updated only under 0x12.
            if ((dirtyFlags & 0x12L) != 0 && !popularValue) {
                circleImageVisibility = 8;
            } else {
                circleImageVisibility = 0;
            }
        } else {
            popularValue = false;
            circleImageVisibility = 0;
        }
        String stringViewModelPrice;
        String stringLastPrice;
        int lastPriceVisibility;
        int countTextValIsAvailable;
        String stringCountValStatus;
        String viewModelPackageItemLogo;
        CharSequence titleValue;
        String viewModelPackageItemName;
        // 0x1c means the view model, the package or a full rebind, since the title text depends on
        // both the builder and the package; the package-only values below are refreshed only under
        // 0x18.
        if ((dirtyFlags & 0x1cL) != 0) {
            long packageDirty = dirtyFlags & 0x18L;
            if (packageDirty != 0) {
                int price;
                int status;
                int lastPrice;
                // A null package reads as zeros and nulls: price, last price and status all 0.
                if (packageItem != null) {
                    price = packageItem.getPrice();
                    status = packageItem.getStatus();
                    viewModelPackageItemLogo = packageItem.getLogo();
                    viewModelPackageItemName = packageItem.getName();
                    lastPrice = packageItem.getLastPrice();
                } else {
                    viewModelPackageItemLogo = null;
                    viewModelPackageItemName = null;
                    status = 0;
                    lastPrice = 0;
                    price = 0;
                }
                stringViewModelPrice = PriceFormatter.buildPrice(this.descriptionText, price);
                boolean hasLastPrice = true;
                // Only status 1 counts as available; any other value, including 0 from a null
                // package, shows the sold-out text on the package_unavailable color.
                boolean available = status == 1;
                // Both prices are formatted whatever their amount; a last price of 0 still yields
                // a string, but the old-price view is then hidden.
                stringLastPrice = PriceFormatter.buildPrice(this.packOldPrice, lastPrice);
                // Example: lastPrice 120 keeps hasLastPrice true and shows packOldPrice (0);
                // lastPrice 0 or below hides it (8).
                if (lastPrice <= 0) {
                    hasLastPrice = false;
                }
                if (packageDirty != 0) {
                    if (available) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= hasLastPrice ? 0x4000L : 0x2000L;
                }
                countTextValIsAvailable = available ? ViewDataBinding.getColorFromResource(this.countText, R.color.status_open)
                        : ViewDataBinding.getColorFromResource(this.countText, R.color.package_unavailable);
                stringCountValStatus = this.countText.getResources().getString(available ? R.string.vip_pack_available : R.string.vip_pack_sold_out);
                if (!hasLastPrice) {
                    lastPriceVisibility = 8;
                } else {
                    lastPriceVisibility = 0;
                }
            } else {
                stringCountValStatus = null;
                stringViewModelPrice = null;
                stringLastPrice = null;
                viewModelPackageItemLogo = null;
                viewModelPackageItemName = null;
                countTextValIsAvailable = 0;
                lastPriceVisibility = 0;
            }
            // Rebuilt whenever the view model or the package changes; with no view model the title
            // is null. The package is passed as is, even when null.
            titleValue = viewModel != null ? viewModel.buildFullDescription(packageItem) : null;
        } else {
            titleValue = null;
            viewModelPackageItemLogo = null;
            stringCountValStatus = null;
            stringViewModelPrice = null;
            viewModelPackageItemName = null;
            stringLastPrice = null;
            countTextValIsAvailable = 0;
            lastPriceVisibility = 0;
        }
        // 0x200 is set in this pass only when the popular block ran with popular false, so
        // expanded is unboxed again just for the case where the add button depends on it.
        long expandedDirty = dirtyFlags & 0x200L;
        int notExpandedVisibility;
        if (expandedDirty != 0) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= expandedValue ? 0x40000L : 0x20000L;
            }
            // Expanded hides the add button, collapsed shows it.
            if (expandedValue) {
                notExpandedVisibility = 8;
            } else {
                notExpandedVisibility = 0;
            }
        } else {
            notExpandedVisibility = 0;
        }
        // Example: popular false and expanded true give notExpandedVisibility 8, so the add button
        // is hidden; popular false and expanded false give 0 and it shows. Outside 0x13 the value
        // stays 0 but is not applied.
        long addButtonDirty = dirtyFlags & 0x13L;
        // popular packages always hide the add button
        int addButtonVisibility = addButtonDirty != 0 ? popularValue ? 8 : notExpandedVisibility : 0;
        if ((dirtyFlags & 0x12L) != 0) {
            this.packImage.setVisibility(circleImageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.packTitle, titleValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.imageCard.setVisibility(imageCardVisibility);
        }
        // Package-derived values: descriptionText shows the price, plusText the name, and
        // countText's background is a ColorDrawable made from the resolved status color.
        if ((dirtyFlags & 0x18L) != 0) {
            FontUtils.loadImage(this.image, viewModelPackageItemLogo);
            TextViewBindingAdapter.setText(this.packOldPrice, stringLastPrice);
            this.packOldPrice.setVisibility(lastPriceVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, stringViewModelPrice);
            ViewBindingAdapter.setBackground(this.countText, Converters.convertColorToDrawable(countTextValIsAvailable));
            TextViewBindingAdapter.setText(this.countText, stringCountValStatus);
            TextViewBindingAdapter.setText(this.plusText, viewModelPackageItemName);
        }
        // Only on full invalidation, so fonts are set once per invalidateAll rather than on each
        // data change.
        if ((dirtyFlags & 0x10L) != 0) {
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.plusText, this.plusText.getResources().getString(R.string.bold_font));
        }
        if (addButtonDirty != 0) {
            this.addButton.setVisibility(addButtonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 keeps every pending change, as 0x10 is in each mask that tests a
            // stored bit (0x10, 0x11, 0x12, 0x13, 0x18, 0x1c).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a known id with a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.isForUser == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.isPayment == variableId) {
            setIsPopular((Boolean) variable);
        } else if (BR.vipHelper == variableId) {
            setViewModel((PackageTextBuilder) variable);
        } else if (BR.pack == variableId) {
            setPackageItem((Package) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is constructed with 0 observed local fields, so there are no field
        // changes to handle.
        return false;
    }

    @Override
    public void setViewModel(PackageTextBuilder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 refreshes only the title, the one value built from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vipHelper);
        super.requestRebind();
    }

    @Override
    public void setPackageItem(Package packageItem) {
        this.packageItem = packageItem;
        synchronized (this) {
            // Bit 0x8 refreshes the title and every package-derived view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pack);
        super.requestRebind();
    }

    private PackageBinding(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // Each cast must match the slot mapBindings stored that view in; slots 11 to 13 come from
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (CircleView) bindings[8]
                , (RoundRectView) bindings[11]
                , (TextView) bindings[2]
                , (RoundRectView) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[3]
                , (FancyButton) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
        );
        this.packImage.setTag(null);
        this.packTitle.setTag(null);
        this.imageCard.setTag(null);
        this.image.setTag(null);
        this.packOldPrice.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.descriptionText.setTag(null);
        this.addButton.setTag(null);
        this.countText.setTag(null);
        this.plusText.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, since the rebind it schedules touches each of them.
        invalidateAll();
    }
}
