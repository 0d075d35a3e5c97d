/*
 * Switches between a RecyclerView and an included empty-content layout according to an
 * ObservableBoolean, and feeds that layout an error action plus a fixed message and icon.
 * setLoadingState registers the observable in slot 0 and sets bit 0x1, and setErrorAction sets
 * 0x2. Bit 0x4 is the full refresh. executeBindings flips the two visibilities, pushes values into
 * the included binding, then runs that binding's own pass. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding too.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.ma7.peach2.R;

public class SwipeListBinding extends RecyclerRefreshBinding {

    /**
     * Five slots: the RelativeLayout at slot 1 holds the empty_content include at slot 3, and
     * parent_wrap is found by id at slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1,
            new String[] {"empty_content"},
            new int[] {3},
            new int[] {R.layout.empty_content});
        sViewsWithIds.put(R.id.parent_wrap, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final EmptyContentBinding mboundView2;
    private final android.widget.RelativeLayout mboundView1;

    public SwipeListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwipeListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the loading observable. Slot 2 becomes recyclerView, and slot
        // 4 becomes the SwipeRefreshLayout in the parent.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EmptyContentBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setErrorAction(com.welsario.model.view.OnErrorAction errorAction) {
        this.errorAction = errorAction;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Fires the emptyAction property, the same variable id that setVariable routes here.
        notifyPropertyChanged(BR.emptyAction);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and also invalidates the included binding.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.emptyAction == variableId) {
            setErrorAction((com.welsario.model.view.OnErrorAction) variable);
        }
        else if (BR.isEmpty == variableId) {
            // The isEmpty variable is stored as the loading state. True shows the empty content
            // and hides the list.
            setLoadingState((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(android.databinding.ObservableBoolean LoadingState) {
        // Slot 0 now follows this observable, so flipping it sets bit 0x1 through onFieldChange.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe LiveData with the same owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(android.databinding.ObservableBoolean LoadingState, int fieldId) {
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
        com.welsario.model.view.OnErrorAction errorAction = this.errorAction;
        android.databinding.ObservableBoolean loadingState = this.mLoadingState;
        boolean isLoading = false;
        int loadingStateViewGONEViewVISIBLE = 0;
        java.lang.Integer emptyContentImage = null;
        java.lang.String emptyContentMessage = null;
        int loadingStateViewVISIBLEViewGONE = 0;

        // 0x5 is the loading bit 0x1 plus 0x4. A null observable leaves isLoading false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (loadingState != null) {
                    // read loadingState.get()
                    isLoading = loadingState.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read loadingState.get() ? View.GONE : View.VISIBLE
                loadingStateViewGONEViewVISIBLE = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read loadingState.get() ? View.VISIBLE : View.GONE
                loadingStateViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The message and icon are constants, so they are set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

                emptyContentMessage = getRoot().getResources().getString(R.string.empty_wish_list);

                emptyContentImage = R.drawable.ic_empty_wish_list;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.getRoot().setVisibility(loadingStateViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(loadingStateViewGONEViewVISIBLE);
        }
        // 0x6 is the error bit 0x2 plus 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView2.setError(errorAction);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView2.setTitle(emptyContentMessage);
                this.mboundView2.setIconResId(emptyContentImage);
        }
        // Runs after the setters above, so the included layout applies this pass's values at once.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
