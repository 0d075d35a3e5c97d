/*
 * Concrete data binding for a map screen. It maps a RelativeLayout root, a MapView and a
 * RecyclerView from the inflated view and hands the last two to MapListBinding. It has no
 * variables and observes no fields, so the dirty flag only records that a first pass is pending,
 * and executeBindings just clears it.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mapbox.mapboxsdk.maps.MapView;

public class FragmentRestaurantsOnMap2Binding extends MapListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag, mapped to their slots in the bindings array:
        // map_view goes to 1 and recyclerView to 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsario.R.id.map_view, 1);
        sViewsWithIds.put(com.welsario.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRestaurantsOnMap2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array that mapBindings fills, one slot per view: 0, 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantsOnMap2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            // No variables exist here, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
