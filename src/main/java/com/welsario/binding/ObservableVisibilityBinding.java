/*
 * Shows or hides a recycler view according to an observable boolean. setLoading registers the
 * observable in slot 0, sets dirty bit 0x1 and requests a rebind. Change events from that
 * observable set the same bit through onFieldChange and onChangeLoading. executeBindings then
 * takes and clears the bits under the lock and applies VISIBLE or GONE. The private constructor
 * ends with invalidateAll, so the first binding pass always runs.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ObservableVisibilityBinding extends RecyclerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ObservableVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views, the root at index 0 and the recycler view at index 1,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(ObservableBoolean value) {
        updateRegistration(0, value);
        loading = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same BR id that setVariable accepts.
        notifyPropertyChanged(BR.displayBanners);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while binding runs are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingViewGone = 0;
        ObservableBoolean loading = this.loading;
        boolean loadingGet = false;

        // Mask 0x3 covers the variable bit and the invalidate-all bit; after invalidateAll, 0x2 &
        // 0x3 = 2, so the value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable leaves loadingGet false, which hides the list.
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


                // the list is only shown while the flag is set
                loadingViewGone = ((loadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setVisibility(loadingViewGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops other pending bits, since 0x2 alone already forces a full
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.displayBanners == variableId) {
            setLoading((ObservableBoolean) variable);
            variableSet = true;
        } else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    private ObservableVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        // Only whole-object changes mark the binding dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
