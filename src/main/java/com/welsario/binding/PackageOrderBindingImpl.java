/*
 * Binds a package order card. The order model gives the status, logo and name, and an adapter
 * formats a paid time and a status text from that order. Setters set bit 0x1 (order) or 0x2
 * (adapter) and request a rebind, while invalidateAll sets 0x4. executeBindings computes every
 * value when any of the three bits is set. It then writes the adapter texts for mask 0x7, the
 * logo, name and status colour only for 0x5, and fonts only for 0x4.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class PackageOrderBindingImpl extends PackageOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // viewIds gives slots 6, 7 and 8 to help, header and textView2, which the private
        // constructor casts to RoundRectView, View and RelativeLayout.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.help, 6);
        viewIds.put(R.id.header, 7);
        viewIds.put(R.id.textView2, 8);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;
      
      
    @NonNull
    private final ConstraintLayout rootLayout;

    public PackageOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    @Override
    public void setPackageOrder(@Nullable com.welsario.model.view.PackageOrder PackageOrder) {
        this.packageOrder = PackageOrder;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packageOrder);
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
        String packageOrderName = null;
        @Nullable
        com.welsario.model.view.PackageOrder PackageOrder = this.packageOrder;
        @Nullable
        String packageOrderStatusTextPackageOrder = null;
        int packageOrderStatus = 0;
        boolean packageOrderStatusEqual1 = false;
        @Nullable
        String packageOrderLogo = null;
        @Nullable
        CharSequence PackageOrderFormatPaidDateTimePackageOrder = null;
        int packageOrderStatusEqual13NullJavaNullconstantStatusText = 0;
        @Nullable
        com.welsario.view.vip.PackageOrderAdapter PackageOrderState = this.packageOrderState;


        if ((dirtyFlags & 0x7L) != 0) {

            // A null order leaves status at 0 and the logo and name null, and these still reach
            // the views in the 0x5 block.
            if (PackageOrder != null) {
                // read packageOrder.status
                packageOrderStatus = PackageOrder.getStatus();
                // read packageOrder.logo
                packageOrderLogo = PackageOrder.getLogo();
                // read packageOrder.name
                packageOrderName = PackageOrder.getName();
            }


            // read packageOrder.status == 1
            packageOrderStatusEqual1 = (packageOrderStatus) == (1);
            // A status of 1 selects text_accent for statusText. Any other status, including the 0
            // left by a null order, selects text_secondary. The colour is resolved in this block
            // but applied only when bit 0x1 or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0) {
                if (packageOrderStatusEqual1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // status colour depends on packageOrder.status == 1
            packageOrderStatusEqual13NullJavaNullconstantStatusText = packageOrderStatusEqual1 ? getColorFromResource(statusText, R.color.text_accent) : getColorFromResource(statusText, R.color.text_secondary);

            // The adapter receives the order even when it is null. Without an adapter, both texts
            // stay null and titleText and priceText are cleared.
            if (PackageOrderState != null) {
                // read packageOrderState.getStatusText(packageOrder)
                packageOrderStatusTextPackageOrder = PackageOrderState.getStatusText(PackageOrder);
                // read packageOrderState.formatPaidDateTime(packageOrder)
                PackageOrderFormatPaidDateTimePackageOrder = PackageOrderState.formatPaidDateTime(PackageOrder);
            }
        }

        // Mask 0x7 includes a change to the adapter alone, so the formatted date and status text
        // refresh whenever either variable changes.
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.titleText, PackageOrderFormatPaidDateTimePackageOrder);
                    TextViewBindingAdapter.setText(this.priceText, packageOrderStatusTextPackageOrder);
                }
        // Skipped for a change to the adapter alone (0x2). For example, setPackageOrderState by
        // itself leaves the logo, name and status colour as last written.
        if ((dirtyFlags & 0x5L) != 0) {

                    FontUtils.loadImage(this.iconImage, packageOrderLogo);
                TextViewBindingAdapter.setText(this.dateText, packageOrderName);
                this.statusText.setTextColor(packageOrderStatusEqual13NullJavaNullconstantStatusText);
        }
         
 

        // Fonts depend on no variable and are applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.setFont(this.dateText, this.dateText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(R.string.icon_font)) ;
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
            // Replaces any pending bits with 0x4, which passes all three masks, so every view is
            // rewritten on the next pass.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unused")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares against fixed variable ids and returns false for any other id. A value of the
        // wrong type fails the cast with ClassCastException.
        if (69==variableId) {
            setPackageOrder((com.welsario.model.view.PackageOrder) variable);
        } else if (20==variableId) {
            setPackageOrderState((com.welsario.view.vip.PackageOrderAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    private PackageOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
              ,(android.view.View) bindings[7]
              ,(com.github.florent37.shapeofview.shapes.RoundRectView) bindings[6]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.ImageView) bindings[1]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.RelativeLayout) bindings[8]
                ,(android.widget.TextView) bindings[4]
                ,(android.widget.TextView) bindings[5]
                        );
            // Clears the tags mapBindings used to find the bound views. setRootTag then links this
            // binding to the root view.
            this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.titleText.setTag(null);
            this.iconImage.setTag(null);
            this.dateText.setTag(null);
            this.statusText.setTag(null);
            this.priceText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setPackageOrderState(@Nullable com.welsario.view.vip.PackageOrderAdapter PackageOrderState) {
        this.packageOrderState = PackageOrderState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
      
}
