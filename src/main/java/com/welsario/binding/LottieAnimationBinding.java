/*
 * Shows or hides a loading overlay, a RelativeLayout root holding a Lottie animation view, from a
 * single ObservableBoolean. setLoading registers that boolean at local id 0 and marks bit 0x1, and
 * later changes to it come back through onFieldChange and onVisibleChanged to set the same bit.
 * executeBindings reads the boolean and sets the root layout VISIBLE for true, GONE for false or
 * null.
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

public class LottieAnimationBinding extends LottieLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by its id and placed at slot 1; the root layout is slot 0 of
        // the 2-slot array.
        sViewsWithIds.put(R.id.error_loading, 1);
    }

    /**
     * Bit 0x1 is the loading boolean and 0x2 a full invalidation; -1 is replaced by 0x2 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LottieAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable ids, just the loading boolean at id 0.
        super(bindingComponent, root, 1
                ,
                (LottieAnimationView) bindings[1],
                (RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Notified as BR.isTransparentLoading, the id setVariable routes to this setter.
     */
    @Override
    public void setLoading(ObservableBoolean loading) {
        updateRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.loading;
        // loading.get()
        boolean loadingGet = false;
        // visibility
        int loadingVisibilityViewLegacyViewLegacy = 0;

        // Mask 0x3 is either bit. Without a boolean set, loadingGet stays false and the overlay is
        // GONE; with one set to true it becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (loading != null) {
                // read loading.get()
                loadingGet = loading.get();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read loading.get() ? View.VISIBLE : View.GONE
                loadingVisibilityViewLegacyViewLegacy = ((loadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(loadingVisibilityViewLegacyViewLegacy);
        }
    }
}
