/*
 * Sets fonts on three text views and keeps an included progress-layout binding in step with this
 * one. No variable drives any view. executeBindings applies the fonts only when bit 0x4, the
 * full-refresh bit, is set, and runs the included binding's own pass every time. Invalidation,
 * pending checks and the lifecycle owner are forwarded to that binding.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class TabbedListBinding extends RestaurantTabsBinding {

    /**
     * Twelve slots: the root holds the progress_layout include at slot 4, and seven views found by
     * id fill slots 5 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"progress_layout"},
            new int[] {4},
            new int[] {R.layout.progress_layout});
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.cart_cta, 6);
        sViewsWithIds.put(R.id.cart_tray, 7);
        sViewsWithIds.put(R.id.restaurant_search, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.tabs, 11);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.TextView pageTitleTextView;

    public TabbedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TabbedListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the included binding. Slot 4, the only ProgressLayoutBinding,
        // becomes headerBinding in the parent.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (ProgressLayoutBinding) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageTitleTextView = (android.widget.TextView) bindings[1];
        this.pageTitleTextView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so it replaces any pending bits. The include is
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for the fragment id even though setFragmentHandler stores nothing, so
        // callers see the variable as accepted.
        if (BR.fragment == variableId) {
            setFragmentHandler((com.welsario.view.controller.fragment.restaurant.RestaurantMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentHandler(com.welsario.view.controller.fragment.restaurant.RestaurantMenuFragment FragmentHandler) {
        // the handler is accepted but not bound to any view
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe LiveData with the same owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding(((ProgressLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ProgressLayoutBinding HeaderBinding, int fieldId) {
        // Marks bit 0x1 on a whole-object change. No block tests that bit, but the rebind it
        // requests still reaches executeBindingsOn below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Fonts are applied only on a full refresh, that is after construction or invalidateAll.
        // All three views take the font named by icon_font.
        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.applyFont(this.pageTitleTextView, pageTitleTextView.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.titleView, titleView.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.subtitleView, subtitleView.getResources().getString(R.string.icon_font));
        }
        // Runs the include's pass on every rebind, even when only its own bits are pending.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
