/*
 * Binds an observable loading flag to the visibility of a RecyclerView in a two-view layout.
 * setLoading, directly or through setVariable, stores the ObservableBoolean and registers it, so
 * later changes to it come back through onFieldChange. Both paths set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears the bits under the lock and sets the list
 * VISIBLE when the flag reads true, or GONE otherwise, which includes when no flag object is set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ListItemFilteringChipsContainerBinding extends RecyclerContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemFilteringChipsContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views this binding needs. Index 0 is the ConstraintLayout
        // and index 1 is the RecyclerView, and the private constructor hands both to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemFilteringChipsContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 that setLoading
        // passes to updateRegistration.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The tags that mapBindings used to find the views are cleared, and only after that is the
        // binding tied to its root view with setRootTag.
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so a pending 0x1 is
                // dropped. 0x2 alone still passes the 0x3 test in executeBindings, so visibility
                // is recomputed from whatever loading flag is current.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Slot 0 ties this ObservableBoolean to onFieldChange. Passing a new value or null swaps
        // out whatever was registered in that slot before.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notice (BR._all) on slot 0 sets bit 0x1 and returns true.
        // ObservableBoolean.set() notifies in that form, so toggling the flag leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                switch (localFieldId) {
                    case 0: mDirtyFlags |= 0x1L; return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        boolean loadingGet = false;
        int loadingViewVISIBLEViewGONE = 0;

        // For example, after setLoading alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero. If
        // loading.get() is true the list gets VISIBLE; if loading is null, loadingGet keeps its
        // false default and the list gets GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
                // the chips are only shown while the flag is set
                loadingViewVISIBLEViewGONE = ((loadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.recyclerView.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
}
