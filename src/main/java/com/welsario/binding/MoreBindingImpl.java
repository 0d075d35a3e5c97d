/*
 * Maps the more-screen layout so the toolbar and detail container are reachable as fields, with no
 * bound values to update. The dirty-flag methods only keep the state that hasPendingBindings
 * reports: invalidateAll marks it dirty and executeBindings clears it.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.viewmodel.more.MoreViewModel;

import ir.ma7.peach2.R;

public class MoreBindingImpl extends MoreBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The three slots hold the root in slot 0 and the two
        // id-mapped views in slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.more_detail_container, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots, onFieldChange never has a registration to report and always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MoreViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.handler is the only id accepted. Any other id returns false.
        if (BR.handler == variableId) {
            setViewModel((MoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
