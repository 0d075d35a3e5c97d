/*
 * Shows or hides a loading view from an ObservableBoolean. setIsLoading registers the observable
 * in listener slot 0 and sets dirty bit 0x1. A later change to that observable comes back through
 * onFieldChange and sets the same bit, while invalidateAll sets bit 0x2. executeBindings turns the
 * current value into VISIBLE when it is true and GONE when it is false or missing.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public class LottieLoadingBinding2 extends LoadingBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the view with id error_loading is found by id, at binding index 1.
     */
    private static final SparseIntArray sViewsWithIds;
    // Each bit marks a variable or observed field whose bindings must be re-executed.
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.error_loading, 1);
    }
    
    public LottieLoadingBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, LottieLoadingBinding2.sIncludes, LottieLoadingBinding2.sViewsWithIds));
    }
    
    private LottieLoadingBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 reserves one observed-field slot, which setIsLoading fills as slot 0.
        super(bindingComponent, root, 1, (LottieAnimationView)array[1], (RelativeLayout)array[0]);
        this.loadingView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Only property id 0 marks the value dirty. Returning true lets the base class schedule a
     * rebind; returning false leaves the view unchanged.
     */
    private boolean onVisibleChanged(final ObservableBoolean observableBoolean, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ObservableBoolean isLoading = super.isLoading;
        // Mask 0x3 is non-zero when the observable changed or invalidateAll ran.
        final long n2 = dirtyFlags & 0x3L;
        int visibility = 0;
        if (n2 != 0L) {
            boolean get;
            if (isLoading != null) {
                get = isLoading.get();
            }
            else {
                // A missing observable counts as not loading, so the view ends up hidden.
                get = false;
            }
            if (n2 != 0L) {
                long n3 = 4L;
                if (get) {
                    n3 = 8L;
                }
                dirtyFlags = (dirtyFlags | n3);
            }
            // For example, get() returning true keeps visibility at 0 (VISIBLE), and false gives 8
            // (GONE).
            if (!get) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.loadingView.setVisibility(visibility);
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
            // Bit 0x2 alone is enough to pass the 0x3 mask on the next pass.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onVisibleChanged((ObservableBoolean)o, n2);
    }
    
    @Override
    public void setIsLoading(final ObservableBoolean isLoading) {
        // Registering first moves the listener from the previous observable to the new one, so
        // later changes to the old one are no longer seen.
        this.updateRegistration(0, isLoading);
        super.isLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only variable id 72 is handled; any other id returns false.
        if (72 == n) {
            this.setIsLoading((ObservableBoolean)o);
            b2 = b;
        }
        return b2;
    }
}
